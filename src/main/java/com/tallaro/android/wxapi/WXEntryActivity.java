/*
 * Receives WeChat OpenSDK login callbacks, turns each into a WXLoginResultEvent on the default
 * EventBus, then closes itself. The SDK delivers responses through handleIntent, both for the
 * launch intent in onCreate and for any later one in onNewIntent. onResp maps the error code to an
 * event: status 2 when authorization is denied, status 1 when it is cancelled, or the auth code on
 * success.
 */
package com.tallaro.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The false argument turns off the SDK's signature check for this API object.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // handleIntent reads the SDK payload from the intent and calls back onReq or onResp on
        // this handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery, so later reads see this
        // intent rather than the launch one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://拒绝授权
                WXLoginResultEvent event = new WXLoginResultEvent();
                event.setStatus(2);
                EventBus.getDefault().post(event);
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only SendAuth responses are handled here; other successful response types post
                // nothing.
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH://登录调用回调
                        // The cast matches the command type checked just above.
                        SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        String code = authResp.code;
                        WXLoginResultEvent wxLoginResultEvent = new WXLoginResultEvent();
                        wxLoginResultEvent.setCode(code);
                        wxLoginResultEvent.setOpenid(code);
                        EventBus.getDefault().post(wxLoginResultEvent);
                        break;
                    default:
                        break;
                }
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL://取消授权
                WXLoginResultEvent wxLoginResultEvent = new WXLoginResultEvent();
                wxLoginResultEvent.setStatus(1);
                EventBus.getDefault().post(wxLoginResultEvent);
                break;
            default:
                break;
        }
        // Every path ends the activity, including unlisted error codes that post no event.
        finish();
    }
}
