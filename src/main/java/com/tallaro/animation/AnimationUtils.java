package com.tallaro.animation;

import android.view.View;

/**
 * A static helper that accepts a switcher view and a close flag.
 */
public class AnimationUtils {

    public static void rotateSwitcherIcon(View switcher,boolean isClose) {
    }
}
