/* Stand-in for com.youth.banner (Banner 1.x): only the members this app calls, written from the app's callers. */
package com.youth.banner;

/**
 * Page change animations for {@link Banner#setBannerAnimation(Transformer)}.
 */
public enum Transformer {
    /** The ViewPager's own slide. */
    Default
}
