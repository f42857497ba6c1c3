/*
 * Horizontal tab bar that gives each added tab an equal share of the width and keeps one selection
 * index, mCurrentPosition. A tap on a tab and setCurrentItem both end in selectTab, which moves
 * the selected flag from the old tab to the new one and then tells the listener. Add tabs before
 * changing the selection, because addItem marks a new tab selected only when its index equals the
 * current position.
 */
package com.tallaro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: tabs share the width equally, the first tab added starts selected.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    /**
     * Starts at 0 before any tab exists, which is why the first tab passed to addItem comes up
     * selected.
     */
    private int mCurrentPosition = 0;
    private OnTabSelectedListener mListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        // The index is captured here, so each tab's click listener keeps a fixed position; nothing
        // removes tabs, so the index stays valid.
        final int position = mTabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position);
            }
        });
        // Width 0 with weight 1 splits the bar equally, e.g. four tabs each get a quarter of the
        // width.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTabs.add(tab);
        tab.setSelected(position == mCurrentPosition);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Selects a tab as a tap on it would.
     */
    public void setCurrentItem(int position) {
        if (position >= 0 && position < mTabs.size()) {
            selectTab(position);
        }
    }

    /**
     * Shows or hides the unread badge of a tab (visibility is View.VISIBLE or View.GONE).
     */
    public void showTabIndicator(int position, int visibility) {
        if (position >= 0 && position < mTabs.size()) {
            mTabs.get(position).setBadgeVisibility(visibility);
        }
    }

    private void selectTab(int position) {
        // Tapping the selected tab changes no state and only reports onTabReselected.
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        // The old index is saved before it is overwritten so both tabs can be updated; the
        // listener then hears onTabSelected(new, old) first and onTabUnselected(old) second.
        int prePosition = mCurrentPosition;
        mCurrentPosition = position;
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
