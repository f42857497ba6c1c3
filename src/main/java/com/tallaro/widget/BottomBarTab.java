/*
 * Single tab that inflates its layout into itself, fills the icon and title, and keeps the badge
 * view that BottomBar shows or hides through setBadgeVisibility; setSelected switches icon tint
 * and title colour between the accent and grey.
 */
package com.tallaro.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaro.android.R;

/**
 * One tab of BottomBar: icon, title and a small unread badge. The selected tab is tinted.
 */
public class BottomBarTab extends FrameLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#E8456B");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private ImageView mIcon;
    private TextView mTitle;
    private View mBadge;

    public BottomBarTab(Context context, @DrawableRes int icon, String title) {
        super(context);
        inflate(context, R.layout.bottom_bar_tab, this);
        mIcon = (ImageView) findViewById(R.id.bottom_bar_tab_icon);
        mTitle = (TextView) findViewById(R.id.bottom_bar_tab_title);
        mBadge = findViewById(R.id.bottom_bar_tab_badge);
        mIcon.setImageResource(icon);
        mTitle.setText(title);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Skips the recolouring when called before the constructor has looked up the child views;
        // only the View's own selected state is set then.
        if (mIcon == null) {
            return;
        }
        if (selected) {
            mIcon.setColorFilter(COLOR_SELECTED);
        } else {
            // Clearing the filter, rather than tinting grey, shows the icon in its own colours
            // when not selected.
            mIcon.clearColorFilter();
        }
        mTitle.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    void setBadgeVisibility(int visibility) {
        mBadge.setVisibility(visibility);
    }
}
