/*
 * Connects MemberBuyActivity's annotated fields to the views in its layout and sends clicks on the
 * title and the buy button to onViewClicked. unbind clears every field and detaches both
 * listeners, and a second call throws.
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

public class MemberBuyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value marks the bindings as already cleared.
   */
  private MemberBuyActivity target;

  /**
   * Holds the title view, so unbind can detach its click listener.
   */
  private View view2131296311;

  /**
   * Holds the buy button, so unbind can detach its click listener.
   */
  private View view2131296335;

  @UiThread
  public MemberBuyActivity_ViewBinding(MemberBuyActivity target) {
    // Looks up the views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberBuyActivity_ViewBinding(final MemberBuyActivity target, View source) {
    this.target = target;

    View view;
    // The title view is both stored in a field and made clickable. A missing id throws with this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = Utils.castView(view, R.id.base_title, "field 'baseTitle'", TextView.class);
    view2131296311 = view;
    // Debounced, so a quick double tap on the title runs finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'rightTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", Button.class);
    view2131296335 = view;
    // Debounced, so a double tap on the buy button opens PayActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_red_rule = Utils.findRequiredViewAsType(source, R.id.tv_red_rule, "field 'tv_red_rule'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberBuyActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.centerText = null;
    target.rightTxt = null;
    target.buyBtn = null;
    target.tv_red_rule = null;
    target.priceTv = null;

    // Detaching the listeners stops the views from keeping the activity reachable through them.
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
