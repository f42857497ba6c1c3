/*
 * Robolectric tests of the Home tab, run against a stub server whose Store holds the users and
 * whose faults map makes a named endpoint fail with the given code. A user logs in through the
 * real login screen, the main screen's Home fragment loads its banner and a paged user list, and
 * the test then drives paging, refresh and the header shortcuts. The static helpers login,
 * started, pull, footer and ids are shared with the other test classes in this package. Each step
 * relies on the list state left by the one before, so the order matters. Added users and faults
 * are always undone in finally because the Store outlives the test.
 */
package com.tallaro.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;
import com.tallaro.entity.UserListEntity;
import com.tallaro.ui.my.LoginActivity;
import com.tallaro.widget.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Job 10: the Home tab's ad banner, its user list with refresh and load-more, and its eight shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** Logs in on the login screen as a user does and opens the main screen that it starts. */
    public static MainActivity login(String phone) {
        // The returned server is not used; it is only fetched before the login screen is launched.
        AppHost.server();
        LoginActivity login = AppHost.launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.phone_ev)).setText(phone);
        ((TextView) login.findViewById(R.id.pwd_ev)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // Waits until the login screen has started another screen, then follows to it; the cast
        // expects that screen to be the main one.
        AppHost.waitFor(() -> AppHost.startedAny(login));
        return (MainActivity) AppHost.follow(login);
    }

    /** The screen that the app started last (from the activity or the application). */
    public static Intent started(Activity from) {
        // The activity's own queue is checked first, then the application's, since a screen may be
        // started from either context; getNextStartedActivity takes the intent off the queue, so
        // each call sees the next start only.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next
                : shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A user's pull on the list: the listener that SwipeRefreshLayout calls when the pull is let go. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        // setRefreshing(true) alone does not call the listener, so the private listener field is
        // read by reflection and called by hand; refreshing is set first, as after a real pull, so
        // callers can wait for it to go false.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The visibility of the list's footer, or -1 while it is not laid out. */
    static int footer(RecyclerView list) {
        // findViewById on the RecyclerView only searches rows that are laid out, so -1 marks a
        // footer not yet on screen, distinct from VISIBLE or GONE.
        View footer = list.findViewById(R.id.ll_footer);
        return footer == null ? -1 : footer.getVisibility();
    }

    /** The ids of the users in the rows. */
    static List<Integer> ids(List<UserListEntity.DataBean> rows) {
        // The ids keep the rows' order, so they can be compared with an expected ordered list.
        List<Integer> ids = new ArrayList<>();
        for (UserListEntity.DataBean row : rows) {
            ids.add(row.getUser_id());
        }
        return ids;
    }

    @Test
    public void bannerListPagingRefreshAndShortcuts() throws Exception {
        Store store = AppHost.server().store();
        Map<String, Integer> faults = AppHost.server().faults;
        List<Integer> added = new ArrayList<>();
        // Adding each id at the front builds the list newest first, the order the Home list shows,
        // whose first row is checked to be 女17.
        synchronized (store) {   // 18 more women: 21 in all, one more than a page
            for (int i = 0; i < 18; i++) {
                Store.User u = new Store.User();
                u.id = store.newId();
                u.sex = 1;
                u.complete = true;
                u.nickname = "女" + i;
                store.users.put(u.id, u);
                added.add(0, u.id);
            }
        }
        try {
            MainActivity main = login("13800000001");   // a man: his list shows the women
            HomeFragment home = (HomeFragment) main.findFragment(HomeFragment.class);
            RecyclerView list = home.getView().findViewById(R.id.recyclerView);
            // 22 items are the header holding the shortcuts, 20 user rows (one page) and the
            // footer, so 21 women fill a page with one left over.
            AppHost.waitFor(() -> list.getAdapter().getItemCount() == 22);   // header, 20 rows, footer
            // The banner view's first child is the ViewPager of ads; the wait holds until its
            // first page shows a decoded bitmap.
            ViewPager ads = (ViewPager) ((ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(0);
            assertEquals(3, ads.getAdapter().getCount());
            AppHost.waitFor(() -> ((ImageView) ads.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
            List<Integer> women = new ArrayList<>(added);
            // Full expected order: the 18 added users newest first, then the seeded women 1005,
            // 1003 and 1002, 21 ids, of which the first page has 20.
            women.addAll(java.util.Arrays.asList(1005, 1003, 1002));
            assertEquals(women.subList(0, 20), ids(home.mList));
            assertEquals("女17", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

            // Scrolling to position 21, the footer, asks for the failing second page; the first
            // wait ensures the footer is laid out once scrolling stops, so the later GONE reading
            // comes from that load ending.
            faults.put("Query/getUserLists", 500);   // the second page fails: its loading ends
            list.smoothScrollToPosition(21);
            AppHost.waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && footer(list) != -1);
            AppHost.waitFor(() -> footer(list) == View.GONE);
            // A failed page must leave no loading dialog showing either.
            assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing()));
            faults.remove("Query/getUserLists");   // and the next scroll asks for it again
            // Scrolling back to the top before the second smooth scroll lets reaching the end
            // trigger load-more again; 23 items are header, 21 rows and footer.
            list.scrollToPosition(0);
            AppHost.idle();
            list.smoothScrollToPosition(21);
            AppHost.waitFor(() -> list.getAdapter().getItemCount() == 23);
            assertEquals(women, ids(home.mList));
            // The size is awaited to leave 21, the count after the second page, and then must
            // equal the first page alone.
            login("13800000001");   // a new login reloads the list from its first page
            AppHost.waitFor(() -> home.mList.size() != 21);
            assertEquals(women.subList(0, 20), ids(home.mList));

            // With the 18 added users gone, a refresh lists only the three seeded women, the last
            // three entries of the expected list.
            synchronized (store) {
                store.users.keySet().removeAll(added);
            }
            SwipeRefreshLayout swipe = home.getView().findViewById(R.id.swiperefreshlayout);
            pull(swipe);
            AppHost.waitFor(() -> !swipe.isRefreshing());
            assertEquals(women.subList(18, 21), ids(home.mList));
            // The refresh is checked with the fault value 0 as well as 500; in both cases the
            // spinner must stop.
            faults.put("Query/getUserLists", 0);   // a refused refresh stops the spinner too
            pull(swipe);
            AppHost.waitFor(() -> !swipe.isRefreshing());
            faults.remove("Query/getUserLists");

            // With no active network the pull shows the toast and clears refreshing at once, which
            // is why no wait precedes the assertions.
            ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
            pull(swipe);
            assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
            assertFalse(swipe.isRefreshing());

            // Shortcut ids and the "name" extras they must send, in the same order; index 6
            // (urgent marriage) opens UrgentMarriageActivity and the rest HomeListActivity, each
            // with its position as "index" and sexType 0 for this man.
            int[] shortcuts = {R.id.ll_unmarried, R.id.ll_business, R.id.ll_great_relatives, R.id.ll_great_son_in_law,
                    R.id.ll_divorce, R.id.ll_working_part_time, R.id.ll_urgent_marriage, R.id.ll_three_high};
            String[] names = {"未婚", "经商", "父母为子女找", "招上门女婿", "离异", "打工", "急婚", "白富美"};
            // After scrolling to the top, child 0 is the header holding the shortcuts; started
            // consumes each intent, so every pass reads its own.
            list.scrollToPosition(0);
            AppHost.idle();
            for (int i = 0; i < 8; i++) {
                list.getChildAt(0).findViewById(shortcuts[i]).performClick();
                Intent next = started(main);
                assertEquals(i == 6 ? UrgentMarriageActivity.class.getName() : HomeListActivity.class.getName(),
                        next.getComponent().getClassName());
                assertEquals(i, next.getIntExtra("index", -1));
                assertEquals(names[i], next.getStringExtra("name"));
                assertEquals(0, next.getIntExtra("sexType", -1));
            }
        } finally {
            // Faults and added users are removed even when an assertion fails, since later tests
            // share the Store.
            faults.clear();
            synchronized (store) {
                store.users.keySet().removeAll(added);
            }
        }
    }
}
