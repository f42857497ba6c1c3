/*
 * Loads an image URL into an ImageView through Glide, showing the launcher icon while it loads and
 * again if the load fails; the request follows the given context's lifecycle.
 */
package com.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaro.android.R;

/**
 * Glide 图片加载
 */
public class GlideUtil {

    /**
     * 加载网络图片，加载中/失败时显示默认图
     */
    public static void loadImageWithRequestOptions(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
