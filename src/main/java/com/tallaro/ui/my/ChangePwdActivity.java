package com.tallaro.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.FeedBackEntity;
import com.tallaro.net.RetrofitManager;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改密码（接口只提交新密码）
 */
public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.tv_center_text)
    TextView centerText;
    @BindView(R.id.new_pwd_ev)
    EditText newPwdEv;
    @BindView(R.id.confirm_pwd_ev)
    EditText confirmPwdEv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    @Override
    public int getContentLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        centerText.setText("修改密码");
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.base_title, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.confirm_btn:
                changePwd();
                break;
        }
    }

    private void changePwd() {
        String newPwd = newPwdEv.getText().toString().trim();
        String confirmPwd = confirmPwdEv.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            toast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            toast("请再次输入新密码");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            toast("两次输入的密码不一致");
            return;
        }

        showLoading();
        RetrofitManager.builder().updatePwd(SpUtil.getString(this, "token"), newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeedBackEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FeedBackEntity entity) {
                        hideLoadingDialog();
                        if (entity.getCode() == 1) {
                            toast("修改成功");
                            finish();
                        } else {
                            toast(entity.getDes());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
