/*
 * Connects MyPhotoListOtherActivity to the shared photo-list layout. It finds the title, center
 * text, right text and grid by id, assigns them to the activity's fields, and makes title taps
 * call onViewClicked through a debouncing listener. unbind nulls the fields, removes that
 * listener, and throws IllegalStateException if it is called a second time.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;

public class MyPhotoListOtherActivity_ViewBinding implements Unbinder {
  private MyPhotoListOtherActivity target;

  /**
   * Title view, held only so unbind can remove its listener.
   */
  private View view2131296311;

  @UiThread
  public MyPhotoListOtherActivity_ViewBinding(MyPhotoListOtherActivity target) {
    // With no root given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPhotoListOtherActivity_ViewBinding(final MyPhotoListOtherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = Utils.castView(view, R.id.base_title, "field 'baseTitle'", TextView.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'tvCenterText'", TextView.class);
    target.tvRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
    target.photoListRv = Utils.findRequiredViewAsType(source, R.id.photo_list_rv, "field 'photoListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPhotoListOtherActivity target = this.target;
    // target also marks whether the views are still bound; it is nulled next, so a repeated unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.tvCenterText = null;
    target.tvRightTxt = null;
    target.photoListRv = null;

    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
