/*
 * Finds RegisterBaseActivity's two buttons by id, stores them in its fields and attaches
 * debouncing listeners that call onViewClicked. unbind clears the fields and listeners and throws
 * if it is called twice.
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

public class RegisterBaseActivity_ViewBinding implements Unbinder {
  private RegisterBaseActivity target;

  /**
   * The two button views are kept only so unbind can detach their listeners.
   */
  private View view7f09009a;

  private View view7f090124;

  @UiThread
  public RegisterBaseActivity_ViewBinding(RegisterBaseActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterBaseActivity_ViewBinding(final RegisterBaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.father_btn, "field 'fatherBtn' and method 'onViewClicked'");
    target.fatherBtn = Utils.castView(view, R.id.father_btn, "field 'fatherBtn'", Button.class);
    view7f09009a = view;
    // Both listeners call the same onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_look_btn, "field 'meLookBtn' and method 'onViewClicked'");
    target.meLookBtn = Utils.castView(view, R.id.me_look_btn, "field 'meLookBtn'", Button.class);
    view7f090124 = view;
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
    RegisterBaseActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatherBtn = null;
    target.meLookBtn = null;

    // Detaching the listeners releases their captured reference to the activity.
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
  }
}
