/*
 * Connects FindPwdActivity's annotated fields to views in its layout and routes clicks on four of
 * them to onViewClicked. The constructor finds each view by ID and casts it to the field's type.
 * For clickable views it also installs a debouncing listener and keeps the view so unbind can
 * detach it later. unbind clears the target's fields and listeners; a second call throws because
 * target is already null.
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

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View baseTitleClickView;
  private View msgCodeBtnClickView;
  private View confirmBtnClickView;
  private View callPhoneTvClickView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // If the ID is absent from the layout, findRequiredView throws with this description of the
    // field and method instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = Utils.castView(view, R.id.base_title, "field 'baseTitle'", TextView.class);
    baseTitleClickView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on a button sends one
    // request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rightTxt and the edit texts are only found and cast. They get no click listener, so no click
    // view is kept for them.
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'rightTxt'", TextView.class);
    target.phoneEv = Utils.findRequiredViewAsType(source, R.id.phone_ev, "field 'phoneEv'", EditText.class);
    target.msgCodeEv = Utils.findRequiredViewAsType(source, R.id.msg_code_ev, "field 'msgCodeEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.msg_code_btn, "field 'msgCodeBtn' and method 'onViewClicked'");
    target.msgCodeBtn = Utils.castView(view, R.id.msg_code_btn, "field 'msgCodeBtn'", Button.class);
    msgCodeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdEv = Utils.findRequiredViewAsType(source, R.id.pwd_ev, "field 'pwdEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone_tv, "field 'callPhoneTv' and method 'onViewClicked'");
    target.callPhoneTv = Utils.castView(view, R.id.call_phone_tv, "field 'callPhoneTv'", TextView.class);
    callPhoneTvClickView = view;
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
    FindPwdActivity target = this.target;
    // The null check makes a second unbind fail loudly instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.rightTxt = null;
    target.phoneEv = null;
    target.msgCodeEv = null;
    target.msgCodeBtn = null;
    target.pwdEv = null;
    target.confirmBtn = null;
    target.callPhoneTv = null;

    // Removing the listeners ends the views' references to the activity, which the anonymous
    // listeners hold.
    baseTitleClickView.setOnClickListener(null);
    baseTitleClickView = null;
    msgCodeBtnClickView.setOnClickListener(null);
    msgCodeBtnClickView = null;
    confirmBtnClickView.setOnClickListener(null);
    confirmBtnClickView = null;
    callPhoneTvClickView.setOnClickListener(null);
    callPhoneTvClickView = null;
  }
}
