// Stand-in for EasyNavigationBar's EasyNavigationBar: a fragment area over a bottom tab bar; only the members this app calls.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.next.easynavigation.constant.Anim;

import java.util.List;

/**
 * build makes one tab slot per title and shows tab 0; a tapped slot goes to the OnTabClickListener
 * first, and select adds the chosen fragment on first use and hides the others in one commitNow
 * transaction.
 */
public class EasyNavigationBar extends LinearLayout {
    private final FrameLayout content;
    private final LinearLayout bar;
    private String[] titles;
    private int[] normalIcons;
    private int[] selectIcons;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private int iconSize;
    private int normalTextColor;
    private int selectTextColor;
    private ImageView.ScaleType scaleType;
    private int mode;
    private ImageView addImage;
    private ImageView[] icons;
    private TextView[] texts;
    /** Fragment index of each slot, -1 for the centre add image. */
    private int[] pages;
    private OnTabClickListener onTabClickListener;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bar = new LinearLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titles) {
        this.titles = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        normalIcons = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        selectIcons = icons;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** In dp. */
    public EasyNavigationBar iconSize(int size) {
        iconSize = size;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        selectTextColor = color;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** 1: the slot with an empty title is the centre add image. */
    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    public EasyNavigationBar smoothScroll(boolean smooth) {
        return this;
    }

    /**
     * Ignored in this stub, whereas the library plays the chosen animation on a tapped tab.
     */
    public EasyNavigationBar anim(Anim anim) {
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
        return this;
    }

    public ImageView getAddImage() {
        return addImage;
    }

    /** Builds one slot per title and shows the first tab. */
    public EasyNavigationBar build() {
        int n = titles.length;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSize, getResources().getDisplayMetrics());
        icons = new ImageView[n];
        texts = new TextView[n];
        pages = new int[n];
        bar.removeAllViews();
        for (int i = 0, page = 0; i < n; i++) {
            LinearLayout slot = new LinearLayout(getContext());
            slot.setOrientation(VERTICAL);
            slot.setGravity(Gravity.CENTER);
            bar.addView(slot, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(scaleType);
            icon.setImageResource(normalIcons[i]);
            if (mode == 1 && titles[i].isEmpty()) {
                pages[i] = -1;
                addImage = icon;
                slot.addView(icon, px * 2, px * 2);
                continue;
            }
            pages[i] = page++;
            icons[i] = icon;
            slot.addView(icon, px, px);
            texts[i] = new TextView(getContext());
            texts[i].setText(titles[i]);
            texts[i].setTextSize(12);
            slot.addView(texts[i], LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int position = i;
            slot.setOnClickListener(v -> {
                if (onTabClickListener == null || !onTabClickListener.onTabClickEvent(v, position)) {
                    select(position);
                }
            });
        }
        select(0);
        return this;
    }

    /** Adds the slot's fragment once, then shows it and hides the others. */
    private void select(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] < 0) {
                continue;
            }
            boolean selected = i == position;
            icons[i].setImageResource(selected ? selectIcons[i] : normalIcons[i]);
            texts[i].setTextColor(selected ? selectTextColor : normalTextColor);
            Fragment fragment = fragments.get(pages[i]);
            if (selected && !fragment.isAdded()) {
                transaction.add(content.getId(), fragment);
            } else if (selected) {
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
    }

    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }
}
