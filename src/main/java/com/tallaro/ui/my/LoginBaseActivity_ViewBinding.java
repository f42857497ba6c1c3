/*
 * Binds the three buttons of LoginBaseActivity to its fields and routes each button's clicks to
 * onViewClicked through a debouncing listener. Each View is both stored in the activity and kept
 * here, so unbind can null the fields and detach the listeners.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;

public class LoginBaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, so a second unbind throws IllegalStateException.
   */
  private LoginBaseActivity target;

  /**
   * This field and the next two hold the browse, login and register buttons in that order, for use
   * in unbind only.
   */
  private View view2131296325;

  private View view2131296531;

  private View view2131296642;

  @UiThread
  public LoginBaseActivity_ViewBinding(LoginBaseActivity target) {
    // Uses the decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBaseActivity_ViewBinding(final LoginBaseActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a Button, throws at once with an error naming the field
    // and method from the quoted text.
    view = Utils.findRequiredView(source, R.id.browse_btn, "field 'browseBtn' and method 'onViewClicked'");
    target.browseBtn = Utils.castView(view, R.id.browse_btn, "field 'browseBtn'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    view2131296642 = view;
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
    LoginBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.browseBtn = null;
    target.loginBtn = null;
    target.registerBtn = null;

    // Removing each listener drops the activity reference held by its anonymous listener.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
  }
}
