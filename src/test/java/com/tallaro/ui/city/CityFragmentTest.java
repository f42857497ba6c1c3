package com.tallaro.ui.city;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;
import com.tallaro.ui.my.LoginActivity;
import com.tallaro.ui.my.ScreenActivity;
import com.tallaro.widget.LoadingDialog;
import com.utils.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * Job 14: the City tab lists the users working in the device's city. The app reads the location
 * setting when it starts, so the app is started in each test, after the setting.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CityFragmentTest {
    private final Store store = AppHost.server().store();

    @After
    public void restore() {
        System.clearProperty("tallaro.location.city");
        AppHost.server().faults.clear();
        synchronized (store) {
            store.user("13800000002").vip = false;
            store.users.remove(1999);
        }
    }

    /** A guest's Main, as ChooseSexActivity opens it for a man, on the City tab. */
    private View cityTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("sex", 0);
        MainActivity main = AppHost.launch(MainActivity.class, intent);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag(CityFragment.class.getName()).getView();
        AppHost.waitFor(() -> !names(tab).isEmpty());
        return tab;
    }

    private static String names(View tab) {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                sb.append(name.getText()).append(' ');
            }
        }
        return sb.toString().trim();
    }

    @Test
    public void listsTheUsersWorkingInTheLocatedCity() {
        Store.User u = new Store.User();
        u.id = 1999;
        u.nickname = "周敏";
        u.sex = 1;
        u.birth = "1994-06-01";
        u.area = 330110;
        u.workIn = 330100;
        u.complete = true;
        synchronized (store) {
            store.users.put(u.id, u);
        }
        System.setProperty("tallaro.location.city", "杭州市");
        assertEquals("周敏 张丽", names(cityTab()));
    }

    @Test
    public void fallbackCityStillLoadsAfterALogin() throws Exception {
        View tab = cityTab();
        assertEquals("李娜", names(tab));   // 上海, the tab's own default
        // she logs in (LoginActivity posts "homeRefresh") and scrolls the list: its next page loads
        Activity login = AppHost.launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.phone_ev)).setText("13800000002");
        ((TextView) login.findViewById(R.id.pwd_ev)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        AppHost.waitFor(login::isFinishing);
        View list = tab.findViewById(R.id.recyclerView);
        View footer = tab.findViewById(R.id.ll_footer);
        AppHost.server().faults.put("Query/getUserLists", 500);   // a failed next page ends its loading
        dragUp(list);
        assertEquals(View.VISIBLE, footer.getVisibility());
        AppHost.waitFor(() -> footer.getVisibility() == View.GONE);
        AppHost.server().faults.clear();
        dragUp(list);
        assertEquals(View.VISIBLE, footer.getVisibility());
        AppHost.waitFor(() -> footer.getVisibility() == View.GONE);

        // a member's filter, after that next page, lists from the first page: here nobody
        store.user("13800000002").vip = true;
        Activity main = (Activity) tab.getContext();
        tab.findViewById(R.id.tv_right_txt).performClick();
        ScreenActivity screen = (ScreenActivity) AppHost.follow(main);
        AppHost.waitFor(() -> SpUtil.getInt(screen, "is_vip") == 1);
        ((TextView) screen.findViewById(R.id.et_town)).setText("无此镇");
        screen.findViewById(R.id.tv_right_txt).performClick();
        AppHost.waitFor(() -> tab.findViewById(R.id.tv_data).getVisibility() == View.VISIBLE);

        AppHost.server().faults.put("Area/queryRegionId", 500);   // a failed retry closes its loading dialog
        tab.findViewById(R.id.tv_data).performClick();
        AppHost.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    /** A user's drag up on the list, then held still, so it does not fling. */
    private static void dragUp(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, 100, 200 - Math.min(i, 5) * 20, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 630, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
