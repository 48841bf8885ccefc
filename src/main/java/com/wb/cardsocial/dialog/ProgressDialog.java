/*
 * Shows a dialog whose only content is a spinning ProgressBar, using the theme and cancelability
 * the caller passes in.
 */
package com.wb.cardsocial.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        setCancelable(cancelable);
        setContentView(new ProgressBar(context));
    }
}
