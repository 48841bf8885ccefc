/*
 * Declares typed references to the eight views of the found layout, plus the bindable FoundHandler
 * slot. The subclass assigns the views through the constructor and implements setFoundHandler,
 * which writes the field that getFoundHandler returns.
 */
package com.wb.cardsocial.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.wb.cardsocial.fragment.FoundFragment;

public abstract class FragmentFoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headPhoto;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView more;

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
   * Written only by setFoundHandler. A non-null handler receives clicks from the head photo, like,
   * more and play views, and null leaves all four without a listener.
   */
  @Bindable
  protected FoundFragment.FoundHandler mFoundHandler;

  protected FragmentFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headPhoto, TextView like, TextView more, TextView nick, ImageView photo,
      TextView play, ImageView sex, TextView sign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headPhoto = headPhoto;
    this.like = like;
    this.more = more;
    this.nick = nick;
    this.photo = photo;
    this.play = play;
    this.sex = sex;
    this.sign = sign;
  }

  public abstract void setFoundHandler(@Nullable FoundFragment.FoundHandler foundHandler);

  @Nullable
  public FoundFragment.FoundHandler getFoundHandler() {
    return mFoundHandler;
  }
}
