/*
 * Wires the activity's two buttons from a root view, by default the window's decor view. A single
 * unbind undoes it. If a view is missing or is not a Button, the constructor throws and names the
 * field in the message.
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

/**
 * Binds both sex buttons; each is a field and routes its click to onViewClicked.
 */
public class ChooseSexActivity_ViewBinding implements Unbinder {
  private ChooseSexActivity target;

  /**
   * Kept only so unbind can remove the male button's listener.
   */
  private View view2131296539;

  /**
   * Kept only so unbind can remove the female button's listener.
   */
  private View view2131296414;

  @UiThread
  public ChooseSexActivity_ViewBinding(ChooseSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSexActivity_ViewBinding(final ChooseSexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.male_btn, "field 'maleBtn' and method 'onViewClicked'");
    target.maleBtn = Utils.castView(view, R.id.male_btn, "field 'maleBtn'", Button.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.female_btn, "field 'femaleBtn' and method 'onViewClicked'");
    target.femaleBtn = Utils.castView(view, R.id.female_btn, "field 'femaleBtn'", Button.class);
    view2131296414 = view;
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
    ChooseSexActivity target = this.target;
    // A second call finds target null and throws, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maleBtn = null;
    target.femaleBtn = null;

    // Removing the listeners stops later clicks from reaching the activity through the target that
    // each listener captured.
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
  }
}
