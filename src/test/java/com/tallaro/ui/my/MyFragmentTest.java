/*
 * Checks the main screen's My tab. A fresh account, copied from a seeded user and given one
 * incoming visit, logs in. The tab must show the server's name, profile line, verification state,
 * visit count and two-item photo strip. The avatar, a strip photo and eight entries must each
 * start their screen. A second test leaves MainActivity before the tabs' replies arrive and allows
 * no crash traced to the app's ui packages. A guest sees the no-token panel, and tapping it starts
 * LoginBaseActivity and finishes the main screen.
 */
package com.tallaro.ui.my;

import static com.tallaro.ui.my.MyAreaSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;
import com.tallaro.ui.home.ImageShower;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** Job 16: the My tab's summary from the server and its entries; a guest is sent to the login hub. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * Entries may start screens through the activity or through the application context, so both
     * start queues are tried; the result is null if neither holds a start.
     */
    private static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void summaryFromTheServerAndEachEntryOpensItsScreen() {
        Store store = AppHost.server().store();
        Store.User me = MyAreaSteps.account("13800000001", "13900000161");
        Store.Visit visit = new Store.Visit();   // someone viewed my profile
        visit.id = store.newId();
        visit.owner = me.id;
        visit.other = store.user("13800000002").id;
        visit.incoming = true;
        store.visits.add(visit);

        Activity main = MyAreaSteps.logIn("13900000161");
        View my = MyAreaSteps.myTab(main);
        RecyclerView strip = my.findViewById(R.id.recycler);
        TextView count = my.findViewById(R.id.count_tv);
        // The summary arrives asynchronously: the wait needs the strip's adapter set with both
        // album photos and the visit count shown.
        AppHost.waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 2
                && count.getVisibility() == View.VISIBLE);
        assertEquals("王强", ((TextView) my.findViewById(R.id.name_tv)).getText().toString());
        assertTrue(((TextView) my.findViewById(R.id.address_tv)).getText().toString().contains("未婚 | 175cm | 本科"));
        assertEquals("已认证", ((TextView) my.findViewById(R.id.is_identity_tv)).getText().toString());
        // "1" is the single incoming visit added above.
        assertEquals("1", count.getText().toString());

        tap(my.findViewById(R.id.head_img));
        Intent avatar = next(main);
        assertEquals(ImageShower.class.getName(), avatar.getComponent().getClassName());
        assertTrue(avatar.getStringExtra("url").endsWith("/UpLoadFile/image/u1.png"));
        tap(strip.findViewHolderForAdapterPosition(1).itemView);
        // The strip photo at adapter position 1 must open its viewer with position 1.
        assertEquals(1, next(main).getIntExtra("position", -1));

        int[] entries = {R.id.is_identity_tv, R.id.members_buy_ray, R.id.members_ray, R.id.look_me_ray,
                R.id.photo_list_tv, R.id.setting_ray, R.id.my_focus_ray, R.id.tv_right_txt};
        Class<?>[] screens = {IdentityVerityActivity.class, MemberBuyActivity.class, MyMemberActivity.class,
                LookMeActivity.class, MyPhotoListActivity.class, SettingActivity.class, MyFocusActivity.class,
                EditDataActivity.class};
        // The two arrays are parallel: tapping entries[i] must start screens[i].
        for (int i = 0; i < entries.length; i++) {
            tap(my.findViewById(entries[i]));
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
    }

    @Test
    public void leavingBeforeTheRepliesArrive() throws Exception {
        MyAreaSteps.account("13800000001", "13900000162");
        MeHost.login("13900000162");
        List<Throwable> crashes = AppHost.crashesAfterLeaving(MainActivity.class, null);   // the four tabs' replies
        // Keeps only throwables with a stack frame in com.tallaro.ui. classes; comparing with "[]"
        // prints any that remain when the test fails.
        crashes.removeIf(e -> Arrays.stream(e.getStackTrace()).noneMatch(at -> at.getClassName().startsWith("com.tallaro.ui.")));
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void guestTapGoesToTheLoginHub() {
        // Starts the stub server with nobody logged in, so the main screen opens as a guest.
        AppHost.server();
        Activity main = AppHost.launch(MainActivity.class);
        View my = MyAreaSteps.myTab(main);
        assertEquals(View.VISIBLE, my.findViewById(R.id.no_token_fly).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.has_token_lay).getVisibility());
        tap(my.findViewById(R.id.no_token_fly));
        assertEquals(LoginBaseActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
