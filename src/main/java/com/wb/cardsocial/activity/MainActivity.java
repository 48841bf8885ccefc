/*
 * Runs the main screen: a bottom navigation bar with four fragment tabs and a centre release
 * button. On creation, it first starts a background version check against the stored API URL and
 * then builds the bar. Tab clicks and the centre button both stop the shared MediaManager playback
 * and show the play control in the found fragment again. The back key is caught so that two
 * presses within two seconds clear every activity.
 */
package com.wb.cardsocial.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.next.easynavigation.constant.Anim;
import com.next.easynavigation.view.EasyNavigationBar;
import com.wb.cardsocial.R;
import com.wb.cardsocial.base.BaseActivity;
import com.wb.cardsocial.databinding.ActivityMainBinding;
import com.wb.cardsocial.dialog.ReleaseDialog;
import com.wb.cardsocial.fragment.FoundFragment;
import com.wb.cardsocial.fragment.MessageFragment;
import com.wb.cardsocial.fragment.MyFragment;
import com.wb.cardsocial.fragment.SquareFragment;
import com.wb.cardsocial.geturl.UrlValueUtils;
import com.wb.cardsocial.update.UpdateActivity;
import com.wb.cardsocial.update.UpdateBean;
import com.wb.cardsocial.utils.MediaManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 首页主页面
 */
public class MainActivity extends BaseActivity {
    private ActivityMainBinding mainBinding;
    private FoundFragment foundFragment;
    /**
     * Each icon and title array has five entries, while fragments holds four. Index 2 is the
     * centre slot, which uses the same drawable whether selected or not and has an empty title.
     */
    private int[] iconS = {R.drawable.found_s, R.drawable.square_s, R.drawable.release, R.drawable.message_s, R.drawable.my_s};
    private int[] iconN = {R.drawable.found_n, R.drawable.square_n, R.drawable.release, R.drawable.message_n, R.drawable.my_n};
    private String[] title = {"发现", "广场", "", "消息", "我的"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Time of the last back press in milliseconds. Starting at 0 makes the first press always land
     * in the toast branch.
     */
    private long time = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The version check runs on its own thread, so init() builds the bar without waiting for
        // it.
        checkUpData(UrlValueUtils.getApiUrl());
        init();
    }

    private void init() {
        // Kept in a field because both click handlers reach its binding to show the play control
        // again.
        foundFragment = new FoundFragment();
        fragments.add(foundFragment);
        fragments.add(new SquareFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MyFragment());
        mainBinding.easyBar
                .titleItems(title)
                .normalIconItems(iconN)
                .selectIconItems(iconS)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(20)
                .normalTextColor(Color.parseColor("#A9AFB8"))
                .selectTextColor(Color.parseColor("#FF8665"))
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .mode(1)
                .smoothScroll(true)
                .anim(Anim.ZoomIn)
                .build();
        // The centre button opens the release dialog and, in the same click, pauses and releases
        // media playback.
        mainBinding.easyBar.getAddImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ReleaseDialog(getActivity()).show();
                MediaManager.pause();
                MediaManager.release();
                foundFragment.foundBinding.play.setVisibility(View.VISIBLE);
            }
        });
        mainBinding.easyBar.onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabClickEvent(View view, int position) {
                // Only the first tab switches full-screen on; every other tab switches it off.
                if (position == 0) {
                    fullScreen(MainActivity.this, true);
                } else {
                    fullScreen(MainActivity.this, false);
                }
                // Pause and release run on every tab click, including a click on the tab that is
                // already selected.
                MediaManager.pause();
                MediaManager.release();
                foundFragment.foundBinding.play.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    /**
     * Returns true for back without calling the superclass, so back never closes the screen
     * directly; exit() decides. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 点击两次退出应用
     */
    private void exit() {
        // Example: a press at 10,000 ms shows the toast and stores 10,000. A second press at
        // 11,500 gives a 1,500 ms gap, which is not over 2,000, so every activity is removed. If
        // the second press came at 12,500 instead, the 2,500 ms gap would show the toast again and
        // reset the time.
        if ((System.currentTimeMillis() - time) > 2000) {
            time = System.currentTimeMillis();
            showToast("再点击一次退出应用程序");
        } else {
            removeALLActivity();
        }
    }

    /**
     * @param path 接口地址
     */
    private void checkUpData(final String path) {

        // The same blocking OkHttp version check as the sign-in screen, run on a new thread; it
        // uses this activity for the package name and the channel meta-data.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //获取版本名称
                    final String appName = getApplicationContext().getPackageName();
                    final PackageManager packageManager = getApplicationContext().getPackageManager();
                    final PackageInfo packageInfo = packageManager.getPackageInfo(getApplicationContext().getPackageName(), 0);
                    final String versionName = String.valueOf(packageInfo.versionName);
                    //获取渠道号
                    ApplicationInfo applicationInfo = MainActivity.this.getPackageManager().getApplicationInfo(MainActivity.this.getPackageName(), PackageManager.GET_META_DATA);
                    String channel = applicationInfo.metaData.getString("TD_CHANNEL_ID");

                    OkHttpClient client = new OkHttpClient();
                    FormBody body = new FormBody.Builder()
                            .add("app_name", appName)
                            .add("app_version", versionName)
                            .add("app_channel", channel)
                            .build();
                    Request request = new Request.Builder().url(path + "/checkAppVersion").post(body).build();
                    Response response = client.newCall(request).execute();
                    String responseStr = response.body() != null ? response.body().string() : null;

                    Gson gson = new Gson();
                    UpdateBean data = gson.fromJson(responseStr, UpdateBean.class);
                    // Only code 1000 with channel status "2" opens the update screen. A null body,
                    // a null data object or missing meta-data throws, and the catch swallows it.
                    int code = data.getCode();
                    String title = data.getData().getTitle();
                    String description = data.getData().getDescription();
                    String app_download_url = data.getData().getApp_download_url();
                    String color = data.getData().getColor();
                    String background_image = data.getData().getBackground_image();
                    //渠道状态为 2 时跳转更新页

                    if (code == 1000 && data.getData().getApp_channel_status().equals("2")) {
                        //更新操作
                        UpdateActivity.jump(getBaseContext(), title, description, app_download_url, color, background_image);
                    }

                } catch (Exception e) {
                    // A failed check is only printed, so the main screen stays usable.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
