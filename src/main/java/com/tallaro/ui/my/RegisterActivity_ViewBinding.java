/*
 * Finds each view RegisterActivity uses by id, casts it and stores it in the activity's fields. It
 * also attaches click listeners that forward the back title, send-code and register buttons to
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners, and it may
 * run only once.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; becoming null afterwards is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f090037;

  private View view7f090130;

  private View view7f090182;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit source, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = Utils.castView(view, R.id.base_title, "field 'baseTitle'", TextView.class);
    view7f090037 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'tvCenterText'", TextView.class);
    target.tvRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
    target.phoneEv = Utils.findRequiredViewAsType(source, R.id.phone_ev, "field 'phoneEv'", EditText.class);
    target.pwdEv = Utils.findRequiredViewAsType(source, R.id.pwd_ev, "field 'pwdEv'", EditText.class);
    target.etValidateCode = Utils.findRequiredViewAsType(source, R.id.msg_code_ev, "field 'etValidateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.msg_code_btn, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.msg_code_btn, "field 'btnSendCode'", Button.class);
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
  }

  /**
   * Nulls the fields, then detaches the listeners; a repeat call throws because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.tvCenterText = null;
    target.tvRightTxt = null;
    target.phoneEv = null;
    target.pwdEv = null;
    target.etValidateCode = null;
    target.btnSendCode = null;
    target.registerBtn = null;
    target.register = null;

    // Removing each listener drops its captured reference to the activity, so the views no longer
    // keep it reachable.
    view7f090037.setOnClickListener(null);
    view7f090037 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
  }
}
