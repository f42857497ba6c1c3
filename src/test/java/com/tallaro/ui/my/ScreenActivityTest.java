/*
 * Robolectric test that opens the filter screen from the 打工 list, the urgent list and the City
 * tab, with the stub server's user first a non-member and then a member. A non-member's confirm
 * shows a member offer that leads to PayActivity, and a failed region load is retried by tapping a
 * region row. As a member, the test sets marital status, age and height ranges, work place, birth
 * district and town. It then checks the map handed back under "screen_result" and waits for each
 * list to narrow. The server's faults entry is cleared right after use, and the user's vip flag is
 * put back in finally.
 */
package com.tallaro.ui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;
import com.tallaro.ui.city.CityFragment;
import com.tallaro.ui.home.HomeFragment;
import com.tallaro.ui.home.HomeFragmentTest;
import com.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

/** Job 12: the filter screen, members only, and its result applied to the category, urgent and City lists. */
@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {

    /** Taps 筛选 on the given screen (whose view holds the button) and opens the filter screen. */
    private static ScreenActivity openFilter(Activity from, View owner) throws Exception {
        owner.findViewById(R.id.tv_right_txt).performClick();
        ScreenActivity screen = (ScreenActivity) AppHost.follow(from);
        Field price = ScreenActivity.class.getDeclaredField("price");
        price.setAccessible(true);
        // Returns only once provinceDatas and the private field price (read by reflection) are
        // both set, so the region and picker taps that follow find their data loaded.
        AppHost.waitFor(() -> screen.provinceDatas != null && price.get(screen) != null);
        return screen;
    }

    /** A tap on the screen's view; the click guard lets the next tap through once the main thread ran. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppHost.idle();
    }

    /** Drags a wheel of the latest popup on by the given number of items and lets go. */
    private static View wheel(int id, int items) {
        View popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View wheel = popup.findViewById(id);
        // Treats each wheel item as 40 dp: at density 1.5 a step is 60 px, so 20 items drag the
        // finger from y 2000 up to 800.
        int step = (int) (40 * wheel.getResources().getDisplayMetrics().density);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        // Dragging upward moves the wheel to later items; with items 0 the finger is pressed and
        // released in place, and the wheel keeps its current choice.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 2000 - items * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 10, 2000 - items * step, 0));
        return popup;
    }

    /** Turns the picker dialog's wheel (a NumberPicker under the confirm bar) to the option and confirms. */
    private static void pick(int option) {
        View ok = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
        // Walks the layout PickerDialog builds: button1's parent is the button bar, the bar's
        // parent is the dialog root, and the root's child 1 is the row of wheels; an options
        // picker puts its single NumberPicker at child 0.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ok.getParent().getParent()).getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(option);
        ok.performClick();
    }

    /** Confirms the filter and hands its result back to the list, as the system does; returns the result. */
    private static Map<?, ?> confirm(ScreenActivity screen, Activity list) {
        tap(screen, R.id.tv_right_txt);
        Intent result = shadowOf(screen).getResultIntent();
        // The result is handed to the list by hand; receiveResult finds the request code by
        // matching this intent, aimed at ScreenActivity, against the list's earlier
        // startActivityForResult.
        shadowOf(list).receiveResult(new Intent(list, ScreenActivity.class), shadowOf(screen).getResultCode(), result);
        return (Map<?, ?>) result.getSerializableExtra("screen_result");
    }

    /** The names on the cards that the list shows. */
    private static String names(View screen) {
        ViewGroup list = screen.findViewById(R.id.recyclerView);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // A card whose name view is missing or hidden adds nothing, and trim drops the last
            // space, so two shown cards read "陈静 李娜".
            names.append(name == null || !name.isShown() ? "" : name.getText() + " ");
        }
        return names.toString().trim();
    }

    @Test
    public void membersNarrowTheListsOthersGetTheMemberOffer() throws Exception {
        MainActivity main = HomeFragmentTest.login("13800000001");
        HomeFragment home = (HomeFragment) main.findFragment(HomeFragment.class);
        AppHost.waitFor(() -> home.getView().findViewById(R.id.ll_working_part_time) != null);
        tap(main, R.id.ll_working_part_time);
        Activity list = AppHost.follow(main);   // 打工: 陈静 and 李娜
        AppHost.waitFor(() -> names(list.getWindow().getDecorView()).equals("陈静 李娜"));

        ScreenActivity screen = openFilter(list, list.getWindow().getDecorView());
        // As a non-member, confirm returns no result; it shows a dialog whose tv_open_member view
        // leads to PayActivity.
        tap(screen, R.id.tv_right_txt);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_member).performClick();
        PayActivity pay = (PayActivity) AppHost.follow(screen);
        assertEquals("198元", ((TextView) pay.findViewById(R.id.price_tv)).getText().toString());
        screen.finish();

        AppHost.server().faults.put("Area/getRegionMap", 500);   // no network: the spinner ends, a region tap loads again
        list.getWindow().getDecorView().findViewById(R.id.tv_right_txt).performClick();
        ScreenActivity offline = (ScreenActivity) AppHost.follow(list);
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Faults are cleared before the region tap, so the reload it triggers succeeds and
        // provinceDatas gets filled.
        AppHost.server().faults.clear();
        tap(offline, R.id.rv_work);
        AppHost.waitFor(() -> offline.provinceDatas != null);
        offline.finish();

        // From here the stub user is a member; finally puts the flag back even when an assertion
        // fails.
        AppHost.server().store().user("13800000001").vip = true;
        try {
            screen = openFilter(list, list.getWindow().getDecorView());
            final ScreenActivity s = screen;
            // Waits until the member flag from the server is stored as is_vip 1, so the later
            // confirm returns a result instead of the member offer.
            AppHost.waitFor(() -> SpUtil.getInt(s, "is_vip") == 1);
            tap(screen, R.id.rv_marry);
            // Option 0 comes back as marital=1 in the result below, and option 1 as marital=2 in
            // the urgent list's result.
            pick(0);
            tap(screen, R.id.rv_age);
            // Going by the expected map, the province wheel sets the start and the city wheel the
            // end: 20 and 60 for age, 160 and 170 for height.
            wheel(R.id.wheel_city, 60);
            wheel(R.id.wheel_province, 20).findViewById(R.id.tv_ok).performClick();
            tap(screen, R.id.rv_height);
            wheel(R.id.wheel_city, 30);
            wheel(R.id.wheel_province, 20).findViewById(R.id.tv_ok).performClick();
            tap(screen, R.id.rv_work);
            wheel(R.id.wheel_city, 0).findViewById(R.id.tv_ok).performClick();   // 上海市 上海市
            tap(screen, R.id.rv_birth_place);
            wheel(R.id.wheel_district, 2).findViewById(R.id.tv_ok).performClick();   // 不限, 黄浦区, 徐汇区
            ((TextView) screen.findViewById(R.id.et_town)).setText("徐家汇");
            // Copying into a TreeMap sorts the keys, so the string comparison does not depend on
            // the result map's own order.
            assertEquals("{age_end=60, age_start=20, area=310104, height_end=170, height_start=160, marital=1, "
                    + "town=徐家汇, work_in=310100}", new TreeMap<>(confirm(screen, list)).toString());
            AppHost.waitFor(() -> names(list.getWindow().getDecorView()).equals("李娜"));
            list.finish();

            tap(main, R.id.ll_urgent_marriage);
            Activity urgent = AppHost.follow(main);
            AppHost.waitFor(() -> names(urgent.getWindow().getDecorView()).equals("张丽 李娜"));
            screen = openFilter(urgent, urgent.getWindow().getDecorView());
            tap(screen, R.id.rv_marry);
            pick(1);
            // Only the marital field was set on this fresh screen, so the map carries that one key
            // and no ranges or places.
            assertEquals("{marital=2}", confirm(screen, urgent).toString());
            AppHost.waitFor(() -> names(urgent.getWindow().getDecorView()).equals("张丽"));

            ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();   // the City tab
            View city = ((CityFragment) main.findFragment(CityFragment.class)).getView();
            AppHost.waitFor(() -> names(city).equals("李娜"));
            // The City tab's 筛选 button sits in the fragment's view, but the fragment belongs to
            // main, so the filter is opened from main and its result goes back to main.
            screen = openFilter(main, city);
            tap(screen, R.id.rv_marry);
            pick(1);
            confirm(screen, main);
            // 李娜 was also dropped by marital=2 in the urgent list, so here the test waits for
            // tv_data to show rather than for names.
            AppHost.waitFor(() -> city.findViewById(R.id.tv_data).getVisibility() == View.VISIBLE);
        } finally {
            AppHost.server().store().user("13800000001").vip = false;
        }
    }
}
