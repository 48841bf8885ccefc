/*
 * Holds typed references to the release dialog's close and release views, set once by the
 * constructor from views the subclass finds by id; no bindable variable is declared.
 */
package com.wb.cardsocial.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogReleaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView release;

  protected DialogReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, TextView release) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.release = release;
  }
}
