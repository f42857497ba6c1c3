/*
 * Checks where the launch screen routes, two seconds after its permission answer: for a first run,
 * a repeat run, a stored token with or without an unfinished registration, and a refused
 * permission.
 */
package com.tallaro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tallaro.AppHost;
import com.tallaro.ui.my.LoginBaseActivity;
import com.tallaro.ui.my.SplashActivity;
import com.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launch screen's route after its permissions and two seconds. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Grants the permissions, checks that nothing has started at 1900 ms but something has by 2100
     * ms and the screen is finishing, then returns the target class name.
     */
    private String routeAfterLaunch() {
        Activity welcome = AppHost.launch(WelcomeActivity.class);
        AppHost.grantPermissions(welcome);
        AppHost.advance(1900);
        assertNull("routes only after two seconds", shadowOf(welcome).peekNextStartedActivity());
        AppHost.advance(200);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertTrue(welcome.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensTheGuideOnce() {
        assertEquals(SplashActivity.class.getName(), routeAfterLaunch());
        // The first launch leaves stored state behind, so the same launch a second time skips the
        // guide.
        assertEquals(LoginBaseActivity.class.getName(), routeAfterLaunch());
    }

    @Test
    public void storedTokenWithFinishedRegistrationOpensMain() {
        Context context = RuntimeEnvironment.getApplication();
        // firstApp marks the guide as seen, and a stored token then leads to the main screen.
        SpUtil.saveBoolean(context, "firstApp", true);
        SpUtil.saveString(context, "token", "t1");
        assertEquals(MainActivity.class.getName(), routeAfterLaunch());
        // The unfinished-registration flag overrides the token and sends the user back to the
        // login hub.
        SpUtil.saveBoolean(context, "isregister_unfinished", true);
        assertEquals(LoginBaseActivity.class.getName(), routeAfterLaunch());
    }

    @Test
    public void refusedPermissionClosesWithoutRouting() {
        Activity welcome = AppHost.launch(WelcomeActivity.class);
        AppHost.answerPermissions(welcome, false);
        // Even past the two seconds, a refused permission closes the screen without starting
        // another.
        AppHost.advance(2100);
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
