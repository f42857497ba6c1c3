/*
 * Connects NickNameActivity to its layout. It binds the center text, the save text and the edit
 * field by id, and sends clicks on both the save text and the title view to onViewClicked, which
 * tells them apart by view id. The title view has no field in the activity, so only its listener
 * is set. unbind nulls the three fields, detaches both listeners, and throws IllegalStateException
 * if called a second time.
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
import com.tallaro.widget.ClearEditText;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  /**
   * Title view, kept only so unbind can detach its listener.
   */
  private View view2131296311;

  /**
   * Save text view, also stored in rightText.
   */
  private View view2131296847;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // When no root is given, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_txt, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.tv_right_txt, "field 'rightText'", TextView.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'nickName'", ClearEditText.class);
    // base_title has no matching field, so only its click is wired here.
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
    NickNameActivity target = this.target;
    // target also marks whether the views are still bound; it is nulled next, so a repeated unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.rightText = null;
    target.nickName = null;

    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
