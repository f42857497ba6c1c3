/*
 * Offers three ways into the app: password login, registration, or browsing as a guest. Each
 * button starts another activity without finishing this one, and the back key finishes this one
 * directly.
 */
package com.tallaro.ui.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.utils.SpUtil;

/**
 * 登录注册
 */
public class LoginBaseActivity extends BaseActivity {
    @BindView(R.id.browse_btn)
    Button browseBtn;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.register_btn)
    Button registerBtn;

    @Override
    public int getContentLayout() {
        return R.layout.activity_login_base;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {

    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.login_btn, R.id.register_btn, R.id.browse_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                ActivityUtils.startActivity(LoginActivity.class);
                break;
            case R.id.register_btn:
                // Clears the static flag LoginActivity sets after a WeChat login response before
                // registration starts.
                LoginActivity.ISWXLOGIN = false;
                ActivityUtils.startActivity(RegisterBaseActivity.class);
                break;
            case R.id.browse_btn:
                Bundle bundle = new Bundle();
                // Guest browsing passes is_guest and removes the saved token first, so a token
                // from an earlier login is gone before ChooseSexActivity opens.
                bundle.putBoolean("is_guest", true);
                SpUtil.remove(this,"token");
                ActivityUtils.startActivity(bundle, ChooseSexActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the superclass handler never sees it; other
        // keys fall through to it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
             finish();
             return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
