/*
 * Checks password reset: it adds a complete user with a known password to the Store and opens the
 * reset screen from the login screen. It goes through the rejections for a malformed phone and a
 * missing code before resetting with the code the Store recorded. It then confirms that the old
 * password is refused and that the new one starts MainActivity.
 */
package com.tallaro.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** Job 7: a forgotten password is reset with the SMS code; the new one logs in, the old one not. */
@RunWith(RobolectricTestRunner.class)
public class FindPwdActivityTest {

    private static TextView field(Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        Store store = AppHost.server().store();
        Store.User u = new Store.User();
        u.id = store.newId();
        u.telno = "13700000007";
        u.password = "old777";
        // Marked complete, so a successful login goes to MainActivity instead of the profile
        // editor that LoginActivityTest shows for an incomplete user.
        u.complete = true;
        store.users.put(u.id, u);

        Activity find = AppHost.tap(AppHost.launch(LoginActivity.class), R.id.forget_tv);
        // Eleven digits that start with 2 are refused, and the toast is the server's reply.
        field(find, R.id.phone_ev).setText("23700000007");
        AppHost.tap(find, R.id.msg_code_btn);
        assertEquals("the server's refusal, not a success", "请输入正确的11位手机号", AppHost.toast());
        field(find, R.id.phone_ev).setText("13700000007");
        AppHost.tap(find, R.id.msg_code_btn);
        assertEquals("验证码发送成功", AppHost.toast());
        // The code is not filled in for the user; the test reads it from the Store below.
        assertEquals("the user types the code from the SMS", "", field(find, R.id.msg_code_ev).getText().toString());
        String code = store.smsCodes.get("13700000007");
        field(find, R.id.pwd_ev).setText("new777");
        // Left empty on purpose so that confirming shows the missing-code toast.
        field(find, R.id.msg_code_ev).setText("");
        AppHost.tap(find, R.id.confirm_btn);
        assertEquals("请输入验证码", AppHost.toast());

        field(find, R.id.msg_code_ev).setText(code);
        // A successful reset opens the login screen, which AppHost.tap returns, and finishes the
        // reset screen.
        Activity login = AppHost.tap(find, R.id.confirm_btn);
        assertTrue(login instanceof LoginActivity);
        assertTrue(find.isFinishing());

        field(login, R.id.phone_ev).setText("13700000007");
        field(login, R.id.pwd_ev).setText("old777");
        AppHost.tap(login, R.id.login_btn);
        assertEquals("密码错误", AppHost.toast());
        field(login, R.id.pwd_ev).setText("new777");
        // Clicked directly rather than through AppHost.tap; the started MainActivity is then read
        // from the application's queue of started activities.
        login.findViewById(R.id.login_btn).performClick();
        AppHost.waitFor(() -> AppHost.startedAny(login));
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
