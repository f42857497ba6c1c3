package com.tallaro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the stub server, then the launcher activity from the manifest in
 * Robolectric, its permission requests granted and its delayed route run; every screen that the
 * app opens is followed, printed (name and visible texts) and drawn to target/screens/.
 * The user's part is given in -Dtallaro.steps as "id" (tap the view with that id) or "id=text"
 * (type into it), separated by ";".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int screens;

    @Test
    public void start() throws Exception {
        System.out.println("stub server at " + AppHost.server().baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = AppHost.launch(launcher, launch);
        show(activity);
        AppHost.grantPermissions(activity);
        AppHost.advance(2000);
        activity = followAll(activity);
        String steps = System.getProperty("tallaro.steps", "");
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            String[] parts = step.split("=", 2);
            View view = activity.findViewById(context.getResources().getIdentifier(parts[0].trim(), "id", context.getPackageName()));
            if (view == null) {
                throw new AssertionError("no view " + parts[0] + " on " + activity.getClass().getName());
            }
            if (parts.length == 2) {
                ((TextView) view).setText(parts[1]);
                continue;
            }
            System.out.println("-- tap " + parts[0]);
            view.performClick();
            // the app's reply may come from the server: give it a few seconds to open a screen
            long end = System.currentTimeMillis() + 3000;
            final Activity current = activity;
            while (System.currentTimeMillis() < end && !AppHost.startedAny(current)) {
                AppHost.idle();
                Thread.sleep(50);
            }
            activity = followAll(activity);
        }
    }

    private Activity followAll(Activity activity) throws Exception {
        Activity next;
        while ((next = AppHost.follow(activity)) != null) {
            activity = next;
            show(activity);
        }
        return activity;
    }

    private void show(Activity activity) throws Exception {
        // let the screen's first replies and images arrive
        for (int i = 0; i < 20; i++) {
            AppHost.idle();
            Thread.sleep(50);
        }
        screens++;
        String name = String.format("%02d-%s", screens, activity.getClass().getSimpleName());
        System.out.println("== " + activity.getClass().getName() + "  (" + AppHost.screenshot(activity, name) + ")");
        System.out.print(AppHost.texts(activity));
    }
}
