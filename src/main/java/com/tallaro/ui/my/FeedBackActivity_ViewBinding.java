/*
 * Fills FeedBackActivity's view fields from a root view, by default the window's decor view.
 * Clicks on the submit button and the title go to onViewClicked. A missing or wrongly typed view
 * makes the constructor throw with the quoted field description. unbind is allowed once; it nulls
 * the three fields and removes both listeners.
 */
package com.tallaro.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaro.android.R;

/**
 * Binds the feedback text and the submit button; base_title is bound for its click only.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind can remove the submit button's listener.
   */
  private View view2131296745;

  /**
   * Kept for the base_title listener; no activity field holds this view.
   */
  private View view2131296311;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
    target.feedbackEv = Utils.findRequiredViewAsType(source, R.id.feedback_ev, "field 'feedbackEv'", EditText.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeat call throw at the check above.
    this.target = null;

    target.centerText = null;
    target.feedbackEv = null;
    target.submitBtn = null;

    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
