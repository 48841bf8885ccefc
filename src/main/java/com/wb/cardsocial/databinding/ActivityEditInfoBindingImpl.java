/*
 * Attaches an EditInfoActivity.EditHandler to the edit-info screen by making its onClick the click
 * listener of the back view and of the head photo, nick and sex rows. The constructor maps the
 * views, tags the root and marks all bindings dirty. setEditHandler stores the handler and sets a
 * dirty bit, and executeBindings reads and clears the bits and installs the listener. One cached
 * listener object is re-pointed at each new handler.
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

public class ActivityEditInfoBindingImpl extends ActivityEditInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.headPhoto, 5);
    sViewsWithIds.put(R.id.nick, 6);
    sViewsWithIds.put(R.id.sex, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @Nullable
  private OnClickListenerImpl mEditHandlerOnClickAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 marks a new handler and 0x2 a full invalidation; -1L makes the binding pending from
   * the start.
   */
  private long mDirtyFlags = -1L;

  public ActivityEditInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityEditInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 1 back, 5 headPhoto, 2 headPhotoRl, 6 nick, 3 nickRl, 7 sex, 4 sexRl.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[5], (android.widget.RelativeLayout) bindings[2], (android.widget.TextView) bindings[6], (android.widget.RelativeLayout) bindings[3], (android.widget.TextView) bindings[7], (android.widget.RelativeLayout) bindings[4]);
    this.back.setTag(null);
    this.headPhotoRl.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nickRl.setTag(null);
    this.sexRl.setTag(null);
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
    // Only BR.editHandler maps to the edit handler. Other ids return false.
    if (BR.editHandler == variableId) {
      setEditHandler((com.wb.cardsocial.activity.EditInfoActivity.EditHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEditHandler(
      @Nullable com.wb.cardsocial.activity.EditInfoActivity.EditHandler EditHandler) {
    this.mEditHandler = EditHandler;
    synchronized (this) {
      // After this the flags include 0x1, so the next executeBindings finds the 0x3 mask non-zero
      // and rebinds.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.editHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps a handler set during this pass from being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.cardsocial.activity.EditInfoActivity.EditHandler editHandler = mEditHandler;
    OnClickListenerImpl editHandlerOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null handler leaves the listener null, and passing null below removes the click
      // listeners from all four views.
      if (editHandler != null) {
        // read EditHandler::onClick
        editHandlerOnClickAndroidViewViewOnClickListener = (((mEditHandlerOnClickAndroidViewViewOnClickListener == null) ? (mEditHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEditHandlerOnClickAndroidViewViewOnClickListener).setValue(editHandler));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The four views share one listener; the handler receives the clicked view to tell which one
      // was pressed.
      this.back.setOnClickListener(editHandlerOnClickAndroidViewViewOnClickListener);
      this.headPhotoRl.setOnClickListener(editHandlerOnClickAndroidViewViewOnClickListener);
      this.nickRl.setOnClickListener(editHandlerOnClickAndroidViewViewOnClickListener);
      this.sexRl.setOnClickListener(editHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.wb.cardsocial.activity.EditInfoActivity.EditHandler value;

    public OnClickListenerImpl setValue(
        com.wb.cardsocial.activity.EditInfoActivity.EditHandler value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Reached only once installed, which needs setValue to have returned this for a non-null
      // handler.
      this.value.onClick(arg0);
    }
  }
}
