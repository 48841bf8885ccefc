/*
 * Settings screen that shows the app version, opens the agreement and privacy pages in
 * WebViewActivity, runs a two-second progress dialog for cache clearing, and handles sign-out and
 * account removal. Both the exit and logout cases set isLogin in the "login" preferences to false,
 * start LoginActivity and then call removeALLActivity. Logout also deletes the stored User row for
 * the logged-in id and writes 0 as the saved id in the "user" preferences.
 */
package com.wb.cardsocial.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.wb.cardsocial.MyApplication;
import com.wb.cardsocial.R;
import com.wb.cardsocial.base.BaseActivity;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.database.UserDao;
import com.wb.cardsocial.databinding.ActivitySettingBinding;
import com.wb.cardsocial.dialog.ProgressDialog;

import java.util.List;

public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding settingBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        settingBinding.setSettingHandler(new SettingHandler());
        init();
    }

    private void init() {
        settingBinding.version.setText("版本" + getVersionName(SettingActivity.this));
    }

    /**
     * Reads versionName for this package through PackageManager; if the lookup fails it prints the
     * stack trace and returns an empty string, so the label shows no number.
     */
    public static String getVersionName(Context ctx) {
        String versionName = "";
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public class SettingHandler {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.agreement:
                    // Both pages open in WebViewActivity through the "url" extra, and that
                    // activity picks its title by comparing against the agreement address, so the
                    // two strings must match exactly.
                    Intent intent2 = new Intent(SettingActivity.this.getBaseContext(), WebViewActivity.class);
                    intent2.putExtra("url", "http://app.example/yonghuxieyi.html?name=");
                    startActivity(intent2);

                    break;
                case R.id.privacy:
                    Intent intent3 = new Intent(SettingActivity.this.getBaseContext(), WebViewActivity.class);
                    intent3.putExtra("url", "http://app.example/?name=");
                    startActivity(intent3);
                    break;
                case R.id.crash:

                    // The two-second wait runs on a worker thread, so the UI thread is not blocked
                    // while the dialog shows.
                    final ProgressDialog progressDialog = new ProgressDialog(SettingActivity.this, R.style.NoTitleDialogTheme, true);
                    progressDialog.show();
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep(2000);
                                progressDialog.dismiss();
                                // The toast is shown on the main thread, so this thread ends.
                                runOnUiThread(() -> showToast("清理完成"));
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();

                    break;
                case R.id.exit:

                    // apply writes to disk asynchronously, but the in-memory value reads false at
                    // once, before LoginActivity starts.
                    SharedPreferences shared = getBaseContext().getSharedPreferences("login",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = shared.edit();
                    edit.putBoolean("isLogin", false);
                    edit.apply();
                    Intent i2 = new Intent(getBaseContext(), LoginActivity.class);
                    startActivity(i2);
                    removeALLActivity();
                    break;
                case R.id.logout:

                    // Deletes the first stored User whose userId equals the logged-in id; an empty
                    // query result makes get(0) throw IndexOutOfBoundsException.
                    UserDao userDao = DataBaseManager.getINSTANCE().getDaoSession().getUserDao();
                    List<User> list = userDao.queryBuilder().where(UserDao.Properties.UserId.eq(MyApplication.getLoginUserId())).list();
                    userDao.delete(list.get(0));

                    SharedPreferences shared2 = getBaseContext().getSharedPreferences("user",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit2 = shared2.edit();
                    // Stores 0 as the saved user id in the "user" preferences.
                    edit2.putLong("id", 0);
                    edit2.apply();

                    SharedPreferences shared1 = getBaseContext().getSharedPreferences("login",
                            Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = shared1.edit();
                    edit1.putBoolean("isLogin", false);
                    edit1.apply();
                    // Ends the same way as the exit case, after the extra cleanup above.
                    Intent i1 = new Intent(getBaseContext(), LoginActivity.class);
                    startActivity(i1);
                    removeALLActivity();
                    break;
            }
        }
    }
}
