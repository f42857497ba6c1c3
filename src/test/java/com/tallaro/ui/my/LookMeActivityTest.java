/*
 * Tests the visitor screen's two lists against the Store's visit records. The first case clears
 * this user's visits, has eleven new users view the account and the account view each of them
 * through getUserInfo requests, then visits one more user on a detail page. It checks paging,
 * opening a row, deleting rows and emptying each list. The second case leaves the screen before
 * its first pages arrive and expects no crashes.
 */
package com.tallaro.ui.my;

import static com.tallaro.ui.my.MeHost.list;
import static com.tallaro.ui.my.MeHost.name;
import static com.tallaro.ui.my.MeHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.R;
import com.tallaro.ui.home.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Job 20: who viewed me and whom I viewed, with load-more and delete. */
@RunWith(RobolectricTestRunner.class)
public class LookMeActivityTest {

    @Test
    public void visitorsBothWays() throws Exception {
        Store store = AppHost.server().store();
        Store.User me = store.user("13800000002");
        Store.User seen = store.user("13800000001");
        // Starts from no visits, so the counts below include only this test's own.
        store.visits.removeIf(v -> v.owner == me.id);
        List<Store.User> others = new ArrayList<>();
        for (int i = 0; i < 11; i++) {   // one more than a page, both ways
            Store.User u = MeHost.addUser("访客" + i);
            // The first request has u view me and the second has me view u, giving one incoming
            // and one outgoing visit per user.
            MeHost.as(u, "Query/getUserInfo", "user_id=" + me.id);
            MeHost.as(me, "Query/getUserInfo", "user_id=" + u.id);
            others.add(u);
        }
        MeHost.login(me.telno);
        Activity detail = AppHost.launch(ProductDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductDetailActivity.class).putExtra("userId", "" + seen.id));   // records my visit
        AppHost.waitFor(() -> AppHost.texts(detail).contains(seen.nickname));

        Activity look = AppHost.launch(LookMeActivity.class);
        RecyclerView viewers = list(look, 0);
        AppHost.waitFor(() -> viewers.getAdapter().getItemCount() == 11);   // a page and the footer
        MeHost.scrollToEnd(viewers);
        // The eleventh visitor on the second page makes twelve items.
        AppHost.waitFor(() -> viewers.getAdapter().getItemCount() == 12);
        // Row 10 is the oldest visitor, others.get(0), so its detail page opens with that user's
        // id.
        row(viewers, 10).performClick();
        assertEquals("" + others.get(0).id, MeHost.openedUserId());
        TextView delete = row(viewers, 0).findViewById(R.id.cancel_focus_tv);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();   // 访客10's visit
        // After the delete, 访客9 moves to the top and the count drops back by one.
        AppHost.waitFor(() -> viewers.getAdapter().getItemCount() == 11 && name(row(viewers, 0)).equals("访客9"));
        assertFalse(store.visits.stream().anyMatch(v -> v.owner == me.id && v.other == others.get(10).id && v.incoming));
        // Removing every other incoming visit in the Store leaves only 访客9's, so the next delete
        // empties the list down to its footer.
        store.visits.removeIf(v -> v.owner == me.id && v.incoming && v.other != others.get(9).id);
        row(viewers, 0).findViewById(R.id.cancel_focus_tv).performClick();   // the last one: the list empties
        AppHost.waitFor(() -> viewers.getAdapter().getItemCount() == 1);

        look.findViewById(R.id.tv_me_look_who).performClick();
        RecyclerView viewed = list(look, 1);
        // There are twelve outgoing visits, eleven to the new users and one to seen, so the first
        // page gives ten rows and the footer, and the second page brings the count to 13.
        AppHost.waitFor(() -> viewed.getAdapter().getItemCount() == 11);
        // The detail-page visit is the latest, so it heads the list.
        assertEquals(seen.nickname, name(row(viewed, 0)));
        MeHost.scrollToEnd(viewed);
        AppHost.waitFor(() -> viewed.getAdapter().getItemCount() == 13);
        row(viewed, 0).findViewById(R.id.delete_tv).performClick();
        AppHost.waitFor(() -> viewed.getAdapter().getItemCount() == 11 && name(row(viewed, 0)).equals("访客10"));
        assertFalse(store.visits.stream().anyMatch(v -> v.owner == me.id && v.other == seen.id));
        // As above, only 访客10's outgoing visit is kept, so the next delete leaves just the footer.
        store.visits.removeIf(v -> v.owner == me.id && !v.incoming && v.other != others.get(10).id);
        row(viewed, 0).findViewById(R.id.delete_tv).performClick();
        AppHost.waitFor(() -> viewed.getAdapter().getItemCount() == 1);
    }

    @Test
    public void leavingBeforeTheListsArrive() throws Exception {
        MeHost.login("13800000002");
        // An empty list, printed as [], means nothing was thrown after leaving while both first
        // pages were still loading.
        assertEquals("[]", AppHost.crashesAfterLeaving(LookMeActivity.class, null).toString());   // both lists' first pages
    }
}
