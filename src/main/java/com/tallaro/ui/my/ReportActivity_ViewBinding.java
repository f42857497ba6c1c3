/*
 * Binds ReportActivity's RecyclerView and title text by id and routes clicks on the back title and
 * submit button to onClick through debouncing listeners. unbind clears the two fields and both
 * listeners and throws if it runs twice.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * These two views have click handlers but no field in the activity, so they are kept here only
   * for unbind.
   */
  private View view7f090037;

  private View view7f090188;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.reportRecyclerview = Utils.findRequiredViewAsType(source, R.id.report_recyclerview, "field 'reportRecyclerview'", RecyclerView.class);
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'tvCenterText'", TextView.class);
    // The error text names only the method because no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.base_title, "method 'onClick'");
    view7f090037 = view;
    // Both listeners call the same onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_submit_btn, "method 'onClick'");
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportRecyclerview = null;
    target.tvCenterText = null;

    // Detaching the listeners drops their captured reference to the activity.
    view7f090037.setOnClickListener(null);
    view7f090037 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
  }
}
