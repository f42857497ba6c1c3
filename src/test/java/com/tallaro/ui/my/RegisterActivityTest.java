/*
 * Walks registration from the login screen. The register link, father_btn and female_btn lead to
 * the register form. Asking for a code with no phone only shows a toast. A registered number is
 * refused at sign-up, and so is a wrong code. The right code opens EditDataActivity and saves the
 * unfinished-registration flag, and the stored user gets the typed password and the chosen
 * options.
 */
package com.tallaro.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.R;
import com.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Job 6: RegisterBase → ChooseSex → Register with the SMS code, then profile completion. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private static TextView field(Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void registerWithTheSmsCode() {
        Store store = AppHost.server().store();
        Activity choose = AppHost.tap(AppHost.tap(AppHost.launch(LoginActivity.class), R.id.register_tv), R.id.father_btn);
        Activity reg = AppHost.tap(choose, R.id.female_btn);
        assertEquals("请注册", field(reg, R.id.register).getText().toString());

        AppHost.tap(reg, R.id.msg_code_btn);
        assertEquals("手机号不能为空", AppHost.toast());
        // The empty-phone check must fail before any request, so no dialog appears.
        assertNull("no spinner after the check", ShadowDialog.getLatestDialog());

        field(reg, R.id.phone_ev).setText("13800000001");
        field(reg, R.id.pwd_ev).setText("pw6666");
        AppHost.tap(reg, R.id.msg_code_btn);
        assertEquals("the user types the code from the SMS", "", field(reg, R.id.msg_code_ev).getText().toString());
        // Reads the code the stub server recorded for the number, in place of the SMS a user would
        // get.
        field(reg, R.id.msg_code_ev).setText(store.smsCodes.get("13800000001"));
        AppHost.tap(reg, R.id.register_btn);
        // The code is valid, but the number already belongs to a seeded user.
        assertEquals("该手机号已注册", AppHost.toast());

        field(reg, R.id.phone_ev).setText("13700000006");
        AppHost.tap(reg, R.id.msg_code_btn);
        String code = store.smsCodes.get("13700000006");
        // Appending "1" makes a code that cannot match the one issued.
        field(reg, R.id.msg_code_ev).setText(code + "1");
        AppHost.tap(reg, R.id.register_btn);
        assertEquals("验证码错误", AppHost.toast());

        field(reg, R.id.msg_code_ev).setText(code);
        Activity edit = AppHost.tap(reg, R.id.register_btn);
        assertTrue(edit instanceof EditDataActivity);
        assertEquals("register", edit.getIntent().getStringExtra("from"));
        assertEquals(1, edit.getIntent().getIntExtra("sex", -1));
        assertTrue(SpUtil.getBoolean(edit, "isregister_unfinished"));
        Store.User user = store.user("13700000006");
        assertEquals("pw6666", user.password);
        assertEquals(1, user.sex);
        // parents is true on the server after the father_btn choice.
        assertTrue(user.parents);
    }
}
