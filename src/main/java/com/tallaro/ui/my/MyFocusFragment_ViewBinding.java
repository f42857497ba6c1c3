/*
 * Connects MyFocusFragment's list and refresh layout fields to views in the given root, found by
 * id and cast to their types. unbind nulls both fields and throws if the bindings were already
 * cleared.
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

public class MyFocusFragment_ViewBinding implements Unbinder {
  private MyFocusFragment target;

  @UiThread
  public MyFocusFragment_ViewBinding(MyFocusFragment target, View source) {
    this.target = target;

    target.lookWhoRv = Utils.findRequiredViewAsType(source, R.id.look_who_rv, "field 'lookWhoRv'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeLoadMoreLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFocusFragment target = this.target;
    // target also marks whether binding is active, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookWhoRv = null;
    target.swiperefreshlayout = null;
  }
}
