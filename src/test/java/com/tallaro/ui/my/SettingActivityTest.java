/*
 * Robolectric test that adds a user straight into the stub server's store, logs in as that user
 * and walks the settings screen reached from the fourth tab. After each step it checks the toast,
 * then the same Store.User object or store list that the server changes. The steps are: the hidden
 * flag both ways, the password after a mismatched and then a matching entry, and the last feedback
 * row. Then come the about page's text and finally logout, which clears the token, finishes main
 * and opens the login hub.
 */
package com.tallaro.ui.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.R;
import com.tallaro.widget.SwitchButton;
import com.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Job 9: settings from the My tab: hide me, change password, feedback, about, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void settingsFromTheMyTab() {
        Store store = AppHost.server().store();
        Store.User u = new Store.User();
        u.id = store.newId();
        u.telno = "13700000009";
        u.password = "pw9999";
        u.nickname = "小周";
        u.complete = true;
        store.users.put(u.id, u);
        LoginActivity login = AppHost.launch(LoginActivity.class);
        type(login, R.id.phone_ev, "13700000009");
        type(login, R.id.pwd_ev, "pw9999");
        Activity main = AppHost.tap(login, R.id.login_btn);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();

        Activity settings = AppHost.tap(main, R.id.setting_ray);
        assertFalse(((SwitchButton) settings.findViewById(R.id.switchview)).isChecked());
        AppHost.tap(settings, R.id.switchview);
        assertEquals("隐藏个人信息成功", AppHost.toast());
        assertTrue(u.hidden);
        settings.finish();
        settings = AppHost.tap(main, R.id.setting_ray);
        assertTrue("shows the server's state again", ((SwitchButton) settings.findViewById(R.id.switchview)).isChecked());
        AppHost.tap(settings, R.id.switchview);
        assertEquals("公开个人信息成功", AppHost.toast());
        assertFalse(u.hidden);

        Activity change = AppHost.tap(settings, R.id.update_pwd_ray);
        type(change, R.id.new_pwd_ev, "pw0000");
        type(change, R.id.confirm_pwd_ev, "pw000");
        AppHost.tap(change, R.id.confirm_btn);
        // The mismatch is caught before anything is sent; only the matching pair below changes
        // u.password.
        assertEquals("两次输入的密码不一致", AppHost.toast());
        type(change, R.id.confirm_pwd_ev, "pw0000");
        AppHost.tap(change, R.id.confirm_btn);
        assertEquals("修改成功", AppHost.toast());
        assertEquals("pw0000", u.password);

        Activity feedback = AppHost.tap(settings, R.id.opinion_ray);
        type(feedback, R.id.feedback_ev, "希望多一些同城活动");
        AppHost.tap(feedback, R.id.submit_btn);
        assertEquals("提交成功", AppHost.toast());
        // Each feedback row is a string array of the user's id as text and the message, with the
        // newest row last.
        assertArrayEquals(new String[]{"" + u.id, "希望多一些同城活动"}, store.feedback.get(store.feedback.size() - 1));

        Activity about = AppHost.tap(settings, R.id.about_us_ray);
        // The about text is not there at once, so the test polls for 客服电话 instead of asserting
        // straight away.
        AppHost.waitFor(() -> AppHost.texts(about).contains("客服电话"));

        settings.findViewById(R.id.exit_ray).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the logout before checking the token, main and the next
        // activity.
        AppHost.idle();
        assertNull(SpUtil.getString(settings, "token"));
        assertTrue(main.isFinishing());
        assertTrue(AppHost.follow(settings) instanceof LoginBaseActivity);
    }
}
