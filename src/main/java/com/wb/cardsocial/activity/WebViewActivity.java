/*
 * Shows one web page passed in the "url" extra. The title is chosen from that URL, a progress bar
 * follows load progress, and link taps load inside the same WebView. onResume and onPause are
 * passed on to the WebView.
 */
package com.wb.cardsocial.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.wb.cardsocial.R;
import com.wb.cardsocial.base.BaseActivity;
import com.wb.cardsocial.databinding.ActivityWebBinding;
import com.wb.cardsocial.utils.WebSettingUtil;

public class WebViewActivity extends BaseActivity {

    private ActivityWebBinding webBinding;
    private String murl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        webBinding.setWebHandler(new WebHandler());
        fullScreen(this, false);
        initView();
    }

    private void initView() {
        webViewSetting();
        murl = getIntent().getStringExtra("url");
        // The "url" extra must be present because equals is called on it; any URL other than the
        // agreement address gets the privacy title.
        webBinding.title.setText(murl.equals("http://app.example/yonghuxieyi.html?name=") ? "用户协议" : "隐私政策");
        // An empty URL leaves the page blank but the title is still set.
        if (!"".equals(murl)) {
            webBinding.webView.loadUrl(murl);
        }
    }


    private void webViewSetting() {
        webBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //标题
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //进度条
                if (newProgress == 100) {
                    // The bar is hidden at 100 and shown for any lower value, so it comes back on
                    // each new navigation.
                    webBinding.progress.setVisibility(View.GONE);
                } else {
                    webBinding.progress.setVisibility(View.VISIBLE);
                }
            }
        });

        webBinding.webView.setWebViewClient(new WebViewClient() {
            //旧版API兼容
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (!url.contains("https://")) {
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            //新版API
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Newer callback: every link loads in this view, with no https filter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A certificate error cancels the load instead of going on.
                handler.cancel();

            }
        });

        // The remaining WebView settings come from WebSettingUtil.
        WebSettingUtil.setWebViewSetting(webBinding.webView.getSettings());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public class WebHandler {
        public void onClick(View v) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Lets the WebView resume the work it paused in onPause; any exception is printed and
            // ignored.
            if (webBinding.webView != null) {
                webBinding.webView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (webBinding.webView != null) {
                webBinding.webView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
