/*
 * ButterKnife binding for ScreenActivity. The constructor finds each required view under a root
 * view and assigns the activity's TextView fields. It gives the seven clickable ids debounced
 * listeners that all call onViewClicked, and keeps those views so unbind can remove the listeners
 * and clear the fields. The lookups require the activity's layout to be in place before
 * construction.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;

public class ScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ScreenActivity target;

  /**
   * The views that got click listeners, kept only so unbind can detach them.
   */
  private View baseTitleView;
  private View rightTxtView;
  private View rvMarryView;
  private View rvWorkView;
  private View rvHeightView;
  private View rvBirthPlaceView;
  private View rvAgeView;

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    // base_title is both a bound field and a click target, so one lookup serves both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = Utils.castView(view, R.id.base_title, "field 'baseTitle'", TextView.class);
    baseTitleView = view;
    // A debouncing listener drops a click that arrives while another click is still being handled,
    // so onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_txt, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right_txt, "field 'rightText'", TextView.class);
    rightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workAreaTv = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'workAreaTv'", TextView.class);
    target.marriageTv = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'marriageTv'", TextView.class);
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'heightTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'ageTv'", TextView.class);
    target.identyTv = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'identyTv'", TextView.class);
    target.townTv = Utils.findRequiredViewAsType(source, R.id.et_town, "field 'townTv'", TextView.class);
    // The filter rows are bound only for clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.rv_marry, "method 'onViewClicked'");
    rvMarryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_work, "method 'onViewClicked'");
    rvWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_height, "method 'onViewClicked'");
    rvHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_birth_place, "method 'onViewClicked'");
    rvBirthPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_age, "method 'onViewClicked'");
    rvAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called only once; a second call finds target null and throws. Fields are cleared
   * before the listeners are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.centerText = null;
    target.rightText = null;
    target.workAreaTv = null;
    target.marriageTv = null;
    target.heightTv = null;
    target.ageTv = null;
    target.identyTv = null;
    target.townTv = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // inner classes.
    baseTitleView.setOnClickListener(null);
    baseTitleView = null;
    rightTxtView.setOnClickListener(null);
    rightTxtView = null;
    rvMarryView.setOnClickListener(null);
    rvMarryView = null;
    rvWorkView.setOnClickListener(null);
    rvWorkView = null;
    rvHeightView.setOnClickListener(null);
    rvHeightView = null;
    rvBirthPlaceView.setOnClickListener(null);
    rvBirthPlaceView = null;
    rvAgeView.setOnClickListener(null);
    rvAgeView = null;
  }
}
