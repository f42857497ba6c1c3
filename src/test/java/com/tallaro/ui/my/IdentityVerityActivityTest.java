/*
 * Drives identity verification for an account whose authStatus is reset to 0. After login it
 * builds MainActivity from the started intent, opens the My tab and the verify screen, and checks
 * the status text. pick answers the photo picker with a 4x4 PNG, and submit fills in a name and ID
 * number and presses the button. The test checks the rejections for a bad ID and a missing back
 * photo, then an upload that sets status 1 and stores the ID and the front photo's bytes. Last,
 * reopening after the My tab reloads shows the pending state but asks for the photos again.
 */
package com.tallaro.ui.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import stubserver.Store;

/** Job 21: the verification status, three photos from the picker with name and ID, the upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // as the start runs
public class IdentityVerityActivityTest {

    /** Taps a photo and answers the device's picker with a small picture file. */
    private static File pick(Activity screen, int photo, String name) throws Exception {
        screen.findViewById(photo).performClick();
        // The tap must have started a GET_CONTENT request, which this checks before answering it.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Written to the cache directory so the file URI points at real bytes; callers compare the
        // server's copy with this file.
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answered by hand, because Robolectric records the picker request but nothing replies to
        // it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.idle();
        return file;
    }

    private static void submit(Activity screen, String idNumber) {
        ((TextView) screen.findViewById(R.id.et_user_name)).setText("张丽");
        ((TextView) screen.findViewById(R.id.et_idcard_num)).setText(idNumber);
        screen.findViewById(R.id.btn_sure).performClick();
        // The click debouncer would otherwise block the next tap.
        AppHost.idle();   // the click debouncer lets the next tap through
    }

    @Test
    public void uploadsThreePhotosAndTurnsPending() throws Exception {
        Store store = AppHost.server().store();
        Store.User me = store.user("13800000003");
        me.authStatus = 0;
        Activity login = MeHost.login(me.telno);
        AppHost.waitFor(() -> AppHost.startedAny(login));
        // Built through a controller from the intent the login started, so the test can pause and
        // resume it later.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MainActivity main = home.get();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        // The fourth bottom-bar child is the My tab, and its text appears once the details load.
        AppHost.waitFor(() -> AppHost.texts(main).contains("去认证"));   // the details have come
        main.findViewById(R.id.is_identity_tv).performClick();
        Activity verify = AppHost.follow(main);
        TextView status = verify.findViewById(R.id.btn_sure);
        assertEquals("未提交", status.getText().toString());

        File front = pick(verify, R.id.iv_positive, "front.png");
        // With only the front photo picked, the short ID gets the format toast, so the ID is
        // checked before the missing back photo.
        submit(verify, "12345");
        assertEquals("身份证格式不正确", ShadowToast.getTextOfLatestToast());
        submit(verify, "11010519491231002X");
        assertEquals("请上传身份证反面", ShadowToast.getTextOfLatestToast());
        // Neither refusal changes the stored status.
        assertEquals(0, me.authStatus);

        pick(verify, R.id.iv_reverse, "back.png");
        pick(verify, R.id.iv_positive_hand, "hand.png");
        submit(verify, "11010519491231002X");
        // Once all three photos and a valid ID are in, the status turns pending and the Store
        // shows 1.
        AppHost.waitFor(() -> status.getText().toString().equals("待审核"));
        assertEquals(1, me.authStatus);
        assertEquals("11010519491231002X", me.idcardNo);
        assertArrayEquals(Files.readAllBytes(front.toPath()), store.files.get(me.picFront));

        verify.finish();   // back on the My tab, which loads the details again
        TextView entry = main.findViewById(R.id.is_identity_tv);
        // Cleared so that the wait below can tell when the reload after resume has filled it
        // again.
        entry.setText("");
        // Pausing and resuming MainActivity makes the My tab load its details again.
        home.pause().resume();
        AppHost.waitFor(() -> entry.getText().length() > 0);
        entry.performClick();
        Activity again = AppHost.follow(main);
        // Reopening shows the pending status and the stored name.
        assertEquals("待审核", ((TextView) again.findViewById(R.id.btn_sure)).getText().toString());
        assertEquals("张丽", ((TextView) again.findViewById(R.id.et_user_name)).getText().toString());
        submit(again, "11010519491231002X");   // the stored photos are on the server, not on the device
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
    }
}
