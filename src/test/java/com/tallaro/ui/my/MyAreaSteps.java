package com.tallaro.ui.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallaro.AppHost;
import com.tallaro.android.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Store;

/** The user's and the device's part in the My-area tests (jobs 16-18). */
final class MyAreaSteps {
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** A fresh account (so other tests' changes don't matter) with a seeded user's profile and album. */
    static Store.User account(String seedTelno, String telno) {
        Store s = AppHost.server().store();
        Gson gson = new Gson();
        Store.User seed = s.user(seedTelno);
        Store.User u = gson.fromJson(gson.toJson(seed), Store.User.class);
        u.id = s.newId();
        u.telno = telno;
        u.password = "123456";
        u.openid = null;
        s.users.put(u.id, u);
        for (Store.Album a : s.albums.toArray(new Store.Album[0])) {
            if (a.owner == seed.id) {
                s.addAlbum(u.id, a.file);
            }
        }
        return u;
    }

    /** Logs in on the login screen and opens the main screen that it starts. */
    static Activity logIn(String telno) {
        Activity login = AppHost.launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.phone_ev)).setText(telno);
        ((TextView) login.findViewById(R.id.pwd_ev)).setText("123456");
        tap(login.findViewById(R.id.login_btn));
        AppHost.waitFor(() -> AppHost.startedAny(login));
        return AppHost.follow(login);
    }

    /** Taps the main screen's fourth tab and returns the My tab's view. */
    static View myTab(Activity main) {
        tap(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3));
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no My tab");
    }

    /** A tap; the main thread then runs (the views' click debouncing needs it between taps). */
    static void tap(View view) {
        view.performClick();
        AppHost.idle();
    }

    /** The device's picker answers the screen's open request with these files. */
    static void pickFiles(Activity activity, String... names) throws Exception {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        ClipData clip = null;
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(name.endsWith(".png") ? PNG : new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) {
                clip = new ClipData("", new String[]{"*/*"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        AppHost.idle();
    }

    /** Opens a picker row, turns its (first) wheel to index and confirms. */
    static void pick(Activity activity, int rowId, int index) {
        tap(activity.findViewById(rowId));
        View submit = ShadowDialog.getLatestDialog().findViewById(android.R.id.button1);
        ViewGroup wheels = (ViewGroup) ((ViewGroup) submit.getParent().getParent()).getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(index);
        tap(submit);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
