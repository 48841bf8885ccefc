/*
 * Connects a ChatActivity.ChatHandler to the chat screen. Its onClick becomes the click listener
 * of the back, more and send views, and its onAfterTextChanged becomes the after-text callback of
 * the edit field. The constructor maps the views and marks everything dirty. setChatHandler stores
 * the handler and sets a dirty bit, and the rebind it requests runs executeBindings, which reads
 * and clears the bits and reinstalls the listeners. The two listener classes are cached and
 * re-pointed at the current handler rather than recreated.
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

public class ActivityChatBindingImpl extends ActivityChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.nick, 5);
    sViewsWithIds.put(R.id.chatRCV, 6);
    sViewsWithIds.put(R.id.editLl, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
      @Nullable
  private OnClickListenerImpl mChatHandlerOnClickAndroidViewViewOnClickListener;
  @Nullable
  private AfterTextChangedImpl mChatHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

  /**
   * Bit 0x1 marks a new handler and bit 0x2 a full invalidation; -1L sets every bit, so the
   * binding counts as pending before the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 1 back, 6 chatRCV, 3 edit, 7 editLl, 2 more, 5 nick, 4 send, with slot 0 the
    // root LinearLayout.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[6], (android.widget.EditText) bindings[3]
        , (android.widget.LinearLayout) bindings[7], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]);
    this.back.setTag(null);
    this.edit.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.more.setTag(null);
    this.send.setTag(null);
    // Stores this binding on the root view so a later bind on that root can find it; invalidateAll
    // then schedules the first executeBindings.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.chatHandler maps to the chat handler. Any other id returns false and changes nothing.
    if (BR.chatHandler == variableId) {
      // A variable that is not a ChatHandler fails this cast with a ClassCastException.
      setChatHandler((com.wb.cardsocial.activity.ChatActivity.ChatHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChatHandler(@Nullable com.wb.cardsocial.activity.ChatActivity.ChatHandler ChatHandler) {
    this.mChatHandler = ChatHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the bindable chatHandler property, then schedules executeBindings so
    // the listeners follow the new handler.
    notifyPropertyChanged(BR.chatHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a handler set while this pass runs
    // leaves a fresh bit and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wb.cardsocial.activity.ChatActivity.ChatHandler chatHandler = mChatHandler;
    OnClickListenerImpl chatHandlerOnClickAndroidViewViewOnClickListener = null;
    AfterTextChangedImpl chatHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

    // Mask 0x3 covers both bits. After setChatHandler the flags are 0x1 and 0x1 & 0x3 is 1; after
    // invalidateAll, 0x2 & 0x3 is 2; either way the listeners are rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null handler both locals stay null, so the next block removes the click listeners
        // and the after-text callback.
        if (chatHandler != null) {
            // read ChatHandler::onAfterTextChanged
            chatHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mChatHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mChatHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mChatHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(chatHandler));
            // read ChatHandler::onClick
            chatHandlerOnClickAndroidViewViewOnClickListener = (((mChatHandlerOnClickAndroidViewViewOnClickListener == null) ? (mChatHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mChatHandlerOnClickAndroidViewViewOnClickListener).setValue(chatHandler));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // One listener serves back, more and send; the handler receives the clicked view and
            // must tell them apart from it.
            this.back.setOnClickListener(chatHandlerOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)chatHandlerOnAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            this.more.setOnClickListener(chatHandlerOnClickAndroidViewViewOnClickListener);
            this.send.setOnClickListener(chatHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.wb.cardsocial.activity.ChatActivity.ChatHandler value;
        public OnClickListenerImpl setValue(com.wb.cardsocial.activity.ChatActivity.ChatHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is only installed after setValue has returned it, which needs a
            // non-null handler.
            this.value.onClick(arg0);
        }
    }
  public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.wb.cardsocial.activity.ChatActivity.ChatHandler value;
        public AfterTextChangedImpl setValue(com.wb.cardsocial.activity.ChatActivity.ChatHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Passes the edit field's Editable to the handler each time its text changes.
            this.value.onAfterTextChanged(arg0);
        }
    }
}
