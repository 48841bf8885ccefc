/*
 * Declares the three clickable text views of the login layout and the LoginHandler that an
 * implementation attaches to them as a click listener.
 */
package com.wb.cardsocial.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.wb.cardsocial.activity.LoginActivity;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView privacy;

  /**
   * Bindable, so a change can be announced with notifyPropertyChanged; getLoginHandler returns the
   * field as it is.
   */
  @Bindable
  protected LoginActivity.LoginHandler mLoginHandler;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement, TextView loginBtn, TextView privacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.loginBtn = loginBtn;
    this.privacy = privacy;
  }

  /**
   * Implementations store the handler and schedule a rebind that updates the listeners.
   */
  public abstract void setLoginHandler(@Nullable LoginActivity.LoginHandler loginHandler);

  @Nullable
  public LoginActivity.LoginHandler getLoginHandler() {
    return mLoginHandler;
  }
}
