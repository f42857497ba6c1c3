/*
 * Binds HomeListActivity's views for ButterKnife. The constructor looks up each required id in the
 * given root, stores the views in the activity's fields, and routes clicks on base_title and
 * tv_right_txt to onViewClicked through debouncing listeners. The one-argument constructor uses
 * the window's decor view as the root, so the content layout must already be set. unbind clears
 * the fields and detaches both listeners, and a second call throws.
 */
package com.tallaro.ui.home;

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

public class HomeListActivity_ViewBinding implements Unbinder {
  private HomeListActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View baseTitleView;
  private View tvRightTxtView;

  @UiThread
  public HomeListActivity_ViewBinding(HomeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeListActivity_ViewBinding(final HomeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, and castView
    // fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = Utils.castView(view, R.id.base_title, "field 'baseTitle'", TextView.class);
    baseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_txt, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right_txt, "field 'rightText'", TextView.class);
    tvRightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeLoadMoreLayout.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.baseTitle = null;
    target.centerText = null;
    target.rightText = null;
    target.recyclerView = null;
    target.swiperefreshlayout = null;
    target.tv_data = null;

    baseTitleView.setOnClickListener(null);
    baseTitleView = null;
    tvRightTxtView.setOnClickListener(null);
    tvRightTxtView = null;
  }
}
