/*
 * Receives the editor screen's events: its inflated root once created, the accepted text on
 * submit, or a cancel.
 */
package com.wb.cardsocial.floating_edit_box;

import android.view.ViewGroup;

public interface EditorCallback {
    void onAttached(ViewGroup viewGroup);

    void onSubmit(String string);

    void onCancel();
}
