/*
 * Builds follow relations through the real API, then checks both pages of MyFocusActivity. Eleven
 * hidden users each follow the seeded user and are followed back. The "my follows" page must load
 * a first page, survive two failed load-mores, bring the second page on the next scroll, open a
 * profile on tap and unfollow down to an empty list. The followers page is refused to a
 * non-member. With the member flag on, the followers page loads, pages, opens profiles and deletes
 * followers the same way.
 */
package com.tallaro.ui.my;

import static com.tallaro.ui.my.MeHost.list;
import static com.tallaro.ui.my.MeHost.name;
import static com.tallaro.ui.my.MeHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tallaro.AppHost;
import com.tallaro.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Job 19: my follows with unfollow; who follows me, for a VIP only, with delete. */
@RunWith(RobolectricTestRunner.class)
public class MyFocusActivityTest {

    @Test
    public void followsAndFollowers() throws Exception {
        Store store = AppHost.server().store();
        Store.User me = store.user("13800000001");
        store.user(me.telno).vip = false;
        // Clears every existing follow in either direction, so the counts below start from zero.
        store.follows.removeIf(f -> f.from == me.id || f.to == me.id);
        List<Store.User> others = new ArrayList<>();
        for (int i = 0; i < 11; i++) {   // one more than a page, both ways
            Store.User u = MeHost.addUser("关注" + i);
            MeHost.as(me, "Query/followSmb", "user_id=" + u.id);
            MeHost.as(u, "Query/followSmb", "user_id=" + me.id);
            others.add(u);
        }
        MeHost.login(me.telno);
        Activity focus = AppHost.launch(MyFocusActivity.class);
        RecyclerView mine = list(focus, 0);
        AppHost.waitFor(() -> mine.getAdapter().getItemCount() == 11);   // a page and the footer
        // 关注10 was followed last and appears at row 0, so the list is newest first.
        assertEquals("关注10", name(row(mine, 0)));
        for (int fault : new int[]{500, 0}) {   // a load-more that fails, one answered with another code
            AppHost.server().faults.put("Query/getMutualFollow", fault);
            MeHost.scrollToEnd(mine);
            AppHost.waitFor(() -> mine.findViewById(R.id.ll_footer).getVisibility() == View.GONE);
            // Scrolls back to the top, so the next scrollToEnd has distance to travel and fires a
            // fresh load-more.
            row(mine, 0);
        }
        AppHost.server().faults.remove("Query/getMutualFollow");   // the next scroll still brings page 2
        MeHost.scrollToEnd(mine);
        // 12 is all 11 users plus the footer, so the failed attempts added no rows.
        AppHost.waitFor(() -> mine.getAdapter().getItemCount() == 12);
        row(mine, 10).performClick();
        // Row 10 holds 关注0, the oldest follow, which is others.get(0).
        assertEquals("" + others.get(0).id, MeHost.openedUserId());

        row(mine, 0).findViewById(R.id.cancel_focus_tv).performClick();   // unfollow 关注10
        // 11 now means 10 users plus the footer, with 关注9 moved up to the top.
        AppHost.waitFor(() -> mine.getAdapter().getItemCount() == 11 && name(row(mine, 0)).equals("关注9"));
        assertEquals(10, store.follows.stream().filter(f -> f.from == me.id).count());
        // Leaves only the follow of 关注9 on the server while the screen still shows 10 users.
        store.follows.removeIf(f -> f.from == me.id && f.to != others.get(9).id);
        row(mine, 0).findViewById(R.id.cancel_focus_tv).performClick();   // the last one: the list empties
        // Unfollowing 关注9 drops the count from 11 to 1 rather than to 10, so the list must reload
        // from the server, which now returns no users.
        AppHost.waitFor(() -> mine.getAdapter().getItemCount() == 1);

        focus.findViewById(R.id.tv_foucs_me).performClick();   // not a member: the offer, no list
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The pager stays on page 0 because the non-member only gets the dialog.
        assertEquals(0, ((ViewPager) focus.findViewById(R.id.viewpager)).getCurrentItem());

        store.user(me.telno).vip = true;
        try {
            // Logs in again after the flag changes, so the reopened screen starts from a fresh
            // login by a member.
            MeHost.login(me.telno);
            focus = AppHost.launch(MyFocusActivity.class);
            focus.findViewById(R.id.tv_foucs_me).performClick();
            assertEquals(1, ((ViewPager) focus.findViewById(R.id.viewpager)).getCurrentItem());
            RecyclerView fans = list(focus, 1);
            AppHost.waitFor(() -> fans.getAdapter().getItemCount() == 11);
            MeHost.scrollToEnd(fans);
            AppHost.waitFor(() -> fans.getAdapter().getItemCount() == 12);
            row(fans, 10).performClick();
            assertEquals("" + others.get(0).id, MeHost.openedUserId());

            row(fans, 0).findViewById(R.id.cancel_focus_tv).performClick();   // delete 关注10's follow
            AppHost.waitFor(() -> fans.getAdapter().getItemCount() == 11 && name(row(fans, 0)).equals("关注9"));
            assertEquals("刪除成功", ShadowToast.getTextOfLatestToast());
            // The delete went to the server: 10 of the 11 follows of me remain.
            assertEquals(10, store.follows.stream().filter(f -> f.to == me.id).count());
            store.follows.removeIf(f -> f.to == me.id && f.from != others.get(9).id);
            row(fans, 0).findViewById(R.id.cancel_focus_tv).performClick();
            AppHost.waitFor(() -> fans.getAdapter().getItemCount() == 1);
        } finally {
            // Resets the flag even if an assertion fails, so other tests see a non-member.
            store.user(me.telno).vip = false;
        }
    }
}
