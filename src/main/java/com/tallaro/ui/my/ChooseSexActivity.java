/*
 * Records the sex the user taps and passes it on as an int "sex" extra, either to the home screen
 * or to registration. initData reads two flags from the launch extras, and onViewClicked uses them
 * to choose where to go next.
 */
package com.tallaro.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;

/**
 * 选择性别：游客（is_guest）选完进入首页；注册（is_parents）选完进入注册页
 */
public class ChooseSexActivity extends BaseActivity {
    @BindView(R.id.male_btn)
    Button maleBtn;
    @BindView(R.id.female_btn)
    Button femaleBtn;

    /**
     * Both flags stay false when the activity starts without extras, which sends a click down the
     * registration branch.
     */
    private boolean isGuest;
    private boolean isParents;

    @Override
    public int getContentLayout() {
        return R.layout.activity_choose_sex;
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isGuest = extras.getBoolean("is_guest");
            isParents = extras.getBoolean("is_parents");
        }
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.male_btn, R.id.female_btn})
    public void onViewClicked(View view) {
        // 0是男 1是女
        int sex = 0;
        // An id matching neither case keeps the default 0.
        switch (view.getId()) {
            case R.id.male_btn:
                sex = 0;
                break;
            case R.id.female_btn:
                sex = 1;
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("sex", sex);
        // Only the guest path finishes this screen; the registration path keeps it open underneath
        // and forwards is_parents unchanged.
        if (isGuest) {
            ActivityUtils.startActivity(bundle, MainActivity.class);
            finish();
        } else {
            bundle.putBoolean("is_parents", isParents);
            ActivityUtils.startActivity(bundle, RegisterActivity.class);
        }
    }
}
