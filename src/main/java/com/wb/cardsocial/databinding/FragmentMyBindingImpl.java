/*
 * Binding for the My fragment layout: the constructor maps the view tree into an eight-slot array,
 * hands seven views to the base class and schedules a first bind. setMyHandler stores the handler
 * and flags it dirty. executeBindings wraps the handler in one reused OnClickListenerImpl shared
 * by four clickable views. mDirtyFlags, read and written under the instance lock, is the state
 * shared by the setter, invalidateAll, hasPendingBindings and executeBindings.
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

public class FragmentMyBindingImpl extends FragmentMyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Id lookups fill slots 5 to 7. Setting, editInfo, works and like come from layout tags in
    // slots 1 to 4, and slot 0 is the root.
    sViewsWithIds.put(R.id.headPhoto, 5);
    sViewsWithIds.put(R.id.nick, 6);
    sViewsWithIds.put(R.id.myViewPager, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Created on the first bind with a non-null handler and reused afterwards; each bind only swaps
   * its handler.
   */
  @Nullable
  private OnClickListenerImpl mMyHandlerOnClickAndroidViewViewOnClickListener;

  /**
   * 0x1 marks a new handler and 0x2 a full invalidation. The -1 start keeps every bit set until
   * invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base class wants editInfo, headPhoto, like, myViewPager, nick, setting, works, so the
    // slots go in the order 2, 5, 4, 7, 6, 1, 3.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]);
    // The tag-found views have their tags cleared once the references are held.
    this.editInfo.setTag(null);
    this.like.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setting.setTag(null);
    this.works.setTag(null);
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
    // Only BR.myHandler is accepted; any other id returns false, and a wrong-typed value makes the
    // cast throw.
    if (BR.myHandler == variableId) {
      setMyHandler((com.wb.cardsocial.fragment.MyFragment.MyHandler) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setMyHandler(@Nullable com.wb.cardsocial.fragment.MyFragment.MyHandler MyHandler) {
    this.mMyHandler = MyHandler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.myHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked step lets a setMyHandler call during this pass
    // leave its bit for the next.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.cardsocial.fragment.MyFragment.MyHandler myHandler = mMyHandler;
    OnClickListenerImpl myHandlerOnClickAndroidViewViewOnClickListener = null;

    // Either bit rewires all four views. A null handler gives each of them a null listener.
    if ((dirtyFlags & 0x3L) != 0) {
      if (myHandler != null) {
        myHandlerOnClickAndroidViewViewOnClickListener = (((mMyHandlerOnClickAndroidViewViewOnClickListener == null) ? (mMyHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMyHandlerOnClickAndroidViewViewOnClickListener).setValue(myHandler));
      }
      this.editInfo.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
      this.like.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
      this.setting.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
      this.works.setOnClickListener(myHandlerOnClickAndroidViewViewOnClickListener);
    }
  }

  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.wb.cardsocial.fragment.MyFragment.MyHandler value;

    public OnClickListenerImpl setValue(com.wb.cardsocial.fragment.MyFragment.MyHandler value) {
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
