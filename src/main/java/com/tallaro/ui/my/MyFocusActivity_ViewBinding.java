/*
 * Connects MyFocusActivity's view fields to views found by id and routes clicks on both tab texts
 * to onViewClicked. The constructor looks up each required view and casts it to its field type. It
 * stores the two clickable views so unbind can detach their listeners. Unbind nulls every field,
 * and a second call throws.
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

public class MyFocusActivity_ViewBinding implements Unbinder {
  private MyFocusActivity target;

  private View tvMyFocusView;
  private View tvFoucsMeView;

  @UiThread
  public MyFocusActivity_ViewBinding(MyFocusActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFocusActivity_ViewBinding(final MyFocusActivity target, View source) {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // This view is both a field and a click target, so it is found once, cast separately and kept
    // in tvMyFocusView.
    view = Utils.findRequiredView(source, R.id.tv_my_focus, "field 'tvMyFocus' and method 'onViewClicked'");
    target.tvMyFocus = Utils.castView(view, R.id.tv_my_focus, "field 'tvMyFocus'", TextView.class);
    tvMyFocusView = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks before
    // onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_foucs_me, "field 'tvFoucsMe' and method 'onViewClicked'");
    target.tvFoucsMe = Utils.castView(view, R.id.tv_foucs_me, "field 'tvFoucsMe'", TextView.class);
    tvFoucsMeView = view;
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
    MyFocusActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.backImg = null;
    target.fakeStatusBar = null;
    target.tvMyFocus = null;
    target.lineOne = null;
    target.tvFoucsMe = null;
    target.lineTwo = null;

    // Listeners are detached so the kept views no longer call back into the activity.
    tvMyFocusView.setOnClickListener(null);
    tvMyFocusView = null;
    tvFoucsMeView.setOnClickListener(null);
    tvFoucsMeView = null;
  }
}
