/*
 * Small display helpers convert dp to pixels, read the screen width in pixels, and shorten a date
 * string or a seconds timestamp to month-day.
 */
package com.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 尺寸换算、屏幕宽度、日期显示
 */
public class ContextUtils {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, which gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getSreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 时间显示为 "MM-dd"：数字按秒级时间戳处理，"yyyy-MM-dd..." 取月日，其它原样返回
     */
    public static String getMdDate(String time) {
        if (time == null) {
            return "";
        }
        if (time.matches("\\d+")) {
            long seconds = Long.parseLong(time);
            // The string holds seconds, so it is scaled to milliseconds: "86400" becomes
            // 86,400,000 ms, formatted in the default time zone.
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
        }
        if (time.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            // Characters 5 to 9 of a yyyy-MM-dd prefix are the MM-dd part.
            return time.substring(5, 10);
        }
        return time;
    }
}
