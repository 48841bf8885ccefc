/*
 * Binds a LoginHandler to the login layout. setLoginHandler stores it and raises bit 0x1 of
 * mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings clears the flags and attaches one
 * shared click listener to agreement, loginBtn and privacy. The listener wrapper is cached across
 * rebinds, and a null handler removes the listeners.
 */
package com.wb.cardsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wb.cardsocial.BR;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are found by id alone; every child is located through the layout's binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @Nullable
  private OnClickListenerImpl mLoginHandlerOnClickAndroidViewViewOnClickListener;

  private long mDirtyFlags = -1L;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 is the root LinearLayout, 1 is loginBtn, 2 is agreement and 3 is privacy, as
    // the constructor below casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3]);
    this.agreement.setTag(null);
    this.loginBtn.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.privacy.setTag(null);
    // invalidateAll sets 0x2 and requests a bind, so the first executeBindings runs even before a
    // handler exists.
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
    // Only loginHandler is accepted; any other variable id returns false.
    if (BR.loginHandler == variableId) {
      setLoginHandler((com.wb.cardsocial.activity.LoginActivity.LoginHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoginHandler(
      @Nullable com.wb.cardsocial.activity.LoginActivity.LoginHandler LoginHandler) {
    this.mLoginHandler = LoginHandler;
    synchronized (this) {
      // The flag is set first and the notify and rebind follow, so the scheduled pass sees the new
      // handler: flags that were 0 become 0x1.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.loginHandler);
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
      // The flags are copied and reset under the lock, so a handler set during binding raises new
      // flags for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.cardsocial.activity.LoginActivity.LoginHandler loginHandler = mLoginHandler;
    OnClickListenerImpl loginHandlerOnClickAndroidViewViewOnClickListener = null;

    // Either bit passes mask 0x3: 0x2 after invalidateAll and 0x1 after setLoginHandler both
    // reattach the listeners.
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null handler the listener stays null, and the three views below lose their click
      // listeners.
      if (loginHandler != null) {
        // read LoginHandler::onClick
        loginHandlerOnClickAndroidViewViewOnClickListener = (((mLoginHandlerOnClickAndroidViewViewOnClickListener == null) ? (mLoginHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginHandlerOnClickAndroidViewViewOnClickListener).setValue(loginHandler));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.agreement.setOnClickListener(loginHandlerOnClickAndroidViewViewOnClickListener);
      this.loginBtn.setOnClickListener(loginHandlerOnClickAndroidViewViewOnClickListener);
      this.privacy.setOnClickListener(loginHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.wb.cardsocial.activity.LoginActivity.LoginHandler value;

    public OnClickListenerImpl setValue(
        com.wb.cardsocial.activity.LoginActivity.LoginHandler value) {
      this.value = value;
      // Returns null for a null handler, so the views get no listener; otherwise the same cached
      // wrapper is reused.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Forwards every click to the handler's onClick, whichever of the three views sent it.
      this.value.onClick(arg0);
    }
  }
}
