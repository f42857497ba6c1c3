/*
 * Plays WeChat's side of a login. An auth response built with the WeChat SDK travels through the
 * SDK's own message channel to WXEntryActivity. A cancel closes the spinner and a code the stub
 * server knows logs straight in. An unknown code leads through the register hub to a bind form,
 * whose result is checked in the server's store.
 */
package com.tallaro.android.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;
import com.tallaro.ui.my.EditDataActivity;
import com.tallaro.ui.my.LoginActivity;
import com.tallaro.ui.my.LoginBaseActivity;
import com.tallaro.ui.my.RegisterBaseActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * Job 8: WeChat login. WeChat's part is played here: its auth response reaches WXEntryActivity
 * through the SDK's own channel, as WeChat sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** WeChat answers the auth request: the SDK's intent to the app's WXEntryActivity. */
    private static void weChatAnswers(LoginActivity login, int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        // The response is serialized into a bundle the way the SDK carries it, plus the token
        // entry that marks it as a message.
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // The wrapper changes only the reported package name, so the message goes out from
        // WeChat's package instead of the app's.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send returns true once the intent is started, and following what was started must open
        // WXEntryActivity.
        assertTrue(MMessageActV2.send(weChat, args));
        assertTrue(AppHost.follow(login) instanceof WXEntryActivity);
    }

    private static LoginActivity tapWeChat() {
        LoginActivity login = AppHost.launch(LoginActivity.class);
        login.findViewById(R.id.wechat_tv).performClick();
        // Every WeChat attempt begins here, and the spinner must already be showing before a
        // response is sent.
        assertTrue("spinner while WeChat answers", ShadowDialog.getLatestDialog().isShowing());
        return login;
    }

    @Test
    public void knownWeChatUserLogsInCancelStopsTheSpinner() {
        // Starts the stub server and points the app's URLs at it before the login screen is
        // created.
        AppHost.server();
        LoginActivity login = tapWeChat();
        weChatAnswers(login, BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        login.findViewById(R.id.wechat_tv).performClick();
        // The stub server knows this code, so the reply logs in: MainActivity opens, a token is
        // stored and the stored sex is 0.
        weChatAnswers(login, BaseResp.ErrCode.ERR_OK, "wx-wangqiang");
        AppHost.waitFor(() -> AppHost.startedAny(login));
        assertTrue(AppHost.follow(login) instanceof MainActivity);
        assertNotNull(SpUtil.getString(login, "token"));
        assertEquals(0, SpUtil.getInt(login, "sex"));
    }

    @Test
    public void newWeChatUserBindsAPhone() {
        Store store = AppHost.server().store();
        LoginActivity login = tapWeChat();
        weChatAnswers(login, BaseResp.ErrCode.ERR_OK, "wx-lanlan");
        AppHost.waitFor(() -> AppHost.startedAny(login));
        Activity base = AppHost.follow(login);
        assertTrue(base instanceof RegisterBaseActivity);
        // From the register hub, me_look_btn and then female_btn open the form, which on this
        // route is titled for binding.
        Activity reg = AppHost.tap(AppHost.tap(base, R.id.me_look_btn), R.id.female_btn);
        assertEquals("请绑定", ((TextView) reg.findViewById(R.id.register)).getText().toString());
        ((TextView) reg.findViewById(R.id.phone_ev)).setText("13700000008");
        ((TextView) reg.findViewById(R.id.pwd_ev)).setText("pw8888");
        AppHost.tap(reg, R.id.msg_code_btn);
        ((TextView) reg.findViewById(R.id.msg_code_ev)).setText(store.smsCodes.get("13700000008"));
        Activity edit = AppHost.tap(reg, R.id.register_btn);
        assertEquals("绑定成功", AppHost.toast());
        assertTrue(String.valueOf(edit), edit instanceof EditDataActivity);
        // The bound user carries the openid and nickname that came with the WeChat code, and sex 1
        // from the female button.
        Store.User user = store.user("13700000008");
        assertEquals("openid-lanlan", user.openid);
        assertEquals("lanlan", user.nickname);
        assertEquals(1, user.sex);

        // Reached from the hub instead of the WeChat reply, the same form is titled for
        // registering.
        Activity hub = AppHost.launch(LoginBaseActivity.class);   // after a logout, the hub's 注册 registers
        Activity again = AppHost.tap(AppHost.tap(AppHost.tap(hub, R.id.register_btn), R.id.me_look_btn), R.id.male_btn);
        assertEquals("请注册", ((TextView) again.findViewById(R.id.register)).getText().toString());
    }
}
