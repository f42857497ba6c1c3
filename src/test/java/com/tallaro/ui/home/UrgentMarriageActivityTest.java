/*
 * Tests the urgent-marriage screen. open logs in, waits for the Home list, taps the
 * urgent-marriage shortcut in its header row and waits until the opened list has rows. A
 * non-member's publish tap shows an open-membership dialog leading to MemberBuyActivity and leaves
 * the user not urgent; a member's tap publishes, and the member then appears in a woman's list.
 * Adding 22 urgent women then drives load-more past the first 20 rows and a failed refresh.
 */
package com.tallaro.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;
import com.tallaro.ui.my.MemberBuyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.Store;

/** Job 11: the urgent-marriage list and publishing oneself in it (members only). */
@RunWith(RobolectricTestRunner.class)
public class UrgentMarriageActivityTest {

    /**
     * open waits for at least one row, so it is only used where the urgent list has users.
     */
    static UrgentMarriageActivity open(String phone) {
        MainActivity main = HomeFragmentTest.login(phone);
        HomeFragment home = (HomeFragment) main.findFragment(HomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> home.mList.size() > 0);
        list.getChildAt(0).findViewById(R.id.ll_urgent_marriage).performClick();
        UrgentMarriageActivity urgent = (UrgentMarriageActivity) AppHost.follow(main);
        AppHost.waitFor(() -> urgent.mList.size() > 0);
        return urgent;
    }

    @Test
    public void listsUrgentUsersAndPublishesOnlyForMembers() throws Exception {
        UrgentMarriageActivity urgent = open("13800000001");
        // For this man the urgent list holds the seeded women 1003 and 1002.
        assertEquals(Arrays.asList(1003, 1002), HomeFragmentTest.ids(urgent.mList));
        urgent.findViewById(R.id.iv_send_marries).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开通会员后再进行发布",
                ((TextView) dialog.findViewById(R.id.openmenmber_title_tv)).getText().toString());
        dialog.findViewById(R.id.openmenmber_open_tv).performClick();
        assertEquals(MemberBuyActivity.class.getName(), HomeFragmentTest.started(urgent).getComponent().getClassName());
        assertTrue(!AppHost.server().store().user("13800000001").urgent);

        Store store = AppHost.server().store();
        // The vip flag is set in the Store before this user logs in, and vip and urgent are both
        // reset in finally.
        store.user("13800000006").vip = true;
        try {
            UrgentMarriageActivity member = open("13800000006");
            member.findViewById(R.id.iv_send_marries).performClick();
            AppHost.waitFor(() -> "发布成功".equals(AppHost.toast()));
            assertTrue(store.user("13800000006").urgent);
            // After publishing, 1006 is listed first in the woman's urgent list, ahead of 1004.
            assertEquals(Arrays.asList(1006, 1004), HomeFragmentTest.ids(open("13800000002").mList));
        } finally {
            store.user("13800000006").vip = false;
            store.user("13800000006").urgent = false;
        }

        // With 1003 and 1002 the man's urgent list has 24 users: the first page shows 20, and
        // scrolling to position 20 loads the other 4.
        synchronized (store) {   // 22 more urgent women: 24 in all, more than a page
            for (int i = 0; i < 22; i++) {
                Store.User u = new Store.User();
                u.id = store.newId();
                u.sex = 1;
                u.complete = true;
                u.urgent = true;
                u.nickname = "急" + i;
                store.users.put(u.id, u);
            }
        }
        UrgentMarriageActivity paged = open("13800000001");
        assertEquals(20, paged.mList.size());
        ((RecyclerView) paged.findViewById(R.id.recyclerView)).smoothScrollToPosition(20);
        AppHost.waitFor(() -> paged.mList.size() == 24);
        SwipeRefreshLayout swipe = paged.findViewById(R.id.swiperefreshlayout);
        // getFastUsers is the endpoint this screen's list uses, so the fault makes the refresh
        // fail and the spinner must still stop.
        AppHost.server().faults.put("Query/getFastUsers", 500);   // a failed refresh stops the spinner
        try {
            HomeFragmentTest.pull(swipe);
            AppHost.waitFor(() -> !swipe.isRefreshing());
        } finally {
            AppHost.server().faults.clear();
        }
    }
}
