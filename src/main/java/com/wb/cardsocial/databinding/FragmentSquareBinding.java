/*
 * Declares typed references to four views of the square screen's layout, two text buttons and two
 * RecyclerViews, plus a bindable click handler. The subclass fills these final fields once from
 * the inflated views. Setting the handler through the subclass wires both buttons' clicks to it.
 */
package com.wb.cardsocial.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.cardsocial.fragment.SquareFragment;

public abstract class FragmentSquareBinding extends ViewDataBinding {
  @NonNull
  public final TextView promiseBtn;

  @NonNull
  public final RecyclerView promiseRCV;

  @NonNull
  public final TextView worksBtn;

  @NonNull
  public final RecyclerView worksRCV;

  /**
   * Only the subclass setter writes this field, so getSquareHandler returns null until a handler
   * has been set.
   */
  @Bindable
  protected SquareFragment.SquareHandler mSquareHandler;

  protected FragmentSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView promiseBtn, RecyclerView promiseRCV, TextView worksBtn, RecyclerView worksRCV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promiseBtn = promiseBtn;
    this.promiseRCV = promiseRCV;
    this.worksBtn = worksBtn;
    this.worksRCV = worksRCV;
  }

  public abstract void setSquareHandler(@Nullable SquareFragment.SquareHandler squareHandler);

  @Nullable
  public SquareFragment.SquareHandler getSquareHandler() {
    return mSquareHandler;
  }
}
