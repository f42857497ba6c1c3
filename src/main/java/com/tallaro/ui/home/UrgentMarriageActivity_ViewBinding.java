/*
 * Links UrgentMarriageActivity's view fields to the views found under a root view, looking each
 * one up by id. Clicks on baseTitle, rightText and sendMarries are sent to onViewClicked. unbind
 * sets the fields to null and removes the click listeners, and it can run only once.
 */
package com.tallaro.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;
import com.tallaro.widget.SwipeLoadMoreLayout;

public class UrgentMarriageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call then finds null and throws.
   */
  private UrgentMarriageActivity target;

  /**
   * The three clickable views are held here so unbind can remove their listeners.
   */
  private View view2131296311;

  private View view2131296847;

  private View view2131296490;

  @UiThread
  public UrgentMarriageActivity_ViewBinding(UrgentMarriageActivity target) {
    // When only the activity is given, its window's decor view is used as the root for all
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UrgentMarriageActivity_ViewBinding(final UrgentMarriageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = Utils.castView(view, R.id.base_title, "field 'baseTitle'", TextView.class);
    view2131296311 = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after one it has just
    // handled, then passes each accepted click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_txt, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right_txt, "field 'rightText'", TextView.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeLoadMoreLayout.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_send_marries, "field 'sendMarries' and method 'onViewClicked'");
    target.sendMarries = Utils.castView(view, R.id.iv_send_marries, "field 'sendMarries'", ImageView.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UrgentMarriageActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.centerText = null;
    target.rightText = null;
    target.recyclerView = null;
    target.swiperefreshlayout = null;
    target.tv_data = null;
    target.sendMarries = null;

    // Removing the listeners ensures these views no longer hold a path back to the activity
    // through onViewClicked.
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
