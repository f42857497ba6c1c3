package com.tallaro;

import android.app.Application;
import android.content.Context;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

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
