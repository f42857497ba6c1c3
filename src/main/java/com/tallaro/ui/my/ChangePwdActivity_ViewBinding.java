/*
 * Connects ChangePwdActivity's view fields to views found under a root view, and sends clicks on
 * two views to its onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. A lookup throws if a required view is missing or has the wrong type, and the quoted
 * description goes into the message. unbind undoes the work and may run only once per binding.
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

/**
 * Binds the two password fields and the confirm button; base_title is bound for its click only.
 */
public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Holds the confirm button so unbind can detach its listener.
   */
  private View view2131296370;

  /**
   * Holds the base_title view so unbind can detach its listener; no activity field refers to this
   * view.
   */
  private View view2131296311;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
    target.newPwdEv = Utils.findRequiredViewAsType(source, R.id.new_pwd_ev, "field 'newPwdEv'", EditText.class);
    target.confirmPwdEv = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_ev, "field 'confirmPwdEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    view2131296370 = view;
    // Both listeners call the same onViewClicked, which must tell the views apart by id; the
    // debouncing base drops rapid repeat clicks.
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
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above.
    this.target = null;

    target.centerText = null;
    target.newPwdEv = null;
    target.confirmPwdEv = null;
    target.confirmBtn = null;

    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
