// Stand-in for Android-PickerView's OptionsPickerBuilder: only the members this app calls; the styling setters are kept but unused.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Each styling setter here ignores its argument; the library's builder stores these values for
     * the picker it builds.
     */
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        return this;
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, listener);
    }
}
