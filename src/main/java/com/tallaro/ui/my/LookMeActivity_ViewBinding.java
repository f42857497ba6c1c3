/*
 * Connects LookMeActivity's annotated fields to the views in its layout and sends clicks on the
 * back image and both tabs to onViewClicked. unbind undoes both steps: it clears every field and
 * detaches each listener, and it may run only once.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;

public class LookMeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private LookMeActivity target;

  /**
   * Holds the back image view, so unbind can detach the click listener set on it.
   */
  private View view2131296303;

  /**
   * Holds the first tab's text view, so its listener can be removed in unbind.
   */
  private View view2131296857;

  /**
   * Holds the second tab's text view, so its listener can be removed in unbind.
   */
  private View view2131296836;

  @UiThread
  public LookMeActivity_ViewBinding(LookMeActivity target) {
    // The one-argument form looks up every view under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookMeActivity_ViewBinding(final LookMeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted description names the
    // field in the error message.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view2131296303 = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    view = Utils.findRequiredView(source, R.id.tv_who_look_me, "field 'tvWhoLookMe' and method 'onViewClicked'");
    target.tvWhoLookMe = Utils.castView(view, R.id.tv_who_look_me, "field 'tvWhoLookMe'", TextView.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_me_look_who, "field 'tvMeLookWho' and method 'onViewClicked'");
    target.tvMeLookWho = Utils.castView(view, R.id.tv_me_look_who, "field 'tvMeLookWho'", TextView.class);
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookMeActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.backImg = null;
    target.fakeStatusBar = null;
    target.tvWhoLookMe = null;
    target.lineOne = null;
    target.tvMeLookWho = null;
    target.lineTwo = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and with them
    // the activity, reachable.
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
  }
}
