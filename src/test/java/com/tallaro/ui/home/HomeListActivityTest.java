package com.tallaro.ui.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tallaro.AppHost;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Job 11: the category lists that the Home shortcuts open, each asking for its own field. */
@RunWith(RobolectricTestRunner.class)
public class HomeListActivityTest {

    /** Taps the shortcut in the Home header and returns the user ids that the opened list shows. */
    static List<Integer> open(MainActivity main, int shortcut) {
        HomeFragment home = (HomeFragment) main.findFragment(HomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(shortcut).performClick();
        HomeListActivity category = (HomeListActivity) AppHost.follow(main);
        AppHost.waitFor(() -> category.starTaskEntities.size() > 0
                || category.findViewById(R.id.tv_data).getVisibility() == View.VISIBLE);
        List<Integer> ids = HomeFragmentTest.ids(category.starTaskEntities);
        category.finish();
        return ids;
    }

    @Test
    public void eachShortcutListsTheUsersWithItsField() {
        MainActivity man = HomeFragmentTest.login("13800000001");
        AppHost.waitFor(() -> ((HomeFragment) man.findFragment(HomeFragment.class)).starTaskEntities.size() > 0);
        assertEquals(Arrays.asList(1005, 1002), open(man, R.id.ll_unmarried));
        assertEquals(Arrays.asList(1003), open(man, R.id.ll_business));
        assertEquals(Arrays.asList(1005), open(man, R.id.ll_great_relatives));
        assertEquals(Arrays.asList(1002), open(man, R.id.ll_great_son_in_law));
        assertEquals(Arrays.asList(1003), open(man, R.id.ll_divorce));
        assertEquals(Arrays.asList(1005, 1002), open(man, R.id.ll_working_part_time));
        assertEquals(Arrays.asList(1002), open(man, R.id.ll_three_high));

        MainActivity woman = HomeFragmentTest.login("13800000002");
        AppHost.waitFor(() -> ((HomeFragment) woman.findFragment(HomeFragment.class)).starTaskEntities.size() > 0);
        assertEquals(Arrays.asList(1006, 1001), open(woman, R.id.ll_great_son_in_law));
    }
}
