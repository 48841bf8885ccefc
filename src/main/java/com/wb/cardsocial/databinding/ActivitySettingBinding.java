/*
 * Declares the settings layout's views and the SettingHandler that receives their clicks. There
 * are six clickable text views and the version text view, which the implementation never gives a
 * listener.
 */
package com.wb.cardsocial.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.wb.cardsocial.activity.SettingActivity;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView crash;

  @NonNull
  public final TextView exit;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView version;

  /**
   * Bindable, so the setter can announce changes; getSettingHandler returns the field as it is.
   */
  @Bindable
  protected SettingActivity.SettingHandler mSettingHandler;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreement, TextView back, TextView crash, TextView exit, TextView logout,
      TextView privacy, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.back = back;
    this.crash = crash;
    this.exit = exit;
    this.logout = logout;
    this.privacy = privacy;
    this.version = version;
  }

  /**
   * Implementations store the handler, raise a dirty flag and request a rebind.
   */
  public abstract void setSettingHandler(@Nullable SettingActivity.SettingHandler settingHandler);

  @Nullable
  public SettingActivity.SettingHandler getSettingHandler() {
    return mSettingHandler;
  }
}
