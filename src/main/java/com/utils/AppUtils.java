/*
 * Reads the installed version name and whether the device has a connected active network, falling
 * back to "" or false instead of throwing.
 */
package com.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 应用信息、网络状态
 */
public class AppUtils {

    /**
     * 当前版本名（取不到时返回 ""）
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // A package may declare no versionName, so null is also turned into "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkConnected(Context context) {
        // The system service is looked up on the application context, and a missing service counts
        // as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which also counts as offline.
        return info != null && info.isConnected();
    }
}
