/*
 * Attaches a SettingHandler to the settings layout. setSettingHandler stores it and sets bit 0x1
 * of mDirtyFlags, and invalidateAll sets 0x2. executeBindings reads and clears the flags, then
 * gives agreement, back, crash, exit, logout and privacy one shared click listener. version is
 * only referenced. The listener wrapper is created once and reused, and a null handler removes
 * every listener on the next pass.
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

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * version is found by id and fills slot 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.version, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * A single cached wrapper; setValue swaps in the latest handler.
   */
  @Nullable
  private OnClickListenerImpl mSettingHandlerOnClickAndroidViewViewOnClickListener;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: 0 root, 1 back, 2 agreement, 3 privacy, 4 crash, 5 exit, 6 logout, 7 version.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7]);
    // Tags are cleared on the six tagged views and the root, but not on version.
    this.agreement.setTag(null);
    this.back.setTag(null);
    this.crash.setTag(null);
    this.exit.setTag(null);
    this.logout.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.privacy.setTag(null);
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
    // Only settingHandler is accepted; any other id returns false.
    if (BR.settingHandler == variableId) {
      setSettingHandler((com.wb.cardsocial.activity.SettingActivity.SettingHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSettingHandler(
      @Nullable com.wb.cardsocial.activity.SettingActivity.SettingHandler SettingHandler) {
    this.mSettingHandler = SettingHandler;
    synchronized (this) {
      // The flag is raised before notifying and rebinding, so the pass sees the new handler.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.settingHandler);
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
      // The flags are copied and then reset under the lock, so a handler set during binding raises
      // fresh flags instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.cardsocial.activity.SettingActivity.SettingHandler settingHandler = mSettingHandler;
    OnClickListenerImpl settingHandlerOnClickAndroidViewViewOnClickListener = null;

    // Mask 0x3: both 0x1 after a new handler and 0x2 after invalidateAll lead into this branch.
    if ((dirtyFlags & 0x3L) != 0) {

      // A null handler keeps the listener null, so the six views lose their click listeners.
      if (settingHandler != null) {
        // read SettingHandler::onClick
        settingHandlerOnClickAndroidViewViewOnClickListener = (((mSettingHandlerOnClickAndroidViewViewOnClickListener == null) ? (mSettingHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSettingHandlerOnClickAndroidViewViewOnClickListener).setValue(settingHandler));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.agreement.setOnClickListener(settingHandlerOnClickAndroidViewViewOnClickListener);
      this.back.setOnClickListener(settingHandlerOnClickAndroidViewViewOnClickListener);
      this.crash.setOnClickListener(settingHandlerOnClickAndroidViewViewOnClickListener);
      this.exit.setOnClickListener(settingHandlerOnClickAndroidViewViewOnClickListener);
      this.logout.setOnClickListener(settingHandlerOnClickAndroidViewViewOnClickListener);
      this.privacy.setOnClickListener(settingHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.wb.cardsocial.activity.SettingActivity.SettingHandler value;

    public OnClickListenerImpl setValue(
        com.wb.cardsocial.activity.SettingActivity.SettingHandler value) {
      this.value = value;
      // Returns null for a null handler; otherwise it returns the reused wrapper itself.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Every click from the six views goes to the same onClick, along with the view that was
      // clicked.
      this.value.onClick(arg0);
    }
  }
}
