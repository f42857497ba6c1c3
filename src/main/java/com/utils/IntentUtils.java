/*
 * Opens the app's account screens. Each public method passes one activity class to start, which
 * builds an explicit intent without extras and launches it from the given context. Adding a screen
 * means adding one more wrapper of this kind.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tallaro.ui.my.AboutUsActivity;
import com.tallaro.ui.my.ChangePwdActivity;
import com.tallaro.ui.my.FeedBackActivity;
import com.tallaro.ui.my.LookMeActivity;
import com.tallaro.ui.my.MemberBuyActivity;
import com.tallaro.ui.my.MyFocusActivity;
import com.tallaro.ui.my.MyMemberActivity;
import com.tallaro.ui.my.SettingActivity;

/**
 * 页面跳转
 */
public class IntentUtils {

    /**
     * 会员购买
     */
    public static void goMemberBuyActivity(Context context) {
        start(context, MemberBuyActivity.class);
    }

    /**
     * 我的会员
     */
    public static void goMyMemberActivity(Context context) {
        start(context, MyMemberActivity.class);
    }

    /**
     * 谁看过我 / 我看过谁
     */
    public static void goLookMeActivity(Context context) {
        start(context, LookMeActivity.class);
    }

    /**
     * 设置
     */
    public static void goSettingActivity(Context context) {
        start(context, SettingActivity.class);
    }

    /**
     * 我的关注
     */
    public static void goMyFocusActivity(Context context) {
        start(context, MyFocusActivity.class);
    }

    /**
     * 修改密码
     */
    public static void goChangePwdActivity(Context context) {
        start(context, ChangePwdActivity.class);
    }

    /**
     * 意见反馈
     */
    public static void goFeedBackActivity(Context context) {
        start(context, FeedBackActivity.class);
    }

    /**
     * 关于我们
     */
    public static void goAboutUsActivity(Context context) {
        start(context, AboutUsActivity.class);
    }

    /**
     * Accepts any Context. An Activity launches into its own task, while an application or service
     * context needs the flag added below, because starting an activity from outside an activity
     * without it throws.
     */
    private static void start(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // 非 Activity 的 Context 需要新任务栈
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
