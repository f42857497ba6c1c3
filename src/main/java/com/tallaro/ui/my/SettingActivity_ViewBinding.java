/*
 * Wires a SettingActivity to its layout with Butter Knife. The constructor looks up each required
 * view by id and stores it in the activity's fields. It routes clicks on five views to the
 * activity's onViewClicked and keeps those views in its own fields. unbind undoes both steps. The
 * two-argument constructor must run on the UI thread before the activity uses a bound field.
 * unbind works only once and throws once the target has been cleared.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;
import com.tallaro.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * The view fields hold the clicked views, each set once in the constructor, so unbind can detach
   * their listeners after the activity's fields are nulled.
   */
  private View view2131296865;

  private View view2131296590;

  private View view2131296272;

  private View view2131296406;

  private View view2131296311;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The search root is the window's decor view, so the activity's content must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view is of another
    // type; the quoted text names the field in that error.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'rightTxt'", TextView.class);
    // One lookup serves both bindings: the view is cast to RelativeLayout for the field, and the
    // same instance gets the click listener.
    view = Utils.findRequiredView(source, R.id.update_pwd_ray, "field 'updatePwdRay' and method 'onViewClicked'");
    target.updatePwdRay = Utils.castView(view, R.id.update_pwd_ray, "field 'updatePwdRay'", RelativeLayout.class);
    view2131296865 = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just passed on, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opinion_ray, "field 'opinionRay' and method 'onViewClicked'");
    target.opinionRay = Utils.castView(view, R.id.opinion_ray, "field 'opinionRay'", RelativeLayout.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_ray, "field 'aboutUsRay' and method 'onViewClicked'");
    target.aboutUsRay = Utils.castView(view, R.id.about_us_ray, "field 'aboutUsRay'", RelativeLayout.class);
    view2131296272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_ray, "field 'exitRay' and method 'onViewClicked'");
    target.exitRay = Utils.castView(view, R.id.exit_ray, "field 'exitRay'", RelativeLayout.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchButton'", SwitchButton.class);
    // base_title gets only a click binding and no field, so unbind clears just its listener.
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
    // Read into a local first so the null check and the clearing below work on the same reference.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later unbind call fails at the check above instead of
    // running twice.
    this.target = null;

    target.centerText = null;
    target.rightTxt = null;
    target.updatePwdRay = null;
    target.opinionRay = null;
    target.aboutUsRay = null;
    target.exitRay = null;
    target.switchButton = null;

    // Removing the listeners drops the anonymous click classes, which hold the activity through
    // the captured target.
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296272.setOnClickListener(null);
    view2131296272 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
