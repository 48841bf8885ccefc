/*
 * Connects the fill-in-info layout to a FillInInfoHandler. Setting the handler marks the binding
 * dirty and requests a rebind. executeBindings then wraps the handler in reusable listener objects
 * and attaches them to the clickable views and to the nick text field. mDirtyFlags is the shared
 * state: the setter and invalidateAll raise it under a lock, and executeBindings reads and clears
 * it. A null handler removes all listeners on the next pass.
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

public class ActivityFillInInfoBindingImpl extends ActivityFillInInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * flHead and introduction are found by id alone and go into slots 6 and 7 of the array that
   * mapBindings fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.flHead, 6);
    sViewsWithIds.put(R.id.introduction, 7);
  }

  /**
   * The root LinearLayout from slot 0, kept so that its tag can be cleared.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Both wrappers are created once and then reused; setValue changes the handler they forward to.
   */
  @Nullable
  private OnClickListenerImpl mFillInInfoHandlerOnClickAndroidViewViewOnClickListener;

  @Nullable
  private AfterTextChangedImpl mFillInInfoHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

  /**
   * Bit 0x1 means the handler changed and 0x2 means a full invalidate; the starting value -1 sets
   * every bit until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityFillInInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an 8-slot array in which slot 0 is the root and the rest are the child
    // views passed to the parent constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityFillInInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1], (android.widget.RelativeLayout) bindings[6], (android.widget.ImageView) bindings[2], (android.widget.EditText) bindings[7], (android.widget.TextView) bindings[5], (android.widget.EditText) bindings[3], (android.widget.TextView) bindings[4]);
    // Tags are cleared on the five views found through binding tags and on the root; slots 6 and
    // 7, found through sViewsWithIds, are left as they are.
    this.back.setTag(null);
    this.headPhoto.setTag(null);
    this.login.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nick.setTag(null);
    this.sex.setTag(null);
    setRootTag(root);
    // Forces the first full bind, so executeBindings runs even if no handler is ever supplied.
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
    // Only the fillInInfoHandler variable is accepted; any other id returns false and changes
    // nothing.
    if (BR.fillInInfoHandler == variableId) {
      setFillInInfoHandler((com.wb.cardsocial.activity.FillInInfoActivity.FillInInfoHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFillInInfoHandler(
      @Nullable com.wb.cardsocial.activity.FillInInfoActivity.FillInInfoHandler FillInInfoHandler) {
    this.mFillInInfoHandler = FillInInfoHandler;
    synchronized (this) {
      // The handler bit is set before the rebind request, so the scheduled pass sees the change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fillInInfoHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset under the lock, so a handler set while bindings run marks the
    // binding dirty again instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.cardsocial.activity.FillInInfoActivity.FillInInfoHandler fillInInfoHandler = mFillInInfoHandler;
    OnClickListenerImpl fillInInfoHandlerOnClickAndroidViewViewOnClickListener = null;
    AfterTextChangedImpl fillInInfoHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

    // Mask 0x3 covers both the handler bit and the full-invalidate bit, so either one rebuilds and
    // reattaches the listeners.
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null handler both listener locals stay null, so the views below lose their
      // listeners.
      if (fillInInfoHandler != null) {
        // read FillInInfoHandler::onAfterTextChanged
        fillInInfoHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mFillInInfoHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mFillInInfoHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mFillInInfoHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(fillInInfoHandler));
        // read FillInInfoHandler::onClick
        fillInInfoHandlerOnClickAndroidViewViewOnClickListener = (((mFillInInfoHandlerOnClickAndroidViewViewOnClickListener == null) ? (mFillInInfoHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFillInInfoHandlerOnClickAndroidViewViewOnClickListener).setValue(fillInInfoHandler));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.back.setOnClickListener(fillInInfoHandlerOnClickAndroidViewViewOnClickListener);
      this.headPhoto.setOnClickListener(fillInInfoHandlerOnClickAndroidViewViewOnClickListener);
      this.login.setOnClickListener(fillInInfoHandlerOnClickAndroidViewViewOnClickListener);
      // Only the after-text-changed callback is installed on nick; the before-change, on-change
      // and inverse hooks are passed as null.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nick, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)fillInInfoHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
      this.sex.setOnClickListener(fillInInfoHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  /**
   * Forwards clicks to the current handler's onClick; back, headPhoto, login and sex share one
   * instance.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.wb.cardsocial.activity.FillInInfoActivity.FillInInfoHandler value;

    public OnClickListenerImpl setValue(
        com.wb.cardsocial.activity.FillInInfoActivity.FillInInfoHandler value) {
      this.value = value;
      // Returns null for a null handler, so the caller attaches no listener rather than one with
      // no target.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
  /**
   * Forwards finished edits of the nick field to the handler's onAfterTextChanged.
   */
  public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
    private com.wb.cardsocial.activity.FillInInfoActivity.FillInInfoHandler value;

    public AfterTextChangedImpl setValue(
        com.wb.cardsocial.activity.FillInInfoActivity.FillInInfoHandler value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void afterTextChanged(android.text.Editable arg0) {
      this.value.onAfterTextChanged(arg0);
    }
  }
}
