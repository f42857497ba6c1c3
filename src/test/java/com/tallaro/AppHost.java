package com.tallaro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

import stubserver.StubServer;

/**
 * The host's part for tests and the start: the stub server, launching screens as the system does,
 * answering permission requests, waiting for the app's network replies, and reading screens.
 */
public final class AppHost {
    private static StubServer server;

    private AppHost() {
    }

    /** Starts the stub server once and points the app's settings at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("tallaro.base.url", server.baseUrl() + "api.php/");
            System.setProperty("tallaro.image.host", server.baseUrl());
            System.setProperty("tallaro.wechat.url", server.baseUrl());
        }
        return server;
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        forgetEarlierTests();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    private static Application app;

    /**
     * Robolectric gives each test a new Application but never destroys the screens of the tests
     * before, and EventBus's default instance is static: those screens would still receive events.
     */
    private static void forgetEarlierTests() {
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            try {
                java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Grants what the screen asked for and hands the answer back, as the system dialog does. */
    public static void grantPermissions(Activity activity) {
        answerPermissions(activity, true);
    }

    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        // the system's permission dialog, which the request opened
        Intent dialog = shadowOf(activity).peekNextStartedActivity();
        if (dialog != null && dialog.getComponent() == null) {
            shadowOf(activity).getNextStartedActivity();
        }
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** Whether the screen (or the app) has started another one that nobody has opened yet. */
    public static boolean startedAny(Activity from) {
        return shadowOf(from).peekNextStartedActivity() != null
                || shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** Opens the screen that the given one started last, or returns null when it started none. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view, waits for a new screen or a toast (a server's reply), and opens the new screen or returns null. */
    public static Activity tap(Activity screen, int id) {
        org.robolectric.shadows.ShadowToast.reset();
        screen.findViewById(id).performClick();
        waitFor(() -> startedAny(screen) || org.robolectric.shadows.ShadowToast.shownToastCount() > 0);
        return follow(screen);
    }

    /** Runs the main thread's queued work. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread's clock run on, as for a delayed post. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until the condition holds (network replies arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                idle();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /**
     * Opens the screen and closes it again while the stub server holds its replies, lets the
     * replies arrive, and returns what RxJava then had to drop as undeliverable (on a device each
     * ends the app).
     */
    public static List<Throwable> crashesAfterLeaving(Class<? extends Activity> cls, Intent intent) throws InterruptedException {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            synchronized (server().store()) {   // the server answers once the screen is gone
                Robolectric.buildActivity(cls, intent).setup().pause().stop().destroy();
            }
            for (int i = 0; i < 50; i++) {
                idle();
                Thread.sleep(20);
            }
            return crashes;
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** The texts of the shown text views, one a line. */
    public static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** The text of the latest toast, also of one that shows it in its own view (ToastUtils). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        StringBuilder sb = new StringBuilder();
        collect(toast.getView(), sb);
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                sb.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** Draws the screen's window to target/screens/NAME.png (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
