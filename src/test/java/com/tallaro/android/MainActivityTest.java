/*
 * Drives one logged-in session against the shared stub server. A newer version in the store makes
 * the main screen offer an update, then the tabs, the unread badge, the VIP refresh on resume and
 * the double-back exit are checked in that order. The store is static across tests, so every field
 * changed here is put back in the finally block.
 */
package com.tallaro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallaro.AppHost;
import com.tallaro.ui.city.CityFragment;
import com.tallaro.ui.home.HomeFragment;
import com.tallaro.ui.msg.MsgFragment;
import com.tallaro.ui.my.LoginActivity;
import com.tallaro.ui.my.MyFragment;
import com.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Job 3: the main shell after a login: update prompt, tabs, unread badge, VIP refresh, back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainShellAfterLogin() {
        Store store = AppHost.server().store();
        JsonObject seeded = store.latestVersion;
        // A deep copy is changed so that the seeded object stays intact for restoring.
        JsonObject newer = seeded.deepCopy();
        newer.addProperty("version_name", "9.1");
        newer.addProperty("update_links", "http://downloads.example/app-9.1.apk");
        store.latestVersion = newer;
        try {
            LoginActivity login = AppHost.launch(LoginActivity.class);
            ((TextView) login.findViewById(R.id.phone_ev)).setText("13800000004");
            ((TextView) login.findViewById(R.id.pwd_ev)).setText("123456");
            login.findViewById(R.id.login_btn).performClick();
            // Login replies arrive on another thread, so waitFor keeps running the main looper
            // until something has been started.
            AppHost.waitFor(() -> AppHost.startedAny(login));
            // The intent is taken from the application's record of started activities, not the
            // login screen's.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Built directly rather than through AppHost.launch, so the controller stays available
            // for the pause and resume below.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
            MainActivity main = controller.get();

            AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.idle();
            // The positive button must have started a view intent for the update link set above.
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://downloads.example/app-9.1.apk", view.getDataString());

            ViewGroup bar = main.findViewById(R.id.bottomBar);
            // Child 2 is the third tab, and its badge shows once the unread-count reply arrives.
            AppHost.waitFor(() -> bar.getChildAt(2).findViewById(R.id.bottom_bar_tab_badge).getVisibility() == View.VISIBLE);
            Class<?>[] tabs = {HomeFragment.class, CityFragment.class, MsgFragment.class, MyFragment.class};
            // Tab i maps to tabs[i]. Clicking in the order 2, 3, 1, 0 reaches every tab from a
            // different one, and after each click only the clicked fragment is visible.
            for (int tab : new int[]{2, 3, 1, 0}) {
                bar.getChildAt(tab).performClick();
                AppHost.idle();
                for (int i = 0; i < 4; i++) {
                    assertEquals(i != tab, main.getSupportFragmentManager().findFragmentByTag(tabs[i].getName()).isHidden());
                }
            }

            assertEquals(0, SpUtil.getInt(main, "is_vip"));
            assertEquals("0", SpUtil.getString(main, "identity"));
            store.user("13800000004").vip = true;
            store.user("13800000004").authStatus = 2;
            // Pausing and resuming makes the screen ask the server again, which then stores is_vip
            // 1 and identity "1".
            controller.pause().resume();
            AppHost.waitFor(() -> SpUtil.getInt(main, "is_vip") == 1);
            assertEquals("1", SpUtil.getString(main, "identity"));

            // The first back press only warns with a toast; the second one, right after, finishes
            // the activity.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(main.isFinishing());
        } finally {
            // Restores the shared store so that later tests see the seeded version and user.
            store.latestVersion = seeded;
            store.user("13800000004").vip = false;
            store.user("13800000004").authStatus = 0;
        }
    }
}
