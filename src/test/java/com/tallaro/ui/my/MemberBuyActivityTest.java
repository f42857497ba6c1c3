/*
 * Drives the member purchase flow against the stub server. A non-member logs in, opens the buy
 * page and follows its buy button to the pay screen, then places a WeChat order and an Alipay
 * order, checking the pay type stored on the server's order after each. WeChat's pay result is
 * then handed to the pay entry activity by hand, once cancelled and once successful. Neither
 * result may mark the order paid or the user a member. At the end only the server's member flag is
 * switched on, and the buy page must show the member state.
 */
package com.tallaro.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.R;
import com.tallaro.android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** Job 22: the buy page, PayActivity's WeChat and Alipay orders (answered unpaid), WeChat's pay result. */
@RunWith(RobolectricTestRunner.class)
public class MemberBuyActivityTest {

    /** WeChat's part: its pay response, handed to the app's pay entry the way the SDK carries it. */
    private static Activity deliverPayResult(int errCode) {
        // The response's fields go into a Bundle through the SDK's own toBundle, so the entry
        // activity reads them from the intent's extras just as it would read a delivered result.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, Build.SDK_INT, "com.tencent.mm"));
        return AppHost.launch(WXPayEntryActivity.class, intent);
    }

    @Test
    public void buyPageOrdersStayUnpaid() {
        Store store = AppHost.server().store();
        Store.User me = store.user("13800000004");
        // Forces the non-member state, so the page offers the purchase whatever earlier tests left
        // on this seeded user.
        store.user(me.telno).vip = false;
        MeHost.login(me.telno);
        Activity buy = AppHost.launch(MemberBuyActivity.class);
        // Both strings must be present, which shows that the page rendered the server's price and
        // validity text and not just its layout.
        AppHost.waitFor(() -> AppHost.texts(buy).contains("一年  198元") && AppHost.texts(buy).contains("会员有效期一年"));
        buy.findViewById(R.id.buy_btn).performClick();
        Activity pay = AppHost.follow(buy);
        assertTrue(AppHost.texts(pay).contains("198元"));

        pay.findViewById(R.id.pay_btn).performClick();   // WeChat pay, the preset choice
        // a complete PayReq went to the SDK, which finds no WeChat app here
        AppHost.waitFor(() -> "无法调起微信支付".equals(AppHost.toast()));
        // Takes the vip order the server recorded for this user; get() fails the test at once if
        // the WeChat tap created no order.
        Store.Order order = store.orders.stream().filter(o -> o.user == me.id && o.kind.equals("vip")).findFirst().get();
        assertEquals(2, order.payType);
        // Runs pending main-thread work before switching method and tapping again, as
        // MyAreaSteps.tap does between taps.
        AppHost.idle();
        ((RadioButton) pay.findViewById(R.id.ali_pay_rb)).setChecked(true);
        pay.findViewById(R.id.pay_btn).performClick();
        AppHost.waitFor(() -> "订单已创建，待支付".equals(AppHost.toast()));
        // The same Order object is checked again, so the Alipay request must change the stored
        // order rather than add a second one.
        assertEquals(1, order.payType);

        Activity result = deliverPayResult(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("取消支付", AppHost.toast());
        assertTrue(result.isFinishing());
        result = deliverPayResult(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", AppHost.toast());
        assertTrue(result.isFinishing());
        // After a success result the client has only shown a toast: both flags are read straight
        // from the store.
        assertFalse(order.paid || me.vip);   // only the server's word makes a member

        store.user(me.telno).vip = true;
        try {
            Activity member = AppHost.launch(MemberBuyActivity.class);
            // The buy button's text comes from the server's member flag, reloaded when the screen
            // is launched again.
            AppHost.waitFor(() -> ((TextView) member.findViewById(R.id.buy_btn)).getText().toString().equals("会员正常"));
        } finally {
            // Resets the flag even if the wait fails, so later tests get a non-member.
            store.user(me.telno).vip = false;
        }
    }
}
