/*
 * Binding for the work detail layout: the constructor maps the view tree into a nine-slot array,
 * passes eight views to the base class and schedules a first bind. setWorkHandler records the
 * handler and a dirty bit. executeBindings turns that handler into one reused click listener
 * shared by the back, chat and play views. The setter, invalidateAll, hasPendingBindings and
 * executeBindings coordinate through mDirtyFlags under the instance lock.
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

public class ActivityWorksInfoBindingImpl extends ActivityWorksInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Id lookups fill slots 4 to 8. Back, play and chat have no entry and come from layout tags in
    // slots 1, 2 and 3, with the root in slot 0.
    sViewsWithIds.put(R.id.photo, 4);
    sViewsWithIds.put(R.id.headPhoto, 5);
    sViewsWithIds.put(R.id.nick, 6);
    sViewsWithIds.put(R.id.sex, 7);
    sViewsWithIds.put(R.id.sign, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Built on the first bind that has a non-null handler and reused afterwards; each bind only
   * swaps its handler.
   */
  @Nullable
  private OnClickListenerImpl mWorkHandlerOnClickAndroidViewViewOnClickListener;

  /**
   * 0x1 means the handler changed and 0x2 means a full invalidation. The -1 start keeps every bit
   * set until invalidateAll sets 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityWorksInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityWorksInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[8]);
    // These three views were found by tag, so their tags are cleared once the references are
    // taken.
    this.back.setTag(null);
    this.chat.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.workHandler is accepted; other ids return false, and a value of the wrong type makes
    // the cast throw.
    if (BR.workHandler == variableId) {
      setWorkHandler((com.wb.cardsocial.activity.WorksInfoActivity.WorkHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWorkHandler(
      @Nullable com.wb.cardsocial.activity.WorksInfoActivity.WorkHandler WorkHandler) {
    this.mWorkHandler = WorkHandler;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.workHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags together lets a setWorkHandler call made during the pass leave
    // its bit for the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.cardsocial.activity.WorksInfoActivity.WorkHandler workHandler = mWorkHandler;
    OnClickListenerImpl workHandlerOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {

      if (workHandler != null) {
        // read WorkHandler::onClick
        workHandlerOnClickAndroidViewViewOnClickListener = (((mWorkHandlerOnClickAndroidViewViewOnClickListener == null) ? (mWorkHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mWorkHandlerOnClickAndroidViewViewOnClickListener).setValue(workHandler));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // One listener serves all three views, and WorkHandler.onClick receives the clicked view to
      // tell them apart.
      this.back.setOnClickListener(workHandlerOnClickAndroidViewViewOnClickListener);
      this.chat.setOnClickListener(workHandlerOnClickAndroidViewViewOnClickListener);
      this.play.setOnClickListener(workHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.wb.cardsocial.activity.WorksInfoActivity.WorkHandler value;

    public OnClickListenerImpl setValue(
        com.wb.cardsocial.activity.WorksInfoActivity.WorkHandler value) {
      this.value = value;
      // A null handler yields null, so the views get no listener rather than one with nothing to
      // call.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
}
