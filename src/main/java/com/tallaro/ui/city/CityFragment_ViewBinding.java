/*
 * Binds CityFragment's widgets from an inflated view and routes clicks on three of them to
 * onViewClicked. The constructor looks up each view by id, failing if a required one is missing or
 * has the wrong type, and keeps the three clickable views so unbind can remove their listeners.
 * unbind may run only once: it clears the target, nulls every bound field and detaches the click
 * listeners.
 */
package com.tallaro.ui.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;
import com.tallaro.widget.SwipeLoadMoreLayout;

public class CityFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private CityFragment target;

    /**
     * Kept only so unbind can remove this view's click listener; the other two view fields serve
     * the same purpose for their views.
     */
    private View view2131296311;

    private View view2131296847;

    private View view2131296795;

    @UiThread
    public CityFragment_ViewBinding(final CityFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
        target.baseTitle = Utils.castView(view, R.id.base_title, "field 'baseTitle'", TextView.class);
        view2131296311 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, then passes the clicked view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_txt, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.tv_right_txt, "field 'rightText'", TextView.class);
        view2131296847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // recyclerView and swiperefreshlayout get no click handling, so only the fields are set
        // for them.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeLoadMoreLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_data, "field 'tv_data' and method 'onViewClicked'");
        target.tv_data = Utils.castView(view, R.id.tv_data, "field 'tv_data'", TextView.class);
        view2131296795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CityFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitle = null;
        target.centerText = null;
        target.rightText = null;
        target.recyclerView = null;
        target.swiperefreshlayout = null;
        target.tv_data = null;

        // The listeners are removed so these views no longer reach the fragment through them.
        view2131296311.setOnClickListener(null);
        view2131296311 = null;
        view2131296847.setOnClickListener(null);
        view2131296847 = null;
        view2131296795.setOnClickListener(null);
        view2131296795 = null;
    }
}
