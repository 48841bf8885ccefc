/*
 * Attaches a ReleaseHandler to the release-works layout. setReleaseHandler stores it and raises
 * bit 0x1, and invalidateAll raises 0x2. executeBindings reads and clears those flags, then gives
 * addPhoto, back, delete, icon and release one shared click listener. photo and ps are only held
 * as references and never get a listener. A null handler removes the listeners on the next pass.
 */
package com.wb.cardsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wb.cardsocial.BR;
import com.wb.cardsocial.R;

public class ActivityReleaseWorksBindingImpl extends ActivityReleaseWorksBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * photo and ps are found by id and take slots 6 and 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.photo, 6);
    sViewsWithIds.put(R.id.ps, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * A cached wrapper that is reused across rebinds; setValue points it at the latest handler.
   */
  @Nullable
  private OnClickListenerImpl mReleaseHandlerOnClickAndroidViewViewOnClickListener;

  /**
   * Every bit is set at the start; the constructor's invalidateAll narrows the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityReleaseWorksBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: 0 root, 1 back, 2 release, 3 addPhoto, 4 icon, 5 delete, 6 photo, 7 ps, as the
    // constructor below casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityReleaseWorksBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[2]);
    // Tags are cleared on the root and the five tagged views; photo and ps are left alone.
    this.addPhoto.setTag(null);
    this.back.setTag(null);
    this.delete.setTag(null);
    this.icon.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.release.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only releaseHandler is accepted; any other id returns false.
    if (BR.releaseHandler == variableId) {
      setReleaseHandler((com.wb.cardsocial.activity.ReleaseWorksActivity.ReleaseHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReleaseHandler(
      @Nullable com.wb.cardsocial.activity.ReleaseWorksActivity.ReleaseHandler ReleaseHandler) {
    this.mReleaseHandler = ReleaseHandler;
    synchronized (this) {
      // The flag is set before the rebind request, so the pass sees 0x1.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.releaseHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and reset under the lock; a concurrent setReleaseHandler then sets
      // 0x1 again for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.cardsocial.activity.ReleaseWorksActivity.ReleaseHandler releaseHandler = mReleaseHandler;
    OnClickListenerImpl releaseHandlerOnClickAndroidViewViewOnClickListener = null;

    // Both 0x1 and 0x2 fall within mask 0x3, so either a new handler or a full invalidate rebuilds
    // the listener.
    if ((dirtyFlags & 0x3L) != 0) {

      // A null handler leaves the listener null, which removes the click listeners from all five
      // views.
      if (releaseHandler != null) {
        // read ReleaseHandler::onClick
        releaseHandlerOnClickAndroidViewViewOnClickListener = (((mReleaseHandlerOnClickAndroidViewViewOnClickListener == null) ? (mReleaseHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mReleaseHandlerOnClickAndroidViewViewOnClickListener).setValue(releaseHandler));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.addPhoto.setOnClickListener(releaseHandlerOnClickAndroidViewViewOnClickListener);
      this.back.setOnClickListener(releaseHandlerOnClickAndroidViewViewOnClickListener);
      this.delete.setOnClickListener(releaseHandlerOnClickAndroidViewViewOnClickListener);
      this.icon.setOnClickListener(releaseHandlerOnClickAndroidViewViewOnClickListener);
      this.release.setOnClickListener(releaseHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.wb.cardsocial.activity.ReleaseWorksActivity.ReleaseHandler value;

    public OnClickListenerImpl setValue(
        com.wb.cardsocial.activity.ReleaseWorksActivity.ReleaseHandler value) {
      this.value = value;
      // Returning null for a null handler keeps a wrapper with no target off the views.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view straight to the handler's onClick.
      this.value.onClick(arg0);
    }
  }
}
