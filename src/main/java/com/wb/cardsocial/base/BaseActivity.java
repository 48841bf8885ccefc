/*
 * Base for the app's screens. It registers each instance with MyApplication in onCreate and
 * unregisters it in onDestroy, which lets removeALLActivity close all of them at once. It also
 * offers helpers: a toast, a full-screen switch, saving the login state into two SharedPreferences
 * files, and resolving the API base URL through GetUrlUtils before calling back a RequestListener.
 */
package com.wb.cardsocial.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wb.cardsocial.MyApplication;
import com.wb.cardsocial.geturl.GetUrlUtils;
import com.wb.cardsocial.geturl.UrlValueUtils;

/**
 * Base of the app's screens: keeps every instance in MyApplication's activity list.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getApplication()).addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((MyApplication) getApplication()).removeActivity(this);
    }

    public Activity getActivity() {
        return this;
    }

    public void showToast(String msg) {
        // The application context is used so the toast does not hold a reference to this activity.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Acts on the window of whichever activity is passed, not necessarily this one.
     */
    public void fullScreen(Activity activity, boolean isFull) {
        if (isFull) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void removeALLActivity() {
        ((MyApplication) getApplication()).removeALLActivity();
    }

    //保存登录状态，MyApplication.getLoginUserId和getLoginState读取
    public void saveLoginState(Long userId) {
        // The id and the logged-in flag go to two separate files, "user" and "login", each written
        // with apply. A null userId throws NullPointerException when it is unboxed for putLong.
        getSharedPreferences("user", MODE_PRIVATE).edit().putLong("id", userId).apply();
        getSharedPreferences("login", MODE_PRIVATE).edit().putBoolean("isLogin", true).apply();
    }

    /**
     * Stores the URL found by GetUrlUtils as API_URL, then calls success on the main thread.
     */
    public void checkUrl(String url1, String url2, final RequestListener listener) {
        GetUrlUtils.checkUrl(url1, url2, new GetUrlUtils.GetUrlListener() {
            @Override
            public void success(String url) {
                UrlValueUtils.setApiUrl(url);
                // success is posted to the main thread so the listener can touch views.
                runOnUiThread(listener::success);
            }

            @Override
            public void fail() {
                // fail runs on whatever thread GetUrlUtils calls it from, with no switch to the
                // main thread.
                listener.fail();
            }
        });
    }

    public interface RequestListener {
        void success();

        void fail();
    }
}
