/*
 * Launches the first-run guide and checks that the button shows only on the third and last page
 * and hides again on paging back. Tapping it starts LoginBaseActivity and finishes the guide.
 */
package com.tallaro.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.tallaro.AppHost;
import com.tallaro.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the first-run guide's three pages and its button to the login hub. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void lastPageButtonOpensTheLoginHub() {
        SplashActivity splash = AppHost.launch(SplashActivity.class);
        ViewPager pager = splash.findViewById(R.id.viewpager);
        View button = splash.findViewById(R.id.button);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, button.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, button.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, button.getVisibility());
        // Returning to the last page shows the button again, so the click lands on a visible view.
        pager.setCurrentItem(2);
        button.performClick();
        assertEquals(LoginBaseActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
