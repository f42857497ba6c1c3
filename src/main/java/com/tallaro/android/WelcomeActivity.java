/*
 * Launch screen that first asks for camera, location and storage permissions, then routes the
 * user. When the helper reports success, it waits two seconds and opens one of three screens. It
 * opens the splash screen on the first launch, the main screen when a token is stored and
 * registration is not flagged unfinished, and the login screen otherwise. On refusal it closes.
 * While binding, it also logs the MD5, SHA1 and SHA256 signing fingerprints of its own package.
 */
package com.tallaro.android;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.tallaro.ui.my.LoginBaseActivity;
import com.tallaro.ui.my.SplashActivity;
import com.tallaro.widget.internet.PermissionHelper;
import com.tallaro.widget.internet.PermissionInterface;
import com.utils.AppSigning;
import com.utils.SpUtil;

import java.util.List;

public class WelcomeActivity extends BaseActivity {

    /**
     * Created in initPermission; onRequestPermissionsResult passes system results to it, so it
     * must exist before any result arrives.
     */
    private PermissionHelper mPermissionHelper;

    @Override
    public int getContentLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // The permission request starts before the fingerprint logging; routing waits for the
        // helper's callback.
        initPermission();
        List<String> md5 = AppSigning.getSignInfo(this, AppSigning.getPackageName(this), "MD5");
        List<String> SHA1 = AppSigning.getSignInfo(this, AppSigning.getPackageName(this), "SHA1");
        List<String> sha256 = AppSigning.getSignInfo(this, AppSigning.getPackageName(this), "SHA256");

        // Each entry of each list is logged on its own line under its own tag.
        for (int i = 0; i < md5.size(); i++) {
            Log.d("bindView1", "MD5     " + md5.get(i));
        }
        for (int i = 0; i < SHA1.size(); i++) {
            Log.d("bindView2", "SHA1    " + SHA1.get(i));
        }
        for (int i = 0; i < sha256.size(); i++) {
            Log.d("bindView3", "SHA256  " + sha256.get(i));

        }
    }


    private void initPermission() {
        mPermissionHelper = new PermissionHelper(this, new PermissionInterface() {
            @Override
            public String[] getPermissions() {
                return new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission
                                .WRITE_EXTERNAL_STORAGE,
                        Manifest.permission
                                .READ_EXTERNAL_STORAGE
                };
            }

            @Override
            public void requestPermissionsSuccess() {
                new Handler().postDelayed(new Runnable() {//2000代表2秒钟，1000毫秒=1秒
                    public void run() {
                        rediretGo();
                    }
                }, 2000);

            }

            @Override
            public void requestPermissionsFail() {
                // Refusal closes the screen without routing anywhere.
                finish();
            }

            @Override
            public int getPermissionsRequestCode() {
                return 10000;
            }
        });
        mPermissionHelper.requestPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the helper, which reports them through the interface callbacks above.
        mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void rediretGo() {
        // When "firstApp" reads false it is saved as true, so the splash screen opens once and
        // later launches go on to the token check.
        if (!SpUtil.getBoolean(this, "firstApp")) {
            SpUtil.saveBoolean(this, "firstApp", true);
            ActivityUtils.startActivity(SplashActivity.class);
            // Each branch finishes this screen, so back does not return to it.
            finish();
        } else {
            if (!TextUtils.isEmpty(SpUtil.getString(this, "token")) && !SpUtil.getBoolean(this, "isregister_unfinished")) {
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            } else {
                // 没有token或注册未完成时进入登录页
                ActivityUtils.startActivity(LoginBaseActivity.class);
                finish();
            }

        }
    }
}
