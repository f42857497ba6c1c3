/*
 * Binds MyMemberActivity's annotated fields to views in its window and routes clicks on base_title
 * and buy_btn to onViewClicked. Those two views are kept so unbind can detach their listeners and
 * clear the fields.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;

public class MyMemberActivity_ViewBinding implements Unbinder {
  private MyMemberActivity target;

  private View baseTitleClickView;

  private View buyBtnClickView;

  /**
   * Searches the activity's whole window starting at its decor view, so the content layout must
   * already be set when this runs.
   */
  @UiThread
  public MyMemberActivity_ViewBinding(MyMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMemberActivity_ViewBinding(final MyMemberActivity target, View source) {
    this.target = target;

    // base_title is both a field and a click target, so it is found untyped, cast, and kept for
    // unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = Utils.castView(view, R.id.base_title, "field 'baseTitle'", TextView.class);
    baseTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // rightTxt is bound without a listener, since the activity's OnClick lists only base_title and
    // buy_btn.
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'rightTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", Button.class);
    buyBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called twice; otherwise it clears the five fields and removes both debounced
   * listeners, each of which holds the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.centerText = null;
    target.priceTv = null;
    target.rightTxt = null;
    target.buyBtn = null;

    baseTitleClickView.setOnClickListener(null);
    baseTitleClickView = null;
    buyBtnClickView.setOnClickListener(null);
    buyBtnClickView = null;
  }
}
