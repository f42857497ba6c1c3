/*
 * Signs a user in either with phone and password or through WeChat, stores the returned session
 * data in SpUtil preferences, and then opens either the profile editor or the main screen.
 * Password login runs login and then saveUserInfo. WeChat login starts in toWX and resumes when a
 * WXLoginResultEvent reaches onEvent. It then chains getOpenId, getWXUserInfo and wxLogin, each
 * request started from the previous one's onNext, before sharing saveUserInfo. Every network call
 * runs on the io scheduler and delivers on the main thread, and the loading dialog is hidden by
 * the handler that ends each chain, whether with a result or an error.
 */
package com.tallaro.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;
import com.tallaro.android.wxapi.WXLoginResultEvent;
import com.tallaro.entity.WXOpenidEntity;
import com.tallaro.entity.WXUserInfoEntity;
import com.tallaro.event.BrowseEvent;
import com.tallaro.net.RetrofitManager;
import com.tallaro.ui.entity.LoginEntity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.tv_right_txt)
    TextView rightTxt;
    @BindView(R.id.phone_ev)
    EditText phoneEv;
    @BindView(R.id.pwd_ev)
    EditText pwdEv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.forget_tv)
    TextView forgetTv;
    @BindView(R.id.wechat_tv)
    TextView wechatTv;

    /**
     * Starts at -1 and is overwritten only when the profile sex is "男" (0) or "女" (1). Any other
     * value keeps whatever an earlier saveUserInfo call left, which is -1 on the first call.
     */
    private int sexInt = -1;//传递当前选择的性别

    /**
     * Static and public, so it is shared across instances and also written from LoginBaseActivity.
     * It is reset on every onCreate and set true once a WeChat login response arrives.
     */
    public static boolean ISWXLOGIN = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ISWXLOGIN = false;
        // Pairs with the unregister in onDestroy; without it onEvent never receives the WeChat
        // result.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        // Prefills the phone saved by the last password login that got any server response.
        if (!TextUtils.isEmpty(SpUtil.getString(this, "phone"))) {
            phoneEv.setText(SpUtil.getString(this, "phone"));
        }
        // 密码不保存在本地，清除旧版本以明文存下的密码
        SpUtil.remove(this, "password");
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.base_title, R.id.login_btn, R.id.register_tv, R.id.forget_tv, R.id.wechat_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.register_tv:
                ActivityUtils.startActivity(RegisterBaseActivity.class);
                break;
            case R.id.forget_tv:
                ActivityUtils.startActivity(FindPwdActivity.class);
                break;
            case R.id.wechat_tv:
                toWX();
                break;
        }
    }

    /**
     * Inputs are trimmed before the emptiness checks, so spaces alone count as missing.
     */
    private void login() {
        String phone = phoneEv.getText().toString().trim();
        String password = pwdEv.getText().toString().trim();
        if (phone == null || "".equals(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (password == null || "".equals(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // The dialog shown here is hidden either in onError or in saveUserInfo.
        showLoading();
        RetrofitManager.builder().login(phone, password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginEntity loginEntity) {
                // The phone is saved on any server response, even one whose code reports failure,
                // because saveUserInfo only looks at the code afterwards.
                SpUtil.saveString(LoginActivity.this, "phone", phone);
                saveUserInfo(loginEntity);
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

    //保存登录返回的用户数据
    private void saveUserInfo(LoginEntity loginEntity) {
        // Code 1 is the only success value. On success the token, flags and sex go into SpUtil
        // before navigation, because the extras for EditDataActivity are read back from those same
        // keys. Any other code shows the server's des message and leaves the user here.
        hideLoadingDialog();
        if (loginEntity.getCode() == 1) {//登录成功
            SpUtil.saveString(this, "token", loginEntity.getData().getToken());
            SpUtil.saveString(this, "identity", loginEntity.getData().getIs_oauth() + "");
            SpUtil.saveString(this, "complete", loginEntity.getData().getProfile().getIs_complete() + "");// 是否补全信息
            SpUtil.saveInt(this, "is_vip", loginEntity.getData().getIs_vip());
            SpUtil.saveInt(this, "is_close", loginEntity.getData().getProfile().getIs_close());
            // is_parents is stored as a boolean: 1 gives true, and 0 or any other value gives
            // false.
            if (loginEntity.getData().getIs_parents() == 1) {//家长身份(0-否,1-是)
                SpUtil.saveBoolean(this, "is_parents", true);
            } else {
                SpUtil.saveBoolean(this, "is_parents", false);
            }
            if (loginEntity.getData().getProfile().getSex().equals("男")) {
                sexInt = 0;
            } else if (loginEntity.getData().getProfile().getSex().equals("女")) {
                sexInt = 1;
            }
            SpUtil.saveInt(this, "sex", sexInt);
            // An incomplete profile leaves this activity open beneath the profile editor and marks
            // isregister_unfinished. A complete one clears that flag, opens MainActivity with the
            // sex, posts a BrowseEvent tagged homeRefresh, and finishes.
            if (loginEntity.getData().getProfile().getIs_complete() == 0) {//信息未补全,去填写
                Intent intent = new Intent(this, EditDataActivity.class);
                intent.putExtra("from", "register");
                intent.putExtra("is_parents", SpUtil.getBoolean(this, "is_parents"));
                intent.putExtra("phone", SpUtil.getString(this, "phone"));
                intent.putExtra("sex", SpUtil.getInt(this, "sex"));
                //保存带  未完成信息的注册状态
                SpUtil.saveBoolean(this, "isregister_unfinished", true);
                ActivityUtils.startActivity(intent);
            } else {
                //保存登录完成状态
                SpUtil.saveBoolean(this, "isregister_unfinished", false);
                Bundle bundle = new Bundle();
                bundle.putInt("sex", sexInt);
                ActivityUtils.startActivity(bundle, MainActivity.class);
                EventBus.getDefault().post(new BrowseEvent("homeRefresh"));
                finish();
            }

        } else {//登录失败
            toast(loginEntity.getDes());
        }
    }


    private void toWX() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        // The snsapi_userinfo scope requests a code that permits the profile lookup getWXUserInfo
        // later makes. The state value is sent back unchanged with the response.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
        showLoading();
    }

    @Subscribe
    public void onEvent(WXLoginResultEvent event) {
        Log.d("loginwx", "111");
        if (!TextUtils.isEmpty(event.getCode())) {
            getOpenId(event.getCode());
        } else {
            hideLoadingDialog();
        }
    }

    /**
     * 根据code,获取openid
     */
    private void getOpenId(String code) {
        // Exchanges the authorization code, together with the app id and secret, for an access
        // token and openid. A failure only hides the dialog and shows no message.
        Log.d("loginwx", "222");
        RetrofitManager.builder().getOpenId("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXOpenidEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WXOpenidEntity wxOpenidEntity) {
                        getWXUserInfo(wxOpenidEntity.getAccess_token(), wxOpenidEntity.getOpenid());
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

    /**
     * 微信获取个人信息
     */
    private void getWXUserInfo(String access_token, String openid) {
        // Fetches the WeChat profile with the token and openid from getOpenId and passes its
        // openid, avatar URL, nickname and sex to wxLogin. Errors only hide the dialog.
        Log.d("loginwx", "333");
        RetrofitManager.builder().getWXUserInfo(access_token, openid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WXUserInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WXUserInfoEntity wxUserInfoEntity) {
                wxLogin(wxUserInfoEntity.getOpenid(), wxUserInfoEntity.getHeadimgurl(), wxUserInfoEntity.getNickname(), wxUserInfoEntity.getSex());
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

    /**
     * 微信登录
     */
    private void wxLogin(String openid, String headimgurl, String nickname, int sex) {
        // The app's scale is 0 for male and 1 for female, matching saveUserInfo. A WeChat sex of 1
        // becomes 0 and any other value becomes 1, so 2 is sent as 1 and 0 is also sent as 1.
        Log.d("loginwx", "444");
        int inputWxSex;
        if (sex == 1) {//微信返回的性别  1-男  2-女
            inputWxSex = 0;
        } else {
            inputWxSex = 1;
        }
        RetrofitManager.builder().wxLogin(openid, headimgurl, nickname, inputWxSex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("onEventMainThread", "onSubscribe");
                    }

                    @Override
                    public void onNext(LoginEntity loginEntity) {
                        // The flag is set as soon as any response arrives, before the data and
                        // code checks.
                        hideLoadingDialog();
                        ISWXLOGIN = true;
                        // Null data or code 0 ends here with nothing shown. An incomplete profile
                        // stores only the token and opens RegisterBaseActivity without finishing.
                        // A complete one goes through saveUserInfo, whose own check means only
                        // code 1 saves the session.
                        if (loginEntity.getData() != null) {
                            if (loginEntity.getCode() != 0) {
                                if (loginEntity.getData().getProfile().getIs_complete() == 0) {//信息未补全,去填写
                                    SpUtil.saveString(LoginActivity.this, "token", loginEntity.getData().getToken());
                                    ActivityUtils.startActivity(RegisterBaseActivity.class);
                                } else {//直接登录
                                    saveUserInfo(loginEntity);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        Log.d("onEventMainThread", "onError");
                    }

                    @Override
                    public void onComplete() {
                        Log.d("onEventMainThread", "onComplete");
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so a destroyed instance stops receiving
        // WXLoginResultEvent.
        EventBus.getDefault().unregister(this);
    }
}
