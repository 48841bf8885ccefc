package com.wb.cardsocial.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces neighbouring items by horizontal dp side by side and vertical dp one above the other;
 * each item takes half of each gap on its sides.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontal, vertical;

    public RecyclerViewItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int h = ScreenUtil.Dp2px(parent.getContext(), horizontal) / 2;
        int v = ScreenUtil.Dp2px(parent.getContext(), vertical) / 2;
        outRect.set(h, v, h, v);
    }
}
