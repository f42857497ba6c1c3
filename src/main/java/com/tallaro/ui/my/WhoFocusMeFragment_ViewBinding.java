/*
 * Fills WhoFocusMeFragment's list and refresh-layout fields from the given root view and sets them
 * to null again in unbind, which throws if called a second time. No click listeners are set, so
 * there are no views to detach.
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

public class WhoFocusMeFragment_ViewBinding implements Unbinder {
  private WhoFocusMeFragment target;

  @UiThread
  public WhoFocusMeFragment_ViewBinding(WhoFocusMeFragment target, View source) {
    // The fragment's layout must already be inflated into source; each lookup throws if its id is
    // missing or the view's type does not match.
    this.target = target;

    target.lookWhoRv = Utils.findRequiredViewAsType(source, R.id.look_who_rv, "field 'lookWhoRv'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeLoadMoreLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhoFocusMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookWhoRv = null;
    target.swiperefreshlayout = null;
  }
}
