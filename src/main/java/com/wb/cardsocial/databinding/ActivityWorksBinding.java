/*
 * Holds typed references to the works screen's list, back and title views, assigned once by the
 * constructor; no bindable variable is declared, so there are no setters.
 */
package com.wb.cardsocial.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityWorksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RCV;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView title;

  protected ActivityWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView RCV, TextView back, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RCV = RCV;
    this.back = back;
    this.title = title;
  }
}
