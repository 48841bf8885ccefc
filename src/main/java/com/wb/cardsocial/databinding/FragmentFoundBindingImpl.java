/*
 * Binding for the found fragment layout: the constructor maps the view tree into a nine-slot
 * array, hands eight views to the base class and schedules a first bind. setFoundHandler stores
 * the handler and flags it dirty. executeBindings wraps the handler in one reused
 * OnClickListenerImpl and attaches it to four clickable views. mDirtyFlags, guarded by the
 * instance lock, carries the pending state between the setter, invalidateAll, hasPendingBindings
 * and executeBindings.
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

public class FragmentFoundBindingImpl extends FragmentFoundBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only photo, nick, sex and sign are looked up by id, in slots 5 to 8. Play, headPhoto, like
    // and more come from layout tags in slots 1 to 4, and slot 0 is the root.
    sViewsWithIds.put(R.id.photo, 5);
    sViewsWithIds.put(R.id.nick, 6);
    sViewsWithIds.put(R.id.sex, 7);
    sViewsWithIds.put(R.id.sign, 8);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * Created on the first bind with a non-null handler, then kept; later binds only replace its
   * handler.
   */
  @Nullable
  private OnClickListenerImpl mFoundHandlerOnClickAndroidViewViewOnClickListener;

  /**
   * 0x1 marks a new handler and 0x2 a full invalidation. The -1 start means everything is dirty
   * until invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentFoundBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentFoundBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[8]);
    // The views found by tag have their tags cleared once the references are held.
    this.headPhoto.setTag(null);
    this.like.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.more.setTag(null);
    this.play.setTag(null);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.foundHandler is accepted; any other id returns false, and a wrong-typed value makes
    // the cast throw.
    if (BR.foundHandler == variableId) {
      setFoundHandler((com.wb.cardsocial.fragment.FoundFragment.FoundHandler) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setFoundHandler(@Nullable com.wb.cardsocial.fragment.FoundFragment.FoundHandler FoundHandler) {
    this.mFoundHandler = FoundHandler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.foundHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swapping the flags to zero under the lock lets a handler set during this pass still trigger
    // the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.cardsocial.fragment.FoundFragment.FoundHandler foundHandler = mFoundHandler;
    OnClickListenerImpl foundHandlerOnClickAndroidViewViewOnClickListener = null;

    // Either the handler bit 0x1 or the full-invalidation bit 0x2 rewires all four views. With a
    // null handler, each view gets a null listener.
    if ((dirtyFlags & 0x3L) != 0) {
      if (foundHandler != null) {
        foundHandlerOnClickAndroidViewViewOnClickListener = (((mFoundHandlerOnClickAndroidViewViewOnClickListener == null) ? (mFoundHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFoundHandlerOnClickAndroidViewViewOnClickListener).setValue(foundHandler));
      }
      this.headPhoto.setOnClickListener(foundHandlerOnClickAndroidViewViewOnClickListener);
      this.like.setOnClickListener(foundHandlerOnClickAndroidViewViewOnClickListener);
      this.more.setOnClickListener(foundHandlerOnClickAndroidViewViewOnClickListener);
      this.play.setOnClickListener(foundHandlerOnClickAndroidViewViewOnClickListener);
    }
  }

  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.wb.cardsocial.fragment.FoundFragment.FoundHandler value;

    public OnClickListenerImpl setValue(com.wb.cardsocial.fragment.FoundFragment.FoundHandler value) {
      this.value = value;
      // A null handler yields null, so no listener is attached that would have nothing to call.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
}
