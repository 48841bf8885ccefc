/*
 * Enables JavaScript and DOM storage on the given WebView settings, and lays pages out at their
 * viewport width, zoomed out to fit the screen.
 */
package com.wb.cardsocial.utils;

import android.webkit.WebSettings;

public class WebSettingUtil {

    public static void setWebViewSetting(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
