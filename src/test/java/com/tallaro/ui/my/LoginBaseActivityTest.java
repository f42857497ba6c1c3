package com.tallaro.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tallaro.AppHost;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;
import com.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the login hub opens login and register, and lets a guest browse with a chosen sex. */
@RunWith(RobolectricTestRunner.class)
public class LoginBaseActivityTest {

    @Test
    public void hubOpensLoginRegisterAndGuestBrowsing() {
        AppHost.server();
        LoginBaseActivity hub = AppHost.launch(LoginBaseActivity.class);
        assertTrue(AppHost.tap(hub, R.id.login_btn) instanceof LoginActivity);
        assertTrue(AppHost.tap(hub, R.id.register_btn) instanceof RegisterBaseActivity);

        SpUtil.saveString(hub, "token", "left-over");
        Activity choose = AppHost.tap(hub, R.id.browse_btn);
        assertNull(SpUtil.getString(hub, "token"));
        Activity main = AppHost.tap(choose, R.id.female_btn);
        assertTrue(main instanceof MainActivity);
        assertTrue(choose.isFinishing());
        assertEquals(1, main.getIntent().getIntExtra("sex", -1));
        // the guest's list loads without a token, with the headings for a woman
        AppHost.waitFor(() -> AppHost.texts(main).contains("岁"));
        assertTrue(AppHost.texts(main).contains("高富帅"));
    }
}
