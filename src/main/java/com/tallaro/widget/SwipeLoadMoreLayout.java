/*
 * SwipeRefreshLayout that declines nested scrolling while a refresh is in progress.
 */
package com.tallaro.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

public class SwipeLoadMoreLayout extends SwipeRefreshLayout {

    public SwipeLoadMoreLayout(Context context) {
        super(context);
    }

    public SwipeLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Returning false during a refresh means scrolls from a nested child are not passed to
        // this layout, so they cannot move the refresh indicator until refreshing ends.
        return !isRefreshing() && super.onStartNestedScroll(child, target, nestedScrollAxes);
    }
}
