/*
 * Animates a view between a given screen rectangle and its own laid-out position by scaling and
 * translating from its top-left corner. enterAnimation jumps the view onto the rectangle and then
 * animates back to its normal scale and place, and exitAnimation animates from there out to the
 * rectangle and runs a callback at the end. Both take 300 ms and start a black ColorDrawable alpha
 * animation at the same time.
 */
package com.tallaro.animation;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class ActivityAnimationHelper {
    private static final String TAG = "ActivityAnimationHelper";
    //打开
    public static void enterAnimation(View imageView, float x, float y, float width,  float height) {
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        // Translation is the gap between the target point and the view's on-screen top-left, e.g.
        // target x 100 with the view at 40 gives 60.
        float transitionX = x - location[0];
        float transitionY = y - location[1];

        // Scale maps the view's size onto the target size, e.g. 200 over a 400-wide view gives
        // 0.5; the view must be laid out so its width and height are known.
        float mWidthScale = width / imageView.getWidth();
        float mHeightScale = height / imageView.getHeight();


        // A top-left pivot keeps that corner fixed while scaling, so the translation alone places
        // it on the target point.
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        imageView.setScaleX(mWidthScale);
        imageView.setScaleY(mHeightScale);
        imageView.setTranslationX(transitionX);
        imageView.setTranslationY(transitionY);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();

        // ViewPropertyAnimator starts by itself on the next frame, so no start call is needed.
        imageView.animate()
                .setDuration(300)
                .scaleX(1).scaleY(1)
                .translationX(0)
                .translationY(0)
                .setInterpolator(interpolator)
        ;
        ObjectAnimator bgAnim = ObjectAnimator.ofInt(new ColorDrawable(Color.BLACK), "alpha", 0, 255);
        bgAnim.setDuration(300);
        bgAnim.start();
    }

    //关闭

    /**
     * 背景透明
     *
     * @param imageView
     * @param x
     * @param y
     */
    public static void exitAnimation(View imageView, float x, float y, float width, float height, Runnable runnable) {
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        float transitionX = x - location[0];
        float transitionY = y - location[1];


        // Same derivation as enterAnimation, here used as the end values instead of the start
        // values.
        float mWidthScale = width / imageView.getWidth();
        float mHeightScale = height / imageView.getHeight();
        AccelerateInterpolator interpolator = new AccelerateInterpolator();


        Log.e(TAG, "mWidthScale "+mWidthScale+" mHeightScale "+mHeightScale);
        // The runnable runs on the UI thread once the animation ends, and not if it is cancelled.
        imageView.animate()
                .setDuration(300)
                .scaleX(mWidthScale).scaleY(mHeightScale)
                .translationX(transitionX)
                .translationY(transitionY)
                .setInterpolator(interpolator)
                .withEndAction(runnable)//监听动画结束函数
        ;
        ObjectAnimator bgAnim = ObjectAnimator.ofInt(new ColorDrawable(Color.BLACK), "alpha", 0);
        bgAnim.setDuration(300);
        bgAnim.start();
    }
}
