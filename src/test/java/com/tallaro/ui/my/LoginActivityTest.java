/*
 * Checks phone and password login against the stub server. An empty phone and a wrong password
 * each keep the screen in place with a toast and no token, while the right password opens
 * MainActivity with sex 1, stores the token and sex, and finishes the login screen. A second case
 * logs in a user whose profile is not complete and expects the profile editor in its register
 * mode.
 */
package com.tallaro.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;
import com.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Job 5: phone and password login; the server's refusal, then the session and the next screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static Activity login(LoginActivity login, String phone, String password) {
        ((TextView) login.findViewById(R.id.phone_ev)).setText(phone);
        ((TextView) login.findViewById(R.id.pwd_ev)).setText(password);
        // Returns the activity the tap opened, or null when the login is refused, which the null
        // asserts below depend on.
        return AppHost.tap(login, R.id.login_btn);
    }

    @Test
    public void wrongPasswordIsRefusedRightOneOpensMain() {
        AppHost.server();
        LoginActivity screen = AppHost.launch(LoginActivity.class);
        assertNull(login(screen, "", "123456"));
        assertEquals("请输入手机号", AppHost.toast());
        assertNull(login(screen, "13800000002", "654321"));
        assertEquals("密码错误", AppHost.toast());
        // A refused login leaves no token behind.
        assertNull(SpUtil.getString(screen, "token"));

        Activity main = login(screen, "13800000002", "123456");
        assertTrue(main instanceof MainActivity);
        assertEquals(1, main.getIntent().getIntExtra("sex", -1));
        assertNotNull(SpUtil.getString(screen, "token"));
        assertEquals(1, SpUtil.getInt(screen, "sex"));
        // A complete user does not leave the unfinished-registration flag set.
        assertFalse(SpUtil.getBoolean(screen, "isregister_unfinished"));
        assertTrue(screen.isFinishing());
        assertNull("the password is not kept", SpUtil.getString(screen, "password"));
    }

    @Test
    public void incompleteProfileOpensProfileCompletion() {
        Store store = AppHost.server().store();
        // complete is not set, so the login leads to EditDataActivity instead of MainActivity.
        Store.User u = new Store.User();
        u.id = store.newId();
        u.telno = "13700000005";
        u.password = "abc123";
        // parents set here comes back as the is_parents extra on the editor.
        u.parents = true;
        store.users.put(u.id, u);
        Activity edit = login(AppHost.launch(LoginActivity.class), "13700000005", "abc123");
        assertTrue(edit instanceof EditDataActivity);
        assertEquals("register", edit.getIntent().getStringExtra("from"));
        assertTrue(edit.getIntent().getBooleanExtra("is_parents", false));
        assertTrue(SpUtil.getBoolean(edit, "isregister_unfinished"));
    }
}
