/*
 * Tests the user detail screen against the stub Store, with native graphics so text is measured at
 * real widths. Helpers read a view's text, tap a view and then call AppHost.idle(), and pick an
 * item from the popup that the "more" button opens. The main test walks from the Home list to 李娜's
 * page and checks the profile lines, follow and unfollow, the paid-contact dialog and pay screen,
 * block, report, album and avatar, then reopens the page while the profile and price calls fail.
 * Further tests cover leaving before the profile arrives, copying contact lines, and the album
 * strip's more tile; each undoes its Store changes in finally.
 */
package com.tallaro.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;
import com.tallaro.ui.my.MyPhotoListOtherActivity;
import com.tallaro.ui.my.PayActivity;
import com.tallaro.widget.CompleteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Job 13: a user's detail page: profile, follow, paid contact, block, report, album and avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // real text widths, as the start runs
public class ProductDetailActivityTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppHost.idle();
    }

    /** Taps an item of the report/block menu that the "more" button drops down. */
    private static void menu(Activity detail, int item) {
        // The popup is found as the application's latest popup window, so the "more" tap must come
        // first in each call.
        tap(detail, R.id.more_img);
        shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(item).performClick();
        AppHost.idle();
    }

    @Test
    public void profileFollowContactBlockReportAlbumAndAvatar() throws Exception {
        Store store = AppHost.server().store();
        Store.User me = store.user("13800000001");
        MainActivity main = HomeFragmentTest.login("13800000001");
        HomeFragment home = (HomeFragment) main.findFragment(HomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        // Three women fill this man's list; after the header at position 0 they sit at 1 to 3, and
        // scrolling plus idle first makes findViewByPosition(3) return a laid-out row.
        AppHost.waitFor(() -> home.mList.size() == 3);
        list.scrollToPosition(3);   // 李娜, the third woman
        AppHost.idle();
        list.getLayoutManager().findViewByPosition(3).performClick();
        ProductDetailActivity detail = (ProductDetailActivity) AppHost.follow(main);
        try {
            AppHost.waitFor(() -> text(detail, R.id.name_tv).equals("李娜"));
            // The age is computed from 李娜's stored birth date when the test runs; Period.getYears
            // counts whole years, so it goes up only on the birthday itself.
            int age = Period.between(LocalDate.parse("1993-07-08"), LocalDate.now()).getYears();
            assertEquals("上海市/徐汇区 | " + age + "岁 | 未婚 | 162cm | 大专", text(detail, R.id.address_tv));
            // The seven views' texts are joined with spaces and compared as one line, in the order
            // listed.
            assertEquals("女 162cm 50kg 上海市 上海市 徐汇区 上海市 上海市 3000元-5000元 招", String.join(" ",
                    text(detail, R.id.sex_tv), text(detail, R.id.high_tv), text(detail, R.id.weight_tv),
                    text(detail, R.id.sregistration_tv), text(detail, R.id.work_city_tv),
                    text(detail, R.id.income_tv), text(detail, R.id.zsmnx_tv)));
            assertEquals("关注", text(detail, R.id.focus_tv));

            // Follow and unfollow are each checked by toast, by button text, and by counting
            // follows from me to 1002 in the Store.
            tap(detail, R.id.focus_tv);
            AppHost.waitFor(() -> "关注成功".equals(AppHost.toast()));
            assertEquals("已关注", text(detail, R.id.focus_tv));
            assertEquals(1, store.follows.stream().filter(f -> f.from == me.id && f.to == 1002).count());
            tap(detail, R.id.focus_tv);
            AppHost.waitFor(() -> "取消成功".equals(AppHost.toast()));
            assertEquals(0, store.follows.stream().filter(f -> f.from == me.id && f.to == 1002).count());

            // The private price field is read by reflection and awaited, so the pay dialog opened
            // next shows an amount; the late case further down checks the dialog without it.
            Field price = ProductDetailActivity.class.getDeclaredField("price");
            price.setAccessible(true);
            AppHost.waitFor(() -> price.get(detail) != null);
            tap(detail, R.id.look_contact_tv);
            AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CompleteDialog);
            CompleteDialog pay = (CompleteDialog) ShadowDialog.getLatestDialog();
            assertEquals("20元", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
            // The title must end left of the close icon on this 320dp screen, which needs the real
            // text measuring of the native graphics mode.
            TextView title = pay.findViewById(R.id.tv_top_tile);   // on this 320dp screen, clear of the ✕
            assertEquals("对方设置了联系权限，支付后查看", title.getText().toString());
            assertTrue(title.getRight() <= pay.findViewById(R.id.iv_cancel).getLeft());
            pay.findViewById(R.id.btn_pay).performClick();
            Activity payScreen = AppHost.follow(detail);
            assertTrue(payScreen instanceof PayActivity);
            assertEquals("20元", text(payScreen, R.id.price_tv));

            // A cancelled block leaves the blacklist empty; a confirmed one adds 1002 once its
            // request returns, hence the wait.
            menu(detail, R.id.report_popup_window_black);
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();
            assertTrue(me.blacklist.isEmpty());
            menu(detail, R.id.report_popup_window_black);
            ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
            AppHost.waitFor(() -> me.blacklist.contains(1002));

            menu(detail, R.id.report_popup_window_report);
            Activity report = AppHost.follow(detail);
            tap(report, R.id.report_submit_btn);
            // The clock is moved 2000 ms on before the success toast and the finishing of the
            // report screen are checked.
            AppHost.advance(2000);
            assertEquals("提交成功", AppHost.toast());
            assertTrue(report.isFinishing());

            tap(detail, R.id.right_img);
            MyPhotoListOtherActivity album = (MyPhotoListOtherActivity) AppHost.follow(detail);
            assertEquals(3, ((RecyclerView) album.findViewById(R.id.photo_list_rv)).getAdapter().getItemCount());
            tap(detail, R.id.iv_user_header);
            Activity avatar = AppHost.follow(detail);
            AppHost.waitFor(() -> ((ImageView) avatar.findViewById(R.id.show_img)).getDrawable() instanceof BitmapDrawable);

            // before the profile and the price have come: no "null元" to pay, and a paid contact shows
            AppHost.server().faults.put("Query/getUserInfo", 500);
            AppHost.server().faults.put("Overall/getPriceSetting", 500);
            list.getLayoutManager().findViewByPosition(3).performClick();
            ProductDetailActivity early = (ProductDetailActivity) AppHost.follow(main);
            tap(early, R.id.look_contact_tv);
            AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CompleteDialog && ShadowDialog.getLatestDialog() != pay);
            CompleteDialog unpriced = (CompleteDialog) ShadowDialog.getLatestDialog();
            assertEquals("", ((TextView) unpriced.findViewById(R.id.tv_money)).getText().toString());
            me.paidContacts.add(1002);
            tap(early, R.id.look_contact_tv);
            AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CompleteDialog && ShadowDialog.getLatestDialog() != unpriced);
            assertEquals("的手机号：13800000002", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_info1)).getText().toString());
        } finally {
            // Store changes made by this test are undone, visits included where me is either side.
            AppHost.server().faults.clear();
            synchronized (store) {
                me.paidContacts.clear();
                me.blacklist.clear();
                store.visits.removeIf(v -> v.owner == me.id || v.other == me.id);
            }
        }
    }

    /**
     * Launches the detail screen straight from an intent, with userId passed as a string, after a
     * login gives a session; it returns once 李娜's name shows.
     */
    private static ProductDetailActivity openLiNa(Store.User li) {
        MainActivity main = HomeFragmentTest.login("13800000001");
        ProductDetailActivity detail = AppHost.launch(ProductDetailActivity.class,
                new Intent(main, ProductDetailActivity.class).putExtra("userId", "" + li.id));
        AppHost.waitFor(() -> text(detail, R.id.name_tv).equals("李娜"));
        return detail;
    }

    @Test
    public void leavingBeforeTheProfileArrives() throws Exception {
        Store store = AppHost.server().store();
        MainActivity main = HomeFragmentTest.login("13800000001");
        Intent open = new Intent(main, ProductDetailActivity.class).putExtra("userId", "" + store.user("13800000002").id);
        // The list of crashes must be empty; comparing its string puts any crash into the failure
        // message.
        assertEquals("[]", AppHost.crashesAfterLeaving(ProductDetailActivity.class, open).toString());
    }

    @Test
    public void contactLinesCopyTheBareNumbers() {
        Store store = AppHost.server().store();
        Store.User me = store.user("13800000001");
        Store.User li = store.user("13800000002");
        // With the contact already paid, the dialog shows the lines at once; each tap must copy
        // only the value, such as 13800000002 without its label. The finally also removes me from
        // li.shownTo.
        me.paidContacts.add(li.id);   // paid for earlier
        try {
            ProductDetailActivity detail = openLiNa(li);
            tap(detail, R.id.look_contact_tv);
            AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CompleteDialog);
            Dialog contact = ShadowDialog.getLatestDialog();
            ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
            contact.findViewById(R.id.tv_info1).performClick();
            assertEquals("13800000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            contact.findViewById(R.id.tv_info2).performClick();
            assertEquals("lina93", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } finally {
            me.paidContacts.remove(li.id);
            li.shownTo.remove(me.id);
        }
    }

    @Test
    public void onlyTheFourthAlbumCellShowsTheMoreTile() {
        Store store = AppHost.server().store();
        // Two stored photos plus 12 added make 14, and the strip holds 15 items; it is scrolled
        // one cell width 14 times, and at each step every bound cell may show the more tile only
        // at adapter position 3, so a cell recycled from position 3 must hide it again.
        Store.User li = store.user("13800000002");   // u2.png, u2b.png
        List<Store.Album> added = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            added.add(store.addAlbum(li.id, "u2.png"));
        }
        try {
            RecyclerView strip = openLiNa(li).findViewById(R.id.img_rv);
            AppHost.waitFor(() -> strip.getAdapter().getItemCount() == 15);
            for (int step = 0; step < 14; step++) {   // scrolled cell by cell to the end
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View cell = strip.getChildAt(i);
                    View more = cell.findViewById(R.id.look_more_lay);
                    if (more != null) {
                        assertEquals(strip.getChildAdapterPosition(cell) == 3, more.getVisibility() == View.VISIBLE);
                    }
                }
                strip.scrollBy(strip.getChildAt(0).getWidth(), 0);
                AppHost.idle();
            }
        } finally {
            store.albums.removeAll(added);
        }
    }
}
