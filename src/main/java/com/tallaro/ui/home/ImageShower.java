/*
 * Full-screen image viewer: onCreate binds show_img and has GlideUtil load the "url" extra into
 * it, and any touch closes the screen.
 */
package com.tallaro.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallaro.android.R;
import com.utils.GlideUtil;

public class ImageShower extends Activity {
  @BindView(R.id.show_img)
  ImageView showImg;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.imageshower);
    ButterKnife.bind(this);
    GlideUtil.loadImageWithRequestOptions(this, getIntent().getExtras().getString("url"),
        showImg);
  }

  /**
   * Returns true to consume the touch after finishing.
   */
  @Override public boolean onTouchEvent(MotionEvent event) {
    finish();

    return true;
  }
}
