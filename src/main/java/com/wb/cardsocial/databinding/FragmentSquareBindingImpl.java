/*
 * Builds the square screen binding from an inflated root by collecting five views into an array by
 * position, then schedules a first binding. Setting the handler marks a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the bits under the object lock. When anything is
 * dirty, it points both buttons at one shared listener that forwards clicks to the handler.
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

public class FragmentSquareBindingImpl extends FragmentSquareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The two lists are found by id and placed at slots 3 and 4 of the bindings array; the
    // constructor reads slot 0 as the root layout and slots 1 and 2 as the buttons.
    sViewsWithIds.put(R.id.worksRCV, 3);
    sViewsWithIds.put(R.id.promiseRCV, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @Nullable
  private OnClickListenerImpl mSquareHandlerOnClickAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 means the handler changed and bit 0x2 means a full rebind. Starting at -1 sets every
   * bit, and invalidateAll in the constructor then narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentSquareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the length of the bindings array, one slot for each view from 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSquareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.promiseBtn.setTag(null);
    this.worksBtn.setTag(null);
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
    if (BR.squareHandler == variableId) {
      setSquareHandler((com.wb.cardsocial.fragment.SquareFragment.SquareHandler) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setSquareHandler(@Nullable com.wb.cardsocial.fragment.SquareFragment.SquareHandler SquareHandler) {
    this.mSquareHandler = SquareHandler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.squareHandler);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.cardsocial.fragment.SquareFragment.SquareHandler squareHandler = mSquareHandler;
    OnClickListenerImpl squareHandlerOnClickAndroidViewViewOnClickListener = null;

    // The mask 0x3 covers both bits, so either a new handler or invalidateAll rebinds the buttons.
    // With a null handler the listener stays null, and both buttons lose their click listener.
    if ((dirtyFlags & 0x3L) != 0) {
      if (squareHandler != null) {
        // The listener object is created on first use and reused on later rebinds; setValue stores
        // the handler and returns the listener itself.
        squareHandlerOnClickAndroidViewViewOnClickListener = (((mSquareHandlerOnClickAndroidViewViewOnClickListener == null) ? (mSquareHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSquareHandlerOnClickAndroidViewViewOnClickListener).setValue(squareHandler));
      }
      this.promiseBtn.setOnClickListener(squareHandlerOnClickAndroidViewViewOnClickListener);
      this.worksBtn.setOnClickListener(squareHandlerOnClickAndroidViewViewOnClickListener);
    }
  }

  /**
   * Forwards each click to the stored handler. Because setValue returns null for a null handler,
   * the caller clears the buttons' listener instead of installing one with no handler.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.wb.cardsocial.fragment.SquareFragment.SquareHandler value;

    public OnClickListenerImpl setValue(com.wb.cardsocial.fragment.SquareFragment.SquareHandler value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
}
