/*
 * Binds MsgDetailActivity's two text views by id, either from the activity window's decor view or
 * from a given root, and clears them again on unbind.
 */
package com.tallaro.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaro.android.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is absent or the view has another
    // type.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.tv_center_text, "field 'centerText'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailActivity target = this.target;
    // unbind can run only once, because target is cleared before the fields are, so a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.content_tv = null;
  }
}
