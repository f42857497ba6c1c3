/*
 * Connects MeLookWhoFragment's list and refresh layout to views under the given root, and clears
 * both fields in unbind.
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

public class MeLookWhoFragment_ViewBinding implements Unbinder {
  private MeLookWhoFragment target;

  @UiThread
  public MeLookWhoFragment_ViewBinding(MeLookWhoFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not of the expected type.
    target.lookWhoRv = Utils.findRequiredViewAsType(source, R.id.look_who_rv, "field 'lookWhoRv'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeLoadMoreLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeLookWhoFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookWhoRv = null;
    target.swiperefreshlayout = null;
  }
}
