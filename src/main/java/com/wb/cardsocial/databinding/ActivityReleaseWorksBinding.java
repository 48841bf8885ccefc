/*
 * Declares the views of the release-works layout and the ReleaseHandler that receives their
 * clicks. There are five clickable text views, and the photo image and ps text, which the
 * implementation passes in but never gives a listener.
 */
package com.wb.cardsocial.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.wb.cardsocial.activity.ReleaseWorksActivity;

public abstract class ActivityReleaseWorksBinding extends ViewDataBinding {
  @NonNull
  public final TextView addPhoto;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView icon;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView ps;

  @NonNull
  public final TextView release;

  /**
   * Bindable handler field; the implementation's setter writes it and getReleaseHandler reads it.
   */
  @Bindable
  protected ReleaseWorksActivity.ReleaseHandler mReleaseHandler;

  protected ActivityReleaseWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addPhoto, TextView back, TextView delete, TextView icon, ImageView photo,
      TextView ps, TextView release) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhoto = addPhoto;
    this.back = back;
    this.delete = delete;
    this.icon = icon;
    this.photo = photo;
    this.ps = ps;
    this.release = release;
  }

  /**
   * Implementations must store the handler and schedule a rebind so that the listeners follow it.
   */
  public abstract void setReleaseHandler(
      @Nullable ReleaseWorksActivity.ReleaseHandler releaseHandler);

  @Nullable
  public ReleaseWorksActivity.ReleaseHandler getReleaseHandler() {
    return mReleaseHandler;
  }
}
