/*
 * Opens sign-up with two choices. Each button opens ChooseSexActivity with an is_parents flag:
 * father_btn passes true and me_look_btn passes false.
 */
package com.tallaro.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;

/**
 * 注册
 */

public class RegisterBaseActivity extends BaseActivity {
    @BindView(R.id.father_btn)
    Button fatherBtn;
    @BindView(R.id.me_look_btn)
    Button meLookBtn;

    @Override
    public int getContentLayout() {
        return R.layout.activity_register_base;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.father_btn, R.id.me_look_btn})
    public void onViewClicked(View view) {
        // A fresh bundle is built for each click; the two cases differ only in the is_parents
        // value that ChooseSexActivity receives.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.father_btn:
                bundle.putBoolean("is_parents", true);
                ActivityUtils.startActivity(bundle, ChooseSexActivity.class);
                break;
            case R.id.me_look_btn:
                bundle.putBoolean("is_parents", false);
                ActivityUtils.startActivity(bundle, ChooseSexActivity.class);
                break;
        }
    }
}
