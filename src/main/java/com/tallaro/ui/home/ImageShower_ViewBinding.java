/*
 * ButterKnife binding for ImageShower: the constructor stores show_img from the given root, or
 * from the decor view in the one-argument form, in showImg, and unbind clears it.
 */
package com.tallaro.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaro.android.R;

public class ImageShower_ViewBinding implements Unbinder {
  private ImageShower target;

  @UiThread
  public ImageShower_ViewBinding(ImageShower target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageShower_ViewBinding(ImageShower target, View source) {
    this.target = target;

    target.showImg = Utils.findRequiredViewAsType(source, R.id.show_img, "field 'showImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageShower target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImg = null;
  }
}
