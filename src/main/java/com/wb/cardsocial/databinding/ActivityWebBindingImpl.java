/*
 * Binding for the web screen layout: the constructor maps the view tree into a five-slot array,
 * hands four views to the base class and schedules a first bind. setWebHandler records the handler
 * and sets a dirty bit. executeBindings then wraps the handler in one reused OnClickListenerImpl
 * and attaches it to the back view. setWebHandler, invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags, which they read and write under the instance lock.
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

public class ActivityWebBindingImpl extends ActivityWebBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id lookups fill slots 2 to 4. Back has no entry and is found through its layout tag in slot 1,
   * and slot 0 is the root layout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.webView, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Created on the first bind that has a non-null handler, then reused; each later bind only swaps
   * the handler inside it.
   */
  @Nullable
  private OnClickListenerImpl mWebHandlerOnClickAndroidViewViewOnClickListener;

  /**
   * 0x1 marks a changed handler and 0x2 a full invalidation. The -1 start sets every bit until the
   * constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1], (android.widget.ProgressBar) bindings[3], (android.widget.TextView) bindings[2], (android.webkit.WebView) bindings[4]);
    // Back was located by its tag, so the tag is cleared once the reference is held.
    this.back.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Only BR.webHandler is accepted; any other id returns false. A value of another type makes
    // the cast throw.
    if (BR.webHandler == variableId) {
      setWebHandler((com.wb.cardsocial.activity.WebViewActivity.WebHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWebHandler(
      @Nullable com.wb.cardsocial.activity.WebViewActivity.WebHandler WebHandler) {
    this.mWebHandler = WebHandler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers hear about the property first, then a rebind is requested so the new handler
    // reaches the back view.
    notifyPropertyChanged(BR.webHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked step lets a setter call made during this pass
    // leave its bit for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.cardsocial.activity.WebViewActivity.WebHandler webHandler = mWebHandler;
    OnClickListenerImpl webHandlerOnClickAndroidViewViewOnClickListener = null;

    // Either bit triggers the update, so both a new handler (0x1) and invalidateAll (0x2) rewire
    // the listener.
    if ((dirtyFlags & 0x3L) != 0) {

      if (webHandler != null) {
        // read WebHandler::onClick
        webHandlerOnClickAndroidViewViewOnClickListener = (((mWebHandlerOnClickAndroidViewViewOnClickListener == null) ? (mWebHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mWebHandlerOnClickAndroidViewViewOnClickListener).setValue(webHandler));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.back.setOnClickListener(webHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.wb.cardsocial.activity.WebViewActivity.WebHandler value;

    public OnClickListenerImpl setValue(
        com.wb.cardsocial.activity.WebViewActivity.WebHandler value) {
      this.value = value;
      // A null handler yields null, so the view gets no listener at all rather than one with
      // nothing to call.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
}
