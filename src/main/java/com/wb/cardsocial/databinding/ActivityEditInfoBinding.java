/*
 * Gives typed access to the views of the activity_edit_info layout and to one bindable
 * EditInfoActivity.EditHandler. The static inflate and bind methods pass the layout id to the
 * ViewDataBinding base class, which creates the concrete subclass. That subclass's constructor
 * stores the seven views in final fields. The handler is set through the abstract setEditHandler,
 * whose implementation attaches it to the views, and is read back through getEditHandler.
 */
package com.wb.cardsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wb.cardsocial.R;
import com.wb.cardsocial.activity.EditInfoActivity;

public abstract class ActivityEditInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView headPhoto;

  @NonNull
  public final RelativeLayout headPhotoRl;

  @NonNull
  public final TextView nick;

  @NonNull
  public final RelativeLayout nickRl;

  @NonNull
  public final TextView sex;

  @NonNull
  public final RelativeLayout sexRl;

  /**
   * Null until setEditHandler is called, and null again if that method is given null.
   */
  @Bindable
  protected EditInfoActivity.EditHandler mEditHandler;

  /**
   * Receives the views the subclass located and keeps them final, so each field refers to the same
   * view for the life of the binding.
   */
  protected ActivityEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView headPhoto, RelativeLayout headPhotoRl, TextView nick,
      RelativeLayout nickRl, TextView sex, RelativeLayout sexRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.headPhoto = headPhoto;
    this.headPhotoRl = headPhotoRl;
    this.nick = nick;
    this.nickRl = nickRl;
    this.sex = sex;
    this.sexRl = sexRl;
  }

  public abstract void setEditHandler(@Nullable EditInfoActivity.EditHandler editHandler);

  @Nullable
  public EditInfoActivity.EditHandler getEditHandler() {
    return mEditHandler;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument overload, which
    // inflates activity_edit_info under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditInfoBinding>inflateInternal(inflater, R.layout.activity_edit_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root is not attached, so the caller must add
    // it.
    return ViewDataBinding.<ActivityEditInfoBinding>inflateInternal(inflater, R.layout.activity_edit_info, null, false, component);
  }

  public static ActivityEditInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_edit_info; the cast relies on that layout id.
    return (ActivityEditInfoBinding)bind(component, view, R.layout.activity_edit_info);
  }
}
