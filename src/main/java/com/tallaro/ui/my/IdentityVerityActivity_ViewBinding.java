/*
 * Connects IdentityVerityActivity's fields to views in its layout and routes clicks on the three
 * photo slots, the confirm button and the title to onViewClicked. The constructor finds each view
 * by ID and casts it where a field needs it. For clickable views it installs a debouncing listener
 * and keeps the view for unbind. unbind clears the seven fields and the five listeners, and throws
 * if called a second time.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;

public class IdentityVerityActivity_ViewBinding implements Unbinder {
  private IdentityVerityActivity target;

  private View ivPositiveClickView;
  private View ivReverseClickView;
  private View ivPositiveHandClickView;
  private View btnSureClickView;
  private View baseTitleClickView;

  @UiThread
  public IdentityVerityActivity_ViewBinding(IdentityVerityActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityVerityActivity_ViewBinding(final IdentityVerityActivity target, View source) {
    this.target = target;

    View view;
    // The title text and the two input fields are only bound to fields; they get no listener.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etIdcardNum = Utils.findRequiredViewAsType(source, R.id.et_idcard_num, "field 'etIdcardNum'", EditText.class);
    // Each photo slot is both a field and a click target. A missing ID throws with this
    // description instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_positive, "field 'ivPositive' and method 'onViewClicked'");
    target.ivPositive = Utils.castView(view, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    ivPositiveClickView = view;
    // The debounced listener makes a fast double tap open only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'ivReverse' and method 'onViewClicked'");
    target.ivReverse = Utils.castView(view, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
    ivReverseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positive_hand, "field 'ivPositiveHand' and method 'onViewClicked'");
    target.ivPositiveHand = Utils.castView(view, R.id.iv_positive_hand, "field 'ivPositiveHand'", ImageView.class);
    ivPositiveHandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title view is only a click target. The activity has no field for it, so it is found
    // without a cast.
    view = Utils.findRequiredView(source, R.id.base_title, "method 'onViewClicked'");
    baseTitleClickView = view;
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
    IdentityVerityActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.etUserName = null;
    target.etIdcardNum = null;
    target.ivPositive = null;
    target.ivReverse = null;
    target.ivPositiveHand = null;
    target.btnSure = null;

    // Removing the listeners ends the views' references to the activity, which the anonymous
    // listeners hold.
    ivPositiveClickView.setOnClickListener(null);
    ivPositiveClickView = null;
    ivReverseClickView.setOnClickListener(null);
    ivReverseClickView = null;
    ivPositiveHandClickView.setOnClickListener(null);
    ivPositiveHandClickView = null;
    btnSureClickView.setOnClickListener(null);
    btnSureClickView = null;
    baseTitleClickView.setOnClickListener(null);
    baseTitleClickView = null;
  }
}
