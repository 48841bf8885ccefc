/*
 * Holds typed references to the message fragment's list and its no-message view, assigned once by
 * the constructor; no bindable variable is declared.
 */
package com.wb.cardsocial.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView messageRCV;

  @NonNull
  public final TextView noMessage;

  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView messageRCV, TextView noMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageRCV = messageRCV;
    this.noMessage = noMessage;
  }
}
