/*
 * Declares typed references to the seven views of the profile fragment layout, including a
 * ViewPager, plus the bindable MyHandler slot. The subclass assigns the views through the
 * constructor and implements setMyHandler, which writes the field that getMyHandler returns.
 */
package com.wb.cardsocial.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.wb.cardsocial.fragment.MyFragment;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final TextView editInfo;

  @NonNull
  public final ImageView headPhoto;

  @NonNull
  public final TextView like;

  @NonNull
  public final ViewPager myViewPager;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView works;

  /**
   * Written only by setMyHandler. A non-null handler receives clicks from the editInfo, like,
   * setting and works views, and null leaves them without a listener.
   */
  @Bindable
  protected MyFragment.MyHandler mMyHandler;

  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editInfo, ImageView headPhoto, TextView like, ViewPager myViewPager, TextView nick,
      TextView setting, TextView works) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInfo = editInfo;
    this.headPhoto = headPhoto;
    this.like = like;
    this.myViewPager = myViewPager;
    this.nick = nick;
    this.setting = setting;
    this.works = works;
  }

  public abstract void setMyHandler(@Nullable MyFragment.MyHandler myHandler);

  @Nullable
  public MyFragment.MyHandler getMyHandler() {
    return mMyHandler;
  }
}
