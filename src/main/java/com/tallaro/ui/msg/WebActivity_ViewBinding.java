/*
 * Binds WebActivity's WebView and two text views by id, from the window's decor view or from a
 * given root. It also attaches a debounced click on base_title that calls onViewClicked. unbind
 * clears the fields and detaches that listener, so the clicked view is kept in baseTitleView.
 */
package com.tallaro.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;
import com.tencent.smtt.sdk.WebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View baseTitleView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.recharge_rul_web_view = Utils.findRequiredViewAsType(source, R.id.recharge_rul_web_view, "field 'recharge_rul_web_view'", WebView.class);
    // base_title is found once as a plain View, so the same object is cast into the field and also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = Utils.castView(view, R.id.base_title, "field 'baseTitle'", TextView.class);
    baseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'tvCenterText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields and the listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recharge_rul_web_view = null;
    target.baseTitle = null;
    target.tvCenterText = null;

    baseTitleView.setOnClickListener(null);
    baseTitleView = null;
  }
}
