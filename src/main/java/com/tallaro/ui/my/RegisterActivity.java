/*
 * Collects a phone number, password and SMS code, then either registers a new account or binds the
 * phone, depending on LoginActivity.ISWXLOGIN. initData reads the sex and is_parents extras and
 * sets the heading. The send-code button runs sendverifyCode, which requests a code and on success
 * starts a 60-second lock on the button. The submit button runs register or binDingPhone; both
 * validate the three fields, post them and pass the reply to next. On code 1, next stores the
 * token, phone and choices in SpUtil and opens EditDataActivity; onDestroy cancels any running
 * countdown.
 */
package com.tallaro.ui.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.RegisterEntity;
import com.tallaro.entity.VerifyCodeEntity;
import com.tallaro.net.RetrofitManager;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_center_text)
    TextView tvCenterText;
    @BindView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @BindView(R.id.phone_ev)
    EditText phoneEv;
    @BindView(R.id.pwd_ev)
    EditText pwdEv;
    @BindView(R.id.msg_code_ev)
    EditText etValidateCode;
    @BindView(R.id.msg_code_btn)
    Button btnSendCode;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.register)
    TextView register;
    private static final String TAG = "RegisterActivity";
    /**
     * Countdown length in milliseconds: 1000 * 60 = 60000, so the send button stays locked for 60
     * seconds after a successful send.
     */
    private static final long VALIDATE_CODE_TIME = 1000 * 60;

    /**
     * Created only after a code is sent successfully, so it stays null until then; onDestroy
     * checks for null before cancelling.
     */
    MyCountDownTimer myCountDownTimer;
    /**
     * Sex value from the launching screen, 0 if no extras arrive; it is sent with the request and
     * forwarded to EditDataActivity.
     */
    private int sex = 0;
    /**
     * is_parents keeps the boolean for SpUtil and the next screen, while isParents holds the same
     * flag as 0 or 1 for the network calls.
     */
    private boolean is_parents = false;
    private int isParents = 0;

    @Override
    public int getContentLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without "sex" leaves sex at
            // 0.
            sex = extras.getInt("sex");
            is_parents = extras.getBoolean("is_parents");
            // Converts the flag to the integer the register and bind calls take: true gives 1,
            // false gives 0.
            if (is_parents == true) {
                isParents = 1;
            } else {
                isParents = 0;
            }
        }
        // The same flag also picks the submit action in onViewClicked and the success toast in
        // next, so the heading, action and message agree.
        if (LoginActivity.ISWXLOGIN) {
            register.setText("请绑定");
        } else {
            register.setText("请注册");
        }
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onRetry() {

    }
    @OnClick({R.id.base_title, R.id.msg_code_btn, R.id.register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.msg_code_btn:
                sendverifyCode();
                break;
            case R.id.register_btn:
                if (LoginActivity.ISWXLOGIN) {
                    binDingPhone();
                } else {
                    register();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // RegisterActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Validates the phone, then requests a code. Only an empty field or a trimmed length other
     * than 11 is rejected; for example, a 10-digit entry shows a toast and sends nothing.
     */
    private void sendverifyCode() {
        String phone = phoneEv.getText().toString().trim();
        if (phone == null || "".equals(phone)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        } else if (phone.length() != 11) {
            toast("手机号应为11位数");
            return;
        }
        // The loading dialog is hidden in both onNext and onError, so either outcome closes it.
        showLoading();
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // callbacks can update views.
        RetrofitManager.builder().getVerifyCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VerifyCodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VerifyCodeEntity verifyCodeEntity) {
                        hideLoadingDialog();
                        // 验证码由用户从短信中输入，不自动填入
                        if (verifyCodeEntity.getCode() != 1) {
                            toast(verifyCodeEntity.getDes());
                            return;
                        }
                        ToastUtils.showShort("验证码发送成功");
                        Log.e(TAG, "code received");
                        if (etValidateCode != null) {
                            // Ticks every 1000 ms for VALIDATE_CODE_TIME; each tick updates the
                            // button text in MyCountDownTimer.
                            myCountDownTimer = new MyCountDownTimer(VALIDATE_CODE_TIME, 1000);
                            myCountDownTimer.start();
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
     * Checks phone, password and code in that order and stops at the first empty one with its own
     * toast. Only emptiness is checked here; the 11-digit rule is applied in sendverifyCode.
     */
    private void register() {
        String phone = phoneEv.getText().toString().trim();
        String password = pwdEv.getText().toString().trim();
        String validateCode = etValidateCode.getText().toString().trim();
        if (phone == null || "".equals(phone)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        } else if (password == null || "".equals(password)) {
            ToastUtils.showShort("密码不能为空");
            return;
        } else if (validateCode == null || "".equals(validateCode)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        // Sends phone, password, code, sex and the 0/1 parent flag; the reply goes to next
        // together with the phone, which next stores.
        RetrofitManager.builder().register(phone, password, validateCode, sex, isParents)


                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RegisterEntity registerEntity) {
                        next(phone, registerEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast; the form keeps its input so the user can
                        // submit again.
                        toast(getString(R.string.network_error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Validates the same way as register, but the request also carries the token saved in SpUtil
     * and takes the code before the password.
     */
    private void binDingPhone() {
        String phone = phoneEv.getText().toString().trim();
        String password = pwdEv.getText().toString().trim();
        String validateCode = etValidateCode.getText().toString().trim();
        if (phone == null || "".equals(phone)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        } else if (password == null || "".equals(password)) {
            ToastUtils.showShort("密码不能为空");
            return;
        } else if (validateCode == null || "".equals(validateCode)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        // Reads the token stored under "token"; on success, next overwrites this key with the
        // token from the reply.
        String token = SpUtil.getString(this, "token");
        RetrofitManager.builder().binDingPhone(token, phone, validateCode, password, sex, isParents)


                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RegisterEntity registerEntity) {
                        next(phone, registerEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(getString(R.string.network_error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shared reply handler for register and binDingPhone. Only code 1 counts as success; any other
     * code shows the des text and leaves the user on this screen.
     */
    private void next(String phone, RegisterEntity registerEntity) {
        Log.e(TAG, "regsiter  " + registerEntity.getCode());
        if (registerEntity.getCode() == 1) {
            if (LoginActivity.ISWXLOGIN) {
                ToastUtils.showShort("绑定成功");
            } else {
                ToastUtils.showShort("注册成功");
            }
            SpUtil.saveBoolean(RegisterActivity.this, "isregister_unfinished", true);
            // On code 1, getData() is read without a null check, so a success reply must carry
            // data with a token.
            SpUtil.saveString(RegisterActivity.this, "token", registerEntity.getData().getToken());
            SpUtil.saveString(RegisterActivity.this, "phone", phone);
            SpUtil.saveBoolean(RegisterActivity.this, "is_parents", is_parents);
            SpUtil.saveInt(RegisterActivity.this, "sex", sex);
            // Marks registration as unfinished and removes the "complete" key before moving on to
            // the profile step.
            SpUtil.remove(RegisterActivity.this, "complete");
            // The same sex, is_parents and phone values go to both SpUtil and the intent, which is
            // tagged from=register.
            Intent intent = new Intent(RegisterActivity.this, EditDataActivity.class);
            intent.putExtra("from", "register");
            intent.putExtra("sex", sex);
            intent.putExtra("is_parents", is_parents);
            intent.putExtra("phone", phone);
            ActivityUtils.startActivity(intent);
            // Finishing here removes this screen from the back stack once the next one is started.
            finish();
        } else {
            ToastUtils.showShort(registerEntity.getDes());
        }

    }

    /**
     * Locks the send-code button while showing the seconds left, then restores the button when
     * time runs out.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总时间开始 ms
         * @param countDownInterval 计时的间隔
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        public void onTick(long millisUntilFinished) {
            //用于倒计时显示
            if (btnSendCode != null) {
                btnSendCode.setClickable(false);
                String text = String.format(
                        getResources().getString(R.string.reget_code),
                        millisUntilFinished / 1000);
                btnSendCode.setText(text);
            }
        }

        @Override
        public void onFinish() {
            // Restores white text, the original label and clickability, so a new code can be
            // requested.
            if (btnSendCode != null) {
                btnSendCode.setTextColor(Color.WHITE);
                btnSendCode.setText(getResources()
                        .getString(R.string.send_validate_code));
                btnSendCode.setClickable(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls from reaching a destroyed screen.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }
}
