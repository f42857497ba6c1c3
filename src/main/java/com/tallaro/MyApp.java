package com.tallaro;

import android.app.Application;
import android.content.Context;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * The application: sets up the libraries and holds the device location.
 */
public class MyApp extends Application {
    private static MyApp instance;
    private static BDLocation location;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        BGASwipeBackHelper.init(this, null);
        // The setting names the city the device is in; unset, the city stays unknown.
        location = new BDLocation(System.getProperty("tallaro.location.city"));
        Glide.get(this).getRegistry().prepend(String.class, InputStream.class, new ImageHostLoaderFactory());
    }

    /**
     * Loads the server's uploaded images ("http://any-host/UpLoadFile/...") from the image host
     * that the setting names when the image is loaded (it may be set after the app started).
     */
    private static class ImageHostLoaderFactory implements ModelLoaderFactory<String, InputStream> {

        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory factory) {
            final ModelLoader<GlideUrl, InputStream> http = factory.build(GlideUrl.class, InputStream.class);
            return new ModelLoader<String, InputStream>() {
                @Override
                public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
                    String host = System.getProperty("tallaro.image.host");
                    String url = (host.endsWith("/") ? host : host + "/") + model.substring(model.indexOf("UpLoadFile/"));
                    return http.buildLoadData(new GlideUrl(url), width, height, options);
                }

                @Override
                public boolean handles(String model) {
                    return System.getProperty("tallaro.image.host") != null && model.startsWith("http")
                            && model.contains("/UpLoadFile/");
                }
            };
        }

        @Override
        public void teardown() {
        }
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getApplication() {
        return instance;
    }

    public static BDLocation getLocation() {
        return location;
    }

    /**
     * Closes every open screen.
     */
    public void exit() {
        ActivityUtils.finishAllActivities();
    }
}
