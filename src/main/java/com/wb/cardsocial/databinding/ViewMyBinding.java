/*
 * Holds typed references to three views of one layout: the RecyclerView myRCV, the RelativeLayout
 * noRl and the TextView noText. The subclass fills them once from the inflated views, and with no
 * bindable variables the binding serves only to reach these views.
 */
package com.wb.cardsocial.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewMyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView myRCV;

  @NonNull
  public final RelativeLayout noRl;

  @NonNull
  public final TextView noText;

  protected ViewMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView myRCV, RelativeLayout noRl, TextView noText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myRCV = myRCV;
    this.noRl = noRl;
    this.noText = noText;
  }
}
