/*
 * Shows the pay result layout, passes incoming intents to the WeChat OpenSDK, and answers payment
 * responses with a toast before finishing. On success it also posts a FocusEvent tagged
 * "moneyRefresh" on the default EventBus so subscribers can refresh.
 */
package com.tallaro.android.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.tallaro.android.R;
import com.tallaro.event.FocusEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // Created in onCreate, before onNewIntent can run, so api is set when later intents
        // arrive.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent instead of the launch one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        // Responses of any other command type are ignored, and in that case the activity stays
        // open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                // 0 and -2 are the SDK's ERR_OK and ERR_USER_CANCEL codes; every other code goes
                // to the failure toast.
                case 0:
                    showWXPaySuccessDialog();
                    WXPayEntryActivity.this.finish();
                    break;
                case -2:
                    ToastUtils.showShort("取消支付");
                    finish();
                    break;
                default:
                    ToastUtils.showShort("支付失败");
                    finish();
                    break;
            }
        }
    }

    //提示支付成功并通知刷新
    public void showWXPaySuccessDialog() {
        ToastUtils.showShort("支付成功");
        // FocusEvent's string constructor stores "moneyRefresh" in isReload, leaving its map null.
        EventBus.getDefault().post(new FocusEvent("moneyRefresh"));
    }

    @Override
    public void onReq(BaseReq req) {
    }
}
