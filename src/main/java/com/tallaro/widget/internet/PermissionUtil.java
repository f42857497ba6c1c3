/*
 * Static helpers around Context.checkSelfPermission and Activity.requestPermissions. Any device
 * below Android M is treated as already holding every permission, since runtime permissions only
 * exist from M on.
 */
package com.tallaro.widget.internet;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

public class PermissionUtil {

    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求权限
     */
    public static void requestPermissions(Activity activity,
                                          String[] permissions,
                                          int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below M nothing is requested and no result callback follows, so callers must not
            // wait for one.
            return;
        }
        // requestPermissions是一个异步的过程，该方法不会阻塞
        activity.requestPermissions(permissions, requestCode);
    }


    /**
     * 返回被拒绝的权限集合
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> array = new ArrayList<>();
            // Example: for {CAMERA, ACCESS_FINE_LOCATION} with only CAMERA granted, the result is
            // {ACCESS_FINE_LOCATION}, in input order.
            for (String power : permissions) {
                if (context.checkSelfPermission(power) != PackageManager.PERMISSION_GRANTED) {
                    array.add(power);
                }
            }
            if (array.size() > 0) {
                String[] deniedPermissions = new String[array.size()];
                for (int i = 0; i < array.size(); i++) {
                    deniedPermissions[i] = array.get(i);
                }
                return deniedPermissions;
            }
        }
        // Reached both below M and when nothing is denied, so null means there is nothing to
        // request rather than an error.
        return null;
    }
}
