/*
 * Sets PayActivity's four view fields from a root view, the window's decor view by default. Clicks
 * on the pay button and the title go to onViewClicked, which tells them apart by id. Lookup throws
 * an exception naming the field if a view is missing or has the wrong type. unbind runs once and
 * clears both the fields and the listeners.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;

/**
 * Binds the price, the WeChat choice and the pay button; base_title is bound for its click only.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept so unbind can remove the pay button's listener.
   */
  private View view2131296600;

  private View view2131296311;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // wxPayRb gets no listener; onViewClicked only reads whether it is checked.
    target.wxPayRb = Utils.findRequiredViewAsType(source, R.id.wx_pay_rb, "field 'wxPayRb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_title, "method 'onViewClicked'");
    view2131296311 = view;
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
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.centerText = null;
    target.priceTv = null;
    target.wxPayRb = null;
    target.payBtn = null;

    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
