/*
 * Fills the fragment's two view fields from the inflated layout by id and clears them again on
 * unbind. The constructor looks up each view as a required view of the given type, so a missing id
 * fails at bind time. unbind can run once per binding.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaro.android.R;
import com.tallaro.widget.SwipeLoadMoreLayout;

public class WhoLookMeFragment_ViewBinding implements Unbinder {
  private WhoLookMeFragment target;

  @UiThread
  public WhoLookMeFragment_ViewBinding(WhoLookMeFragment target, View source) {
    this.target = target;

    target.lookWhoRv = Utils.findRequiredViewAsType(source, R.id.look_who_rv, "field 'lookWhoRv'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeLoadMoreLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhoLookMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind call throw instead of silently doing nothing.
    this.target = null;

    target.lookWhoRv = null;
    target.swiperefreshlayout = null;
  }
}
