/*
 * Declares typed references to the eight views of the work detail layout, plus the bindable
 * WorkHandler slot. The subclass assigns the views through the constructor and implements
 * setWorkHandler, which writes the field that getWorkHandler returns.
 */
package com.wb.cardsocial.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.wb.cardsocial.activity.WorksInfoActivity;

public abstract class ActivityWorksInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView chat;

  @NonNull
  public final ImageView headPhoto;

  @NonNull
  public final TextView nick;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView play;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView sign;

  /**
   * Set only through setWorkHandler. A non-null handler receives clicks from the back, chat and
   * play views; with null, those views get no listener.
   */
  @Bindable
  protected WorksInfoActivity.WorkHandler mWorkHandler;

  protected ActivityWorksInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView chat, ImageView headPhoto, TextView nick, ImageView photo,
      TextView play, ImageView sex, TextView sign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.chat = chat;
    this.headPhoto = headPhoto;
    this.nick = nick;
    this.photo = photo;
    this.play = play;
    this.sex = sex;
    this.sign = sign;
  }

  public abstract void setWorkHandler(@Nullable WorksInfoActivity.WorkHandler workHandler);

  @Nullable
  public WorksInfoActivity.WorkHandler getWorkHandler() {
    return mWorkHandler;
  }
}
