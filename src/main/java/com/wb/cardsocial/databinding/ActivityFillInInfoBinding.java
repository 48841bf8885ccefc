/*
 * Gives typed access to the views of the activity_fill_in_info layout, including two editable
 * fields, and to one bindable FillInInfoActivity.FillInInfoHandler. Instances come from the static
 * inflate and bind methods, which pass the layout id to the ViewDataBinding base class. The
 * subclass that the base class builds passes the seven views to the protected constructor. The
 * handler is set through the abstract setFillInInfoHandler and read back through
 * getFillInInfoHandler.
 */
package com.wb.cardsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wb.cardsocial.R;
import com.wb.cardsocial.activity.FillInInfoActivity;

public abstract class ActivityFillInInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout flHead;

  @NonNull
  public final ImageView headPhoto;

  /**
   * introduction and nick are EditText, so unlike the TextView fields they accept user input.
   */
  @NonNull
  public final EditText introduction;

  @NonNull
  public final TextView login;

  @NonNull
  public final EditText nick;

  @NonNull
  public final TextView sex;

  /**
   * Holds the last handler given to setFillInInfoHandler and is null until then.
   */
  @Bindable
  protected FillInInfoActivity.FillInInfoHandler mFillInInfoHandler;

  /**
   * Stores the seven views the subclass located; they are final and stay the same for the life of
   * the binding.
   */
  protected ActivityFillInInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RelativeLayout flHead, ImageView headPhoto, EditText introduction,
      TextView login, EditText nick, TextView sex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.flHead = flHead;
    this.headPhoto = headPhoto;
    this.introduction = introduction;
    this.login = login;
    this.nick = nick;
    this.sex = sex;
  }

  public abstract void setFillInInfoHandler(
      @Nullable FillInInfoActivity.FillInInfoHandler fillInInfoHandler);

  @Nullable
  public FillInInfoActivity.FillInInfoHandler getFillInInfoHandler() {
    return mFillInInfoHandler;
  }

  @NonNull
  public static ActivityFillInInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFillInInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects activity_fill_in_info; root and attachToRoot keep their LayoutInflater
    // meaning.
    return ViewDataBinding.<ActivityFillInInfoBinding>inflateInternal(inflater, R.layout.activity_fill_in_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFillInInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFillInInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<ActivityFillInInfoBinding>inflateInternal(inflater, R.layout.activity_fill_in_info, null, false, component);
  }

  public static ActivityFillInInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFillInInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds the activity_fill_in_info hierarchy; the cast relies on that
    // layout.
    return (ActivityFillInInfoBinding)bind(component, view, R.layout.activity_fill_in_info);
  }
}
