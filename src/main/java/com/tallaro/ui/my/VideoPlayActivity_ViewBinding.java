/*
 * Binds VideoPlayActivity's four @BindView fields from its layout and routes clicks on base_title
 * and tv_right_txt to onViewClicked. unbind nulls the fields and removes both listeners.
 * Construction must run on the UI thread after the layout is set. unbind works once only and
 * throws on a second call.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.CustomView.MyJzvdStd;
import com.tallaro.android.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view2131296311;

  private View view2131296847;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // The window's decor view is the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // base_title is both a field and a click target, so one lookup serves both, and the same view
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = Utils.castView(view, R.id.base_title, "field 'baseTitle'", TextView.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'tvCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_txt, "field 'tvRightTxt' and method 'onViewClicked'");
    // tv_right_txt is cast to ImageView to match the activity's field; a view of another type in
    // the layout makes this throw.
    target.tvRightTxt = Utils.castView(view, R.id.tv_right_txt, "field 'tvRightTxt'", ImageView.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", MyJzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the null check above.
    this.target = null;

    target.baseTitle = null;
    target.tvCenterText = null;
    target.tvRightTxt = null;
    target.videoplayer = null;

    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
  }
}
