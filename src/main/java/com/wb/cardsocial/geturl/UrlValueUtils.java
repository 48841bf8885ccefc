/*
 * Stores and reads one API URL string under a fixed key in a private SharedPreferences file, using
 * the application context so callers need none.
 */
package com.wb.cardsocial.geturl;

import android.content.Context;
import android.content.SharedPreferences;

import com.wb.cardsocial.MyApplication;

public class UrlValueUtils {
    private static final String API_URL = "API_URL";
    private static final String API_URL_PREFERENCES="API_URL_PREFERENCE";
    public static String getApiUrl(){
        SharedPreferences sharedPreferences=MyApplication.getmContext().getSharedPreferences(API_URL_PREFERENCES,Context.MODE_PRIVATE);
        // Returns an empty string when setApiUrl has never stored a value.
        return sharedPreferences.getString(API_URL,"");
    }
    public static void setApiUrl(String url){
        // apply writes to disk in the background, but getApiUrl sees the new value at once.
        MyApplication.getmContext().getSharedPreferences(API_URL_PREFERENCES,Context.MODE_PRIVATE).edit().putString(API_URL,url).apply();
    }
}
