// Stand-in for Android-PickerView's OptionsPickerView: a plain list dialog over one column of options.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<?> items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<?> items) {
        this.items = items;
    }

    /**
     * Shows a list dialog that reports on tap; the library shows a wheel picker that reports on
     * its confirm button.
     */
    public void show() {
        CharSequence[] names = new CharSequence[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setItems(names, (dialog, which) -> listener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView()))
                .show();
    }
}
