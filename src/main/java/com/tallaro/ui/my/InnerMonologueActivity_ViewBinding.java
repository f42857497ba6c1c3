/*
 * Looks up the views InnerMonologueActivity needs, fills its four view fields, and routes clicks
 * on the title and the right-hand text to onViewClicked; unbind reverses all of it. The
 * one-argument constructor searches the activity's decor view, so the required lookups throw
 * unless the content layout is already set.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;

public class InnerMonologueActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. It is set to null there, so a second unbind
   * throws.
   */
  private InnerMonologueActivity target;

  /**
   * The right-hand text view, kept so unbind can remove its click listener.
   */
  private View view2131296847;

  /**
   * The title view, bound for clicks only, with no matching field in the activity.
   */
  private View view2131296311;

  @UiThread
  public InnerMonologueActivity_ViewBinding(InnerMonologueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InnerMonologueActivity_ViewBinding(final InnerMonologueActivity target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_txt, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right_txt, "field 'rightText'", TextView.class);
    view2131296847 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap on save is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.editorDetail = Utils.findRequiredViewAsType(source, R.id.id_editor_detail, "field 'editorDetail'", EditText.class);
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
    InnerMonologueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.rightText = null;
    target.tvTips = null;
    target.editorDetail = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listener classes.
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
