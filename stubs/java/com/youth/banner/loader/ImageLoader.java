/* Stand-in for com.youth.banner (Banner 1.x): only the members this app calls, written from the app's callers. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image into the ImageView the banner made for it.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
