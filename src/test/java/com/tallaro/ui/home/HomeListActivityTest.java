/*
 * Tests the category lists that the Home header shortcuts open. open taps a shortcut in the Home
 * list's first row, follows to the HomeListActivity it starts, waits until that screen has rows or
 * shows its empty-data view, and returns the listed ids after finishing the screen. The test
 * checks each shortcut for a man, then adds twenty unmarried women to the shared Store to drive a
 * failed second page, a refresh and a working load-more, and finally checks one shortcut for a
 * woman.
 */
package com.tallaro.ui.home;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tallaro.AppHost;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** Job 11: the category lists that the Home shortcuts open, each asking for its own field. */
@RunWith(RobolectricTestRunner.class)
public class HomeListActivityTest {

    /** Taps the shortcut in the Home header and returns the user ids that the opened list shows. */
    static List<Integer> open(MainActivity main, int shortcut) {
        // Waiting on either condition lets a category with no matching users return an empty list
        // instead of waiting on rows that never come; finishing the screen keeps each call to one
        // category.
        HomeFragment home = (HomeFragment) main.findFragment(HomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(shortcut).performClick();
        HomeListActivity category = (HomeListActivity) AppHost.follow(main);
        AppHost.waitFor(() -> category.mList.size() > 0
                || category.findViewById(R.id.tv_data).getVisibility() == View.VISIBLE);
        List<Integer> ids = HomeFragmentTest.ids(category.mList);
        category.finish();
        return ids;
    }

    @Test
    public void eachShortcutListsTheUsersWithItsField() throws Exception {
        MainActivity man = HomeFragmentTest.login("13800000001");
        // The Home list must have loaded so its header row, child 0 with the shortcuts, exists
        // before open taps it.
        AppHost.waitFor(() -> ((HomeFragment) man.findFragment(HomeFragment.class)).mList.size() > 0);
        // The urgent-marriage shortcut is not checked here because it opens a different screen.
        assertEquals(Arrays.asList(1005, 1002), open(man, R.id.ll_unmarried));
        assertEquals(Arrays.asList(1003), open(man, R.id.ll_business));
        assertEquals(Arrays.asList(1005), open(man, R.id.ll_great_relatives));
        assertEquals(Arrays.asList(1002), open(man, R.id.ll_great_son_in_law));
        assertEquals(Arrays.asList(1003), open(man, R.id.ll_divorce));
        assertEquals(Arrays.asList(1005, 1002), open(man, R.id.ll_working_part_time));
        assertEquals(Arrays.asList(1002), open(man, R.id.ll_three_high));

        Store store = AppHost.server().store();
        List<Integer> added = new ArrayList<>();
        // marital = 1 places the new users in the unmarried category; with the two seeded ones
        // that gives 22, two more than a 20-row page.
        synchronized (store) {   // 20 more unmarried women: 22 in all, more than a page
            for (int i = 0; i < 20; i++) {
                Store.User u = new Store.User();
                u.id = store.newId();
                u.sex = 1;
                u.marital = 1;
                u.complete = true;
                store.users.put(u.id, u);
                added.add(u.id);
            }
        }
        try {
            HomeFragment home = (HomeFragment) man.findFragment(HomeFragment.class);
            ((RecyclerView) home.getView().findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ll_unmarried).performClick();
            HomeListActivity category = (HomeListActivity) AppHost.follow(man);
            RecyclerView rows = category.findViewById(R.id.recyclerView);
            AppHost.waitFor(() -> category.mList.size() == 20);
            // Position 20 is just past the 20 rows, so the scroll asks for the failing second page
            // and the footer must hide once it fails.
            AppHost.server().faults.put("Query/getUserLists", 500);   // the second page fails: its loading ends
            rows.smoothScrollToPosition(20);
            AppHost.waitFor(() -> rows.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && HomeFragmentTest.footer(rows) != -1);
            AppHost.waitFor(() -> HomeFragmentTest.footer(rows) == View.GONE);
            AppHost.server().faults.clear();   // after a refresh the next scroll loads on
            SwipeRefreshLayout swipe = category.findViewById(R.id.swiperefreshlayout);
            // The refresh comes between the failed page and the retried scroll, so the check is
            // that load-more works again after a refresh.
            HomeFragmentTest.pull(swipe);
            AppHost.waitFor(() -> !swipe.isRefreshing());
            rows.scrollToPosition(0);
            AppHost.idle();
            rows.smoothScrollToPosition(20);
            AppHost.waitFor(() -> category.mList.size() == 22);
            category.finish();
        } finally {
            // Faults and added users are undone before the woman's check, which expects only
            // seeded users.
            AppHost.server().faults.clear();
            synchronized (store) {
                store.users.keySet().removeAll(added);
            }
        }

        // For the woman 13800000002 the same son-in-law shortcut lists other users, 1006 and 1001.
        MainActivity woman = HomeFragmentTest.login("13800000002");
        AppHost.waitFor(() -> ((HomeFragment) woman.findFragment(HomeFragment.class)).mList.size() > 0);
        assertEquals(Arrays.asList(1006, 1001), open(woman, R.id.ll_great_son_in_law));
    }
}
