/*
 * Declares typed references to the web screen's back, progress, title and web views, plus the
 * bindable WebHandler slot. The generated subclass passes the found views to the constructor and
 * implements setWebHandler, which writes the field that getWebHandler returns.
 */
package com.wb.cardsocial.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.wb.cardsocial.activity.WebViewActivity;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  /**
   * Written only by setWebHandler. A non-null handler receives clicks on the back view, and null
   * leaves that view with no listener.
   */
  @Bindable
  protected WebViewActivity.WebHandler mWebHandler;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, ProgressBar progress, TextView title, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.progress = progress;
    this.title = title;
    this.webView = webView;
  }

  public abstract void setWebHandler(@Nullable WebViewActivity.WebHandler webHandler);

  @Nullable
  public WebViewActivity.WebHandler getWebHandler() {
    return mWebHandler;
  }
}
