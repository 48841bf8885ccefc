/*
 * Application object that keeps a static reference to itself for app-wide context, initializes
 * TCAgent at startup, and tracks open activities so they can all be finished together. The static
 * helpers read the login user id and login flag from two separate SharedPreferences files and
 * build request strings from parameter maps. They depend on onCreate having already set mContext.
 */
package com.wb.cardsocial;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tendcloud.tenddata.TCAgent;
import com.wb.cardsocial.network.GsonUtil;
import com.wb.cardsocial.network.NetWorkStringUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.List;

public class MyApplication extends Application{

    /**
     * Set in onCreate; the static helpers below throw NullPointerException if called before then.
     */
    private static Context mContext;
    private List<Activity> allActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        allActivity = new ArrayList<>();
        TCAgent.LOG_ON = true;
        TCAgent.init(this);
        TCAgent.setReportUncaughtExceptions(true);
    }

    /**
     * Duplicate adds are ignored, so each activity is held at most once.
     */
    public void addActivity(Activity activity) {
        if (!allActivity.contains(activity)) {
            allActivity.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (allActivity.contains(activity)) {
            allActivity.remove(activity);
        }
    }

    /**
     * Finishes each tracked activity but leaves the list itself unchanged.
     */
    public void removeALLActivity() {
        for (Activity activity : allActivity) {
            activity.finish();
        }
    }

    public static Context getmContext() {
        return mContext;
    }

    public static Long getLoginUserId() {
        // Returns 0 when no "id" has been stored.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        return sharedPreferences.getLong("id", 0);
    }

    //获取登录状态
    public static boolean getLoginState(){
        // "login" is a different preferences file from the "user" file that holds the id; the
        // result is false when isLogin was never written.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isLogin", false);
    }

    /**
     * Serializes params to JSON with GsonUtil, then returns what NetWorkStringUtil.requestString
     * produces from that text.
     */
    public static String setParams(Map<String, String> params) {
        return NetWorkStringUtil.requestString(GsonUtil.GsonToString(params));
    }
}
