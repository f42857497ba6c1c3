/*
 * Binds the eight views LoginActivity declares and sends clicks on five of them, the title, login
 * button, register, forgot-password and WeChat texts, to onViewClicked. Each clickable view is
 * also kept in its own field so unbind can detach its listener, while rightTxt, phoneEv and pwdEv
 * are bound as fields only. unbind clears every field and listener and can succeed only once per
 * binding.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a repeated unbind finds null and throws.
   */
  private LoginActivity target;

  /**
   * This field and the next four hold, in order, the title, login button, register text,
   * forgot-password text and WeChat text, so unbind can remove their listeners.
   */
  private View view2131296311;

  private View view2131296531;

  private View view2131296643;

  private View view2131296427;

  private View view2131296884;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the content layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not the
    // stated class. The quoted description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = Utils.castView(view, R.id.base_title, "field 'baseTitle'", TextView.class);
    view2131296311 = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id. The
    // debouncing base ignores a click that comes while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'rightTxt'", TextView.class);
    target.phoneEv = Utils.findRequiredViewAsType(source, R.id.phone_ev, "field 'phoneEv'", EditText.class);
    target.pwdEv = Utils.findRequiredViewAsType(source, R.id.pwd_ev, "field 'pwdEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forgetTv' and method 'onViewClicked'");
    target.forgetTv = Utils.castView(view, R.id.forget_tv, "field 'forgetTv'", TextView.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_tv, "field 'wechatTv' and method 'onViewClicked'");
    target.wechatTv = Utils.castView(view, R.id.wechat_tv, "field 'wechatTv'", TextView.class);
    view2131296884 = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.rightTxt = null;
    target.phoneEv = null;
    target.pwdEv = null;
    target.loginBtn = null;
    target.registerTv = null;
    target.forgetTv = null;
    target.wechatTv = null;

    // Listeners are cleared in the same order they were set and the references are then dropped,
    // so no view keeps the activity reachable through them.
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
  }
}
