/*
 * Gives typed access to the views of the activity_chat layout and to one bindable
 * ChatActivity.ChatHandler. Callers get an instance from inflate or bind, which pass the layout id
 * to the ViewDataBinding base class. The base class builds the concrete subclass, which passes the
 * seven views to the protected constructor to be kept in final fields. The handler is set through
 * the abstract setChatHandler, whose implementation attaches it to the views, and is read back
 * through getChatHandler.
 */
package com.wb.cardsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.cardsocial.R;
import com.wb.cardsocial.activity.ChatActivity;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView chatRCV;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView send;

  /**
   * Holds the handler last passed to setChatHandler and may be null; getChatHandler returns it
   * unchanged.
   */
  @Bindable
  protected ChatActivity.ChatHandler mChatHandler;

  /**
   * Receives the views the subclass has already located and keeps them in final fields, so callers
   * can reach them without findViewById.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RecyclerView chatRCV, EditText edit, LinearLayout editLl, ImageView more,
      TextView nick, TextView send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.chatRCV = chatRCV;
    this.edit = edit;
    this.editLl = editLl;
    this.more = more;
    this.nick = nick;
    this.send = send;
  }

  public abstract void setChatHandler(@Nullable ChatActivity.ChatHandler chatHandler);

  @Nullable
  public ChatActivity.ChatHandler getChatHandler() {
    return mChatHandler;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component; root and
    // attachToRoot keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is attached nowhere and
    // the caller must place it, for example with setContentView.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_chat; the cast relies on the base class
    // producing a binding for that layout id.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
