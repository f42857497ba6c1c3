/*
 * Takes a price and optional payment data from the launch extras. When the pay button is pressed,
 * it pays through WeChat or the other method, depending on the radio choice. bindView reads the
 * extras once; wxPay, aliPay and sendPayReq then use the stored prePayParams, userId and payType.
 * WeChat takes either the JSON passed in prePayParams or fresh parameters from a server request,
 * and sendPayReq turns them into a PayReq. The other method always asks the server and shows its
 * des reply.
 */
package com.tallaro.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tallaro.android.BaseActivity;
import com.tallaro.android.R;
import com.tallaro.entity.PayZfbEntity;
import com.tallaro.entity.PhoneEntity;
import com.tallaro.entity.WxPayEntity;
import com.tallaro.net.RetrofitManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.SpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付：购买会员（只带 price），或查看联系方式（pre_pay_params、price、payType、userId）。
 * 微信支付拉起微信（结果由 WXPayEntryActivity 处理）；支付宝 SDK 未集成，只显示服务端返回信息。
 */
public class PayActivity extends BaseActivity {
    /**
     * The same id creates the API, registers the app and fills PayReq.appId, so all three stay in
     * step.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 支付方式 pay_type：1 支付宝，2 微信
     */
    private static final int PAY_TYPE_ALIPAY = 1;
    private static final int PAY_TYPE_WX = 2;

    @BindView(R.id.tv_center_text)
    TextView centerText;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.wx_pay_rb)
    RadioButton wxPayRb;
    @BindView(R.id.pay_btn)
    Button payBtn;

    private String prePayParams;
    private String userId;
    /**
     * Defaults to 1 when the extras lack payType; it is sent only with the contact-details request
     * in aliPay.
     */
    private int payType = PAY_TYPE_ALIPAY;

    @Override
    public int getContentLayout() {
        return R.layout.activity_pay;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        centerText.setText("支付");
        Bundle extras = getIntent().getExtras();
        String price = null;
        if (extras != null) {
            price = extras.getString("price");
            prePayParams = extras.getString("pre_pay_params");
            userId = extras.getString("userId");
            payType = extras.getInt("payType", PAY_TYPE_ALIPAY);
        }
        // An empty or missing price shows nothing; a price of "30" shows as "30元".
        priceTv.setText(TextUtils.isEmpty(price) ? "" : price + "元");
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.base_title, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_title:
                finish();
                break;
            case R.id.pay_btn:
                // Any state other than the WeChat button checked, including nothing checked, goes
                // to aliPay.
                if (wxPayRb.isChecked()) {
                    wxPay();
                } else {
                    aliPay();
                }
                break;
        }
    }

    private void wxPay() {
        // Passed-in parameters skip both the server request and the loading dialog.
        if (!TextUtils.isEmpty(prePayParams)) {
            // 查看联系方式：预支付参数已由上一页带来
            WxPayEntity.DataBean params = null;
            try {
                // Malformed JSON leaves params null, and sendPayReq then reports bad parameters
                // rather than throwing.
                params = new Gson().fromJson(prePayParams, WxPayEntity.DataBean.class);
            } catch (JsonSyntaxException e) {
                params = null;
            }
            sendPayReq(params);
            return;
        }
        showLoading();
        // Without passed-in parameters, a code of 1 sends the server's data to WeChat. Any other
        // code shows des, and an error only hides the dialog.
        RetrofitManager.builder().becomeVipWx(SpUtil.getString(this, "token"), PAY_TYPE_WX)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxPayEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WxPayEntity entity) {
                        hideLoadingDialog();
                        if (entity.getCode() == 1) {
                            sendPayReq(entity.getData());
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

    private void sendPayReq(WxPayEntity.DataBean data) {
        // Covers both a failed parse and a reply that carries no data.
        if (data == null) {
            toast("支付参数错误");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        // The app is registered with the SDK on every payment, before the request is built and
        // sent.
        api.registerApp(WX_APP_ID);
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // checkArgs rejects a request with missing required fields before anything is handed to
        // WeChat.
        if (!req.checkArgs()) {
            toast("支付参数错误");
        } else if (!api.sendReq(req)) {
            // 未装微信（或签名不符）时 SDK 拒绝发送
            toast("无法调起微信支付");
        }
    }

    private void aliPay() {
        // The dialog is shown before the branch, so each of the two observers below hides it in
        // both onNext and onError.
        showLoading();
        String token = SpUtil.getString(this, "token");
        // A non-empty userId picks the contact request with the passed payType; otherwise
        // membership is bought with type 1.
        if (!TextUtils.isEmpty(userId)) {
            // 查看联系方式
            RetrofitManager.builder().getSmbPhone(token, userId, payType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PhoneEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PhoneEntity entity) {
                            hideLoadingDialog();
                            // The des text is shown for every reply; the code is not checked here.
                            toast(entity.getDes());
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            return;
        }
        // This membership request always sends PAY_TYPE_ALIPAY, whatever the payType extra held.
        RetrofitManager.builder().becomeVip(token, PAY_TYPE_ALIPAY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayZfbEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayZfbEntity entity) {
                        hideLoadingDialog();
                        toast(entity.getDes());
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
