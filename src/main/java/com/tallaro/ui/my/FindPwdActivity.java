/*
 * Lets a user reset a forgotten password by phone. sendverifyCode asks the server to text a code
 * to the entered number and, on success, starts a 60-second countdown that locks the code button.
 * findPwd sends the phone, code and new password to the reset call; on success it opens
 * LoginActivity and closes this screen. onViewClicked is the entry point for both, and the view
 * binding class wires it up. myCountDownTimer is shared by the send-success callback, the timer's
 * own callbacks and onDestroy, which cancels it.
 */
package com.tallaro.ui.my;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.BaseEntity;
import com.tallaro.entity.VerifyCodeEntity;
import com.tallaro.net.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FindPwdActivity extends BaseActivity {

    private static final String TAG = "FindPwdActivity";

    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_right_txt)
    TextView rightTxt;
    @BindView(R.id.phone_ev)
    EditText phoneEv;
    @BindView(R.id.msg_code_ev)
    EditText msgCodeEv;
    @BindView(R.id.msg_code_btn)
    Button msgCodeBtn;
    @BindView(R.id.pwd_ev)
    EditText pwdEv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.call_phone_tv)
    TextView callPhoneTv;
    /**
     * Lockout length in milliseconds: 60 * 1000 = 60,000. It is counted down in 1,000 ms ticks, so
     * the button shows whole seconds.
     */
    private static final long VALIDATE_CODE_TIME = 60 * 1000;
    /**
     * Null until the first successful code request. Each later success replaces it with a fresh
     * timer, and onDestroy cancels and clears it.
     */
    MyCountDownTimer myCountDownTimer;


    @Override
    public int getContentLayout() {
        return R.layout.activity_find_pwd;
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

    /**
     * One click handler for the four bound views. The title closes the screen, the code and
     * confirm buttons start their requests, and the phone text view does nothing.
     */
    @OnClick({R.id.base_title, R.id.msg_code_btn, R.id.confirm_btn, R.id.call_phone_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.msg_code_btn:
                sendverifyCode();
                break;
            case R.id.confirm_btn:
                findPwd();
                break;
            case R.id.call_phone_tv:
                break;
        }
    }

    /**
     * Checks phone, then code, then password, and stops at the first empty one with its own toast,
     * so one tap shows one message. Values are trimmed, so input of only spaces counts as empty.
     */
    private void findPwd(){
        String phone = phoneEv.getText().toString().trim();
        String pwd = pwdEv.getText().toString().trim();
        String code = msgCodeEv.getText().toString().trim();

        if (phone == null || "".equals(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (code == null || "".equals(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (pwd == null || "".equals(pwd)) {
            ToastUtils.showShort("请输入密码");
            return;
        }

        // The loading indicator is hidden in both onNext and onError; onComplete does nothing.
        showLoading();

        RetrofitManager.builder().resetPassword(phone,code,pwd).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        hideLoadingDialog();
                        // A response code of 1 means the reset succeeded. Any other code shows the
                        // server's description and keeps the user here to correct the input.
                        if (baseEntity.getCode()==1){
                            ActivityUtils.startActivity(LoginActivity.class);
                            finish();
                        }else {
                            toast(baseEntity.getDes());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        toast(getString(R.string.network_error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requires a trimmed phone of exactly 11 characters before calling the server. For example, "
     * 1380013800 " trims to 10 characters and is rejected with a toast. No loading indicator is
     * shown for this request.
     */
    private void sendverifyCode() {
        String phone = phoneEv.getText().toString().trim();
        if (phone != null && !"".equals(phone)) {
            if (phone.length() != 11) {
                toast("手机号应为11位数");
                return;
            }
            RetrofitManager.builder().getVerifyCode(phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Observer<VerifyCodeEntity>() {


                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(VerifyCodeEntity code) {
                            // 验证码由用户从短信中输入，不记录也不自动填入
                            if (code.getCode() != 1) {
                                toast(code.getDes());
                                return;
                            }
                            ToastUtils.showShort("验证码发送成功");
                            // The lockout starts only after the server confirms the send, so a
                            // failed request leaves the button free for another try.
                            myCountDownTimer = new MyCountDownTimer(VALIDATE_CODE_TIME, 1000);
                            myCountDownTimer.start();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure only shows a toast; the button stays clickable
                            // because no timer was started.
                            toast(getString(R.string.network_error));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            ToastUtils.showShort("手机号不能为空");
        }

    }

    //验证码定时器
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs on each 1,000 ms tick. It disables clicking and fills the reget_code format with
         * whole seconds left; for example, 42,500 ms remaining shows as 42. Clicking is disabled
         * again on every tick, so the lock holds for the whole count.
         */
        @SuppressLint("StringFormatInvalid")
        @Override
        public void onTick(long millisUntilFinished) {
            msgCodeBtn.setClickable(false);
            String curFormat = getResources().getString(R.string.reget_code);
            String format = String.format(curFormat, millisUntilFinished / 1000);
            msgCodeBtn.setText(format);
        }

        @Override
        public void onFinish() {
            // When the count ends, the text turns white, the label goes back to the send text and
            // clicking is allowed again, ready for a new request.
            msgCodeBtn.setTextColor(Color.WHITE);
            msgCodeBtn.setText(getResources().getString(R.string.send_validate_code));
            msgCodeBtn.setClickable(true);
        }
    }

    //activity交互的时候，监听到activity要销毁的时候我们在onDestory方法中添加代码
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancel before nulling, so a running countdown stops writing to msgCodeBtn once the
        // activity is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }
}
