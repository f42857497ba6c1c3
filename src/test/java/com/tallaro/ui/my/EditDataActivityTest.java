/*
 * Covers the profile editor in two flows against the stub server's Store. The first registers a
 * new phone using the SMS code the Store kept, is refused until an avatar is chosen, fills each
 * row through sub-editors, pickers and area popups, then saves and checks that MainActivity opens
 * and that the values reached the Store. The second logs in an existing account, opens the editor
 * from the My tab and changes only the nickname. It then checks that the other stored fields stay
 * as they were and that the new name shows on the My tab and a detail page. editOn and the
 * MyAreaSteps helpers carry the taps and picks.
 */
package com.tallaro.ui.my;

import static com.tallaro.ui.my.MyAreaSteps.pick;
import static com.tallaro.ui.my.MyAreaSteps.tap;
import static com.tallaro.ui.my.MyAreaSteps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;
import com.tallaro.ui.home.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Job 17: completing the profile after registration, and editing it from the My tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // as the start runs
public class EditDataActivityTest {

    /** Opens a screen for result, lets the user's part run on it, and hands its result back. */
    private static void editOn(Activity ed, int rowId, int fieldId, String typed) {
        // Opens the sub-editor from the given row and switches to the activity that row started.
        tap(ed.findViewById(rowId));
        Activity editor = AppHost.follow(ed);
        ((TextView) editor.findViewById(fieldId)).setText(typed);
        tap(editor.findViewById(R.id.tv_right_txt));
        // Robolectric does not route a result back on its own, so the editor's result code and
        // intent are handed to ed against the request it started; reading that request also takes
        // it off the queue.
        shadowOf(ed).receiveResult(shadowOf(ed).getNextStartedActivityForResult().intent,
                shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void registrationSavesEveryFieldThenOpensMain() throws Exception {
        AppHost.server();
        LoginActivity.ISWXLOGIN = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("sex", 1).putExtra("is_parents", false);
        Activity reg = AppHost.launch(RegisterActivity.class, intent);
        ((TextView) reg.findViewById(R.id.phone_ev)).setText("13900000171");
        tap(reg.findViewById(R.id.msg_code_btn));
        // The toast shows that the code request was answered, and only after that can the Store
        // hold the code read on the next line.
        AppHost.waitFor(() -> ShadowToast.shownToastCount() > 0);
        ((TextView) reg.findViewById(R.id.msg_code_ev)).setText(AppHost.server().store().smsCodes.get("13900000171"));
        ((TextView) reg.findViewById(R.id.pwd_ev)).setText("123456");
        tap(reg.findViewById(R.id.register_btn));
        AppHost.waitFor(() -> AppHost.startedAny(reg));
        // Registration opens the profile editor, which the rest of the test fills in.
        Activity ed = AppHost.follow(reg);

        tap(ed.findViewById(R.id.tv_right_txt));
        // Saving before an avatar is chosen is refused with this toast.
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        tap(ed.findViewById(R.id.rv_user_header));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.choose_from_album));
        // The dialog's album choice starts a file pick, which pickFiles answers with head.png.
        MyAreaSteps.pickFiles(ed, "head.png");

        tap(ed.findViewById(R.id.photo_tv));
        Activity album = AppHost.follow(ed);
        RecyclerView grid = album.findViewById(R.id.photo_list_rv);
        // The grid shows two items before any photo is added, and one more after the pick below.
        AppHost.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        MyAreaSteps.pickFiles(album, "p1.png");
        AppHost.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // Leaving the album by its title bar sets its result, which is handed back to the editor
        // by hand, as in editOn.
        tap(album.findViewById(R.id.base_title));
        shadowOf(ed).receiveResult(shadowOf(ed).getNextStartedActivityForResult().intent,
                shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        assertEquals("照片1张", text(ed, R.id.photo_tv));

        editOn(ed, R.id.nrdb_rv, R.id.id_editor_detail, "喜欢旅行");
        editOn(ed, R.id.nick_tv, R.id.et_nick_name, "小红");
        // Each row id pairs with the value at the same index in choices; both arrays hold 16
        // entries.
        int[] rows = {R.id.skin_rv, R.id.lianxing_tv, R.id.national_rv, R.id.birth_tv, R.id.high_rv,
                R.id.weight_rv, R.id.shuxiang_rv, R.id.xueli_rv, R.id.professional_rv,
                R.id.married_status_rv, R.id.no_married_rv, R.id.zsmnx_rv, R.id.zmjg_rv, R.id.income_rv,
                R.id.house_status_rv, R.id.car_status_rv};
        int[] choices = {2, 3, 2, 1995, 20, 10, 4, 4, 1, 1, 1, 1, 0, 2, 1, 1};
        for (int i = 0; i < rows.length; i++) {
            pick(ed, rows[i], choices[i]);
        }
        // Each area row opens a popup that is confirmed without change; the Store later holds
        // 310101 and 310100 for these two rows.
        for (int id : new int[]{R.id.sregistration_tv, R.id.work_city_tv}) {
            tap(ed.findViewById(id));
            tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    .getContentView().findViewById(R.id.tv_ok));
        }
        ((TextView) ed.findViewById(R.id.et_town)).setText("徐家汇街道");
        ((TextView) ed.findViewById(R.id.wechat_tv)).setText("xiaohong");
        tap(ed.findViewById(R.id.three_cb));
        // With every field filled, this save succeeds and opens MainActivity instead of showing a
        // toast.
        tap(ed.findViewById(R.id.tv_right_txt));
        AppHost.waitFor(() -> AppHost.startedAny(ed));
        assertEquals(MainActivity.class, AppHost.follow(ed).getClass());

        Store.User u = AppHost.server().store().user("13900000171");
        // Joining with spaces lets one assertion cover the nine text and number fields; for
        // example, the birth choice of 1995 comes back as 1995-01-01.
        assertEquals("小红 喜欢旅行 回族 1995-01-01 龙 徐家汇街道 xiaohong 160 50",
                String.join(" ", u.nickname, u.description, u.nation, u.birth, u.zodiac, u.town, u.wechat,
                        "" + u.height, "" + u.weight));
        // Stored values are not the indexes passed to pick: the skin row's choice of 2 is stored
        // as 3, and the education row's 4 as 5.
        assertArrayEquals(new int[]{3, 5, 5, 2, 2, 2, 2, 1, 3, 5, 2, 310101, 310100, 3},
                new int[]{u.skin, u.face, u.education, u.occupation, u.marital, u.children, u.liveInSonInLaw,
                        u.brethren, u.income, u.housing, u.hasCar, u.area, u.workIn, u.dayShowTimes});
        // The avatar saved on the server holds the same bytes as the PNG that was picked.
        assertArrayEquals(MyAreaSteps.PNG, AppHost.server().store().files.get(u.avatar));
    }

    @Test
    public void savingFromTheMyTabKeepsWhatWasNotChanged() {
        // me is the Store's own record, so the asserts after saving read the saved values straight
        // from it.
        Store.User me = MyAreaSteps.account("13800000001", "13900000172");
        Activity main = MyAreaSteps.logIn("13900000172");
        View my = MyAreaSteps.myTab(main);
        // Waiting for the name shows that the tab's details have loaded before the editor opens
        // from them.
        AppHost.waitFor(() -> ((TextView) my.findViewById(R.id.name_tv)).getText().length() > 0);
        tap(my.findViewById(R.id.tv_right_txt));
        Activity ed = AppHost.follow(main);
        // The editor opens already filled from the stored profile.
        assertEquals("10000元-20000元", text(ed, R.id.income_tv));
        tap(ed.findViewById(R.id.nrdb_rv));
        assertEquals(me.description, text(AppHost.follow(ed), R.id.id_editor_detail));
        // The description editor was left with Back, so its start request is removed here;
        // otherwise the next editOn would read this request instead of the nickname editor's.
        shadowOf(ed).getNextStartedActivityForResult();   // left with Back
        editOn(ed, R.id.nick_tv, R.id.et_nick_name, "强子");
        tap(ed.findViewById(R.id.tv_right_txt));
        // Saving from the My tab finishes the editor rather than opening a new screen.
        AppHost.waitFor(ed::isFinishing);
        assertEquals("强子", me.nickname);
        // Only the nickname changed; every other field keeps its earlier value.
        assertArrayEquals(new int[]{175, 70, 5, 1, 1, 2, 1, 2, 4, 2, 1, 330106, 330100},
                new int[]{me.height, me.weight, me.education, me.occupation, me.marital, me.children, me.sonInLaw,
                        me.brethren, me.income, me.housing, me.hasCar, me.area, me.workIn});

        View fresh = MyAreaSteps.myTab(AppHost.launch(MainActivity.class));
        AppHost.waitFor(() -> "强子".equals(((TextView) fresh.findViewById(R.id.name_tv)).getText().toString()));
        // A detail page for the same user shows the new name and the unchanged income.
        Activity detail = AppHost.launch(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                        .putExtra("userId", "" + me.id));
        AppHost.waitFor(() -> AppHost.texts(detail).contains("强子"));
        assertTrue(AppHost.texts(detail).contains("10000元-20000元"));
    }
}
