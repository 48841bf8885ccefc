/*
 * Runs the sign-in screen. It first checks the local database for a user row with the fixed id and
 * checks the application's login flag; if both hold, it goes straight to the main screen.
 * Otherwise it asks for storage and audio permissions on newer Android versions. It then makes
 * sure an API base URL is stored and calls the user-data endpoint, which, on success, starts a
 * background version check. If that call fails, the base URL is probed once more and the call is
 * retried. Button clicks from the layout arrive in LoginHandler, which performs the login request
 * or opens the agreement and privacy pages.
 */
package com.wb.cardsocial.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.wb.cardsocial.MyApplication;
import com.wb.cardsocial.R;
import com.wb.cardsocial.base.BaseActivity;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.UserDao;
import com.wb.cardsocial.databinding.ActivityLoginBinding;
import com.wb.cardsocial.dialog.ProgressDialog;
import com.wb.cardsocial.entity.BaseEntity;
import com.wb.cardsocial.entity.UserEntity;
import com.wb.cardsocial.geturl.UrlValueUtils;
import com.wb.cardsocial.network.BaseNetWork;
import com.wb.cardsocial.network.NetWorkApi;
import com.wb.cardsocial.update.UpdateActivity;
import com.wb.cardsocial.update.UpdateBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    /**
     * All three permissions are requested together whenever at least one of them is missing.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};
    /**
     * Rebuilt on each initPermission call; it holds only the entries not yet granted and is used
     * only to decide whether to ask at all.
     */
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Created on the first denial and reused for later denials, so repeated results do not stack
     * dialogs.
     */
    AlertDialog mPermissionDialog;
    /**
     * Tags the permission request so onRequestPermissionsResult can ignore results belonging to
     * other requests.
     */
    private final int mRequestCode = 100;
    // Set once a failed user-data call has probed the candidates again, so a second failure stops.
    private boolean probedAgain;

    /**
     * If a stored user and a logged-in state both exist, this jumps to the main screen and returns,
     * so the permission check and the request below do not run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setLoginHandler(new LoginHandler());

        //判断数据库是否有用户，有的话就直接登录
        UserDao dao = DataBaseManager.getINSTANCE().getDaoSession().getUserDao();
        // Only the number of rows matching the fixed UserId matters here; the rows themselves are
        // not read.
        List<?> list = dao.queryBuilder().where(UserDao.Properties.UserId.eq(258963L)).list();
        // Both conditions are needed: a stored user without the login flag still falls through to
        // this screen.
        if (list.size() > 0 && MyApplication.getLoginState()) {
            Intent intent = new Intent(getBaseContext(), MainActivity.class);
            startActivity(intent);
            removeALLActivity();//清除所有Activity
            return;
        }

        // Runtime permission prompts exist only from API 23 (M); below that, permissions are
        // granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermission();
        }

        // An empty stored URL means no base address has been chosen yet. checkUrl gets the two
        // candidates in this order; only its success callback starts request(), and a failure is
        // only logged, leaving the screen without a user-data call.
        if (UrlValueUtils.getApiUrl().equals("")) {
            checkUrl("https://bucket-a.example/icon/1578383718326-100-89-1.png",
                    "https://bucket-b.example/icon/1578383718431-100-89-1.png",
                    new RequestListener() {
                @Override
                public void success() {
                    request();
                }

                @Override
                public void fail() {
                    Log.e("BaseActivity", "fail: ");
                }
            });
        } else {
            request();
        }


    }

    /**
     * Sends sex=0 through MyApplication.setParams. The network call runs on the io scheduler and
     * its callbacks on the main thread, so onNext and onError may touch the activity.
     */
    private void request() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sex", "0");
        BaseNetWork.getInstance().createService(NetWorkApi.class).getUserData(MyApplication.setParams(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseEntity<UserEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity<UserEntity> value) {
                // The returned user value is not read; reaching onNext is enough to start the
                // version check against the same base URL that just answered.
                checkUpData(UrlValueUtils.getApiUrl());
            }

            // Clears the stored API URL and drops the current service before probing again, the
            // other candidate first. A successful probe calls request() once more; a failure
            // after that does not probe again.
            @Override
            public void onError(Throwable e) {
                if (probedAgain) {
                    return;
                }
                probedAgain = true;
                BaseNetWork.getInstance().destroyApi();
                UrlValueUtils.setApiUrl("");
                checkUrl("https://bucket-b.example/icon/1578383718431-100-89-1.png",
                        "https://bucket-a.example/icon/1578383718326-100-89-1.png",
                        new RequestListener() {
                    @Override
                    public void success() {
                        request();
                    }

                    @Override
                    public void fail() {
                        Log.e("BaseActivity", "fail: ");
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Collects the permissions whose check is not PERMISSION_GRANTED; an empty result means no
     * prompt is shown.
     */
    private void initPermission() {
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }

        if (mPermissionList.size() > 0) {
            // The whole permissions array is passed, so grantResults in the callback has one entry
            // for each of the three permissions.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for any other request code are ignored.
        if (mRequestCode == requestCode) {
            boolean hasPermissionDismiss = false;
            // A single PERMISSION_DENIED entry is enough; the loop keeps going, but the flag can
            // only turn true, so the outcome is the same.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }
            if (hasPermissionDismiss) {
                showPermissionDialog();
            }
        }
    }

    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            // The "package:" URI points the settings screen at this app's details
                            // page, where denied permissions can be granted by hand.
                            Uri packageURI = Uri.parse("package:" + getBaseContext().getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    })
                    .create();
        }
        mPermissionDialog.show();
    }

    private void cancelPermissionDialog() {
        mPermissionDialog.cancel();
    }

    /**
     * Set as the binding's login handler; onClick chooses what to do from the clicked view's id.
     */
    public class LoginHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.loginBtn:
                    // The progress dialog stays up until onNext or onError cancels it; onComplete
                    // does nothing.
                    ProgressDialog tipDialog = new ProgressDialog(getActivity(), R.style.NoTitleDialogTheme, true);
                    tipDialog.show();
                    HashMap<String, String> params = new HashMap<>();
                    // The same fixed user id that onCreate and onError look up in the local
                    // database.
                    params.put("userId", "258963");
                    BaseNetWork.getInstance().createService(NetWorkApi.class).login(MyApplication.setParams(params)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseEntity value) {
            if (tipDialog!= null) {
                tipDialog.cancel();
            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (tipDialog!= null) {
                                tipDialog.cancel();
                            }

                            // The text is Gson's message for a JSON array expected where a string
                            // was found. This path treats that parse error as the signal to move
                            // on, while every other error is shown as a toast. For example, a
                            // timeout only shows its message.
                            if (e.toString().contains("BEGIN_ARRAY but was STRING")) {
                                //判断数据库是否有用户，有的话就直接登录
                                UserDao dao = DataBaseManager.getINSTANCE().getDaoSession().getUserDao();
                                List<?> list = dao.queryBuilder().where(UserDao.Properties.UserId.eq(258963L)).list();
                                // With a stored user, the main screen opens and this screen
                                // finishes. With none, the fill-in screen opens on top and this
                                // screen stays on the back stack.
                                if (list.size() > 0) {
                                    Intent intent = new Intent(getBaseContext(), MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(getBaseContext(), FillInInfoActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                showToast(e.getMessage());
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    break;
                case R.id.agreement:
                    Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
                    // The page address travels to WebViewActivity in the "url" extra; the privacy
                    // case below uses the same key.
                    intent.putExtra("url", "http://app.example/yonghuxieyi.html?name=");
                    startActivity(intent);
                    break;
                case R.id.privacy:
                    Intent intent1 = new Intent(getBaseContext(), WebViewActivity.class);
                    intent1.putExtra("url", "http://app-host.example/?name=");
                    startActivity(intent1);
                    break;
            }

        }
    }

    /**
     * @param path 接口地址
     */
    private void checkUpData(final String path) {

        // The request uses OkHttp's blocking execute(), so it runs on a new thread rather than the
        // main thread. Any exception in the block is caught, so a failure only ends the check.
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
                    ApplicationInfo applicationInfo = LoginActivity.this.getPackageManager().getApplicationInfo(LoginActivity.this.getPackageName(), PackageManager.GET_META_DATA);
                    // The channel value comes from the manifest meta-data entry TD_CHANNEL_ID and
                    // is sent as app_channel.
                    String channel = applicationInfo.metaData.getString("TD_CHANNEL_ID");

                    OkHttpClient client = new OkHttpClient();
                    FormBody body = new FormBody.Builder()
                            .add("app_name", appName)
                            .add("app_version", versionName)
                            .add("app_channel", channel)
                            .build();
                    // The form with name, version and channel is POSTed to the given base path
                    // plus "/checkAppVersion".
                    Request request = new Request.Builder().url(path + "/checkAppVersion").post(body).build();
                    Response response = client.newCall(request).execute();
                    // A missing body leaves responseStr null; the getters below then throw, and
                    // the catch ends the check without opening the update screen.
                    String responseStr = response.body() != null ? response.body().string() : null;

                    Gson gson = new Gson();
                    UpdateBean data = gson.fromJson(responseStr, UpdateBean.class);
                    // All display fields are read before the condition below. Only code 1000
                    // together with channel status "2" calls UpdateActivity.jump, which is given
                    // getBaseContext() from this background thread.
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
                    // Errors are only printed; the sign-in screen carries on unchanged.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
