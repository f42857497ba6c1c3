/*
 * Drives the Messages tab end to end under Robolectric against the stub server's Store. It seeds
 * eight extra articles, logs in through the login screen, opens the third bottom-bar tab, and
 * checks paging, failed refreshes, opening an article page and swipe-to-delete. Unread totals
 * arrive as CityEvent posts collected in totals, and awaitReply treats growth of that list as the
 * sign that a list request was answered. The helpers row, title, badge, scrollToEnd and
 * swipeDeleteFirst all read the list and main fields, so they only work once the test has set
 * both.
 */
package com.tallaro.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.MainActivity;
import com.tallaro.android.R;
import com.tallaro.event.CityEvent;
import com.tallaro.ui.home.HomeFragmentTest;
import com.tallaro.ui.my.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Job 15: the Messages tab's article list, its unread badge, the article page and swipe-delete. */
@RunWith(RobolectricTestRunner.class)
public class MsgFragmentTest {
    /**
     * The account that logs in; restore clears its read and deleted article sets after the test.
     */
    private static final String PHONE = "13800000006";
    /**
     * The same Store the stub server answers from; the test locks on it whenever it changes these
     * collections, as restore does too.
     */
    private final Store store = AppHost.server().store();
    /** The unread totals the list posted, one per reply. */
    private final List<Integer> totals = new ArrayList<>();
    /**
     * Set inside the login's awaitReply; the tab, badge and delete helpers all depend on it.
     */
    private MainActivity main;
    /**
     * The Messages fragment's RecyclerView; adapter counts include one footer item after the
     * articles.
     */
    private RecyclerView list;

    /**
     * While this test is registered, each CityEvent appends its total count, and awaitReply
     * watches that growth.
     */
    @Subscribe
    public void onEvent(CityEvent event) {
        // One entry per reply, so totals.get(0) is the first list load after login and the last
        // entry is the latest.
        totals.add(event.getTotalCount());
    }

    /**
     * Runs even when an assertion fails: it removes the seeded articles (ids 101 to 108) and
     * clears the user's read and deleted marks, so later tests do not see this run's changes.
     */
    @After
    public void restore() {
        EventBus.getDefault().unregister(this);
        synchronized (store) {
            store.articles.removeIf(a -> a.id > 100);
            store.user(PHONE).readArticles.clear();
            store.user(PHONE).deletedArticles.clear();
        }
    }

    /**
     * The size is taken before acting, so a reply that arrives during action.run() still ends the
     * wait.
     */
    private void awaitReply(Runnable action) {
        int replies = totals.size();
        action.run();
        AppHost.waitFor(() -> totals.size() > replies);
    }

    /** The row at this position, scrolled into view. */
    private View row(int position) {
        // Scrolling first matters because findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        list.scrollToPosition(position);
        AppHost.advance(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.title_tv)).getText().toString();
    }

    private boolean badge() {
        View tab = ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(2);
        return tab.findViewById(R.id.bottom_bar_tab_badge).getVisibility() == View.VISIBLE;
    }

    private void scrollToEnd() {
        // Targets the last adapter position, the footer, whose appearance is what brings the next
        // page; 2000 ms gives the smooth scroll time to finish.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.advance(2000);
    }

    /** Swipes the first row left, taps its delete button and waits for the list's reload. */
    private void swipeDeleteFirst() {
        View row = row(0);
        // Starts 10 px from the right edge at the row's vertical middle, so the drag runs leftward
        // across the row.
        float x = list.getWidth() - 10;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 20 px, 20 ms apart: the last one is 200 px left of the start at t + 200.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - i * 20, y, 0));
        }
        // Lifts at the same 200 px offset 400 ms after the down event; the 300 ms advance then
        // lets the menu settle.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x - 200, y, 0));
        AppHost.advance(300);
        View delete = row.findViewById(R.id.tv_delete);
        // The menu counts as open only when the row is scrolled by exactly the delete button's
        // width.
        assertEquals("menu open", delete.getWidth(), row.getScrollX());
        // Cleared so the check below reads the toast from this delete and not an earlier one.
        ShadowToast.reset();
        awaitReply(delete::performClick);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articlesLoadOpenAndDelete() throws Exception {
        for (int i = 1; i <= 8; i++) {   // eleven articles in all: a second page of one
            Store.Article a = new Store.Article();
            // Ids 101 to 108 are what restore removes; createAt falls as i grows, and the asserts
            // below find i = 8 in the last row.
            a.id = 100 + i;
            a.title = "资讯" + i;
            a.summary = "摘要" + i;
            a.details = "<p>正文" + i + "</p>";
            a.createAt = 1600000000L - i;
            synchronized (store) {
                store.articles.add(a);
            }
        }
        Activity login = AppHost.launch(LoginActivity.class);
        // Registered before the login click, so the Messages list's first reply after login lands
        // in totals.
        EventBus.getDefault().register(this);
        ((TextView) login.findViewById(R.id.phone_ev)).setText(PHONE);
        ((TextView) login.findViewById(R.id.pwd_ev)).setText("123456");
        // The click, the wait for the next activity and the switch to it all run inside
        // awaitReply, so the test goes on only once the list has posted its first total.
        awaitReply(() -> {
            login.findViewById(R.id.login_btn).performClick();
            AppHost.waitFor(() -> AppHost.startedAny(login));
            main = (MainActivity) AppHost.follow(login);
        });
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        list = main.getSupportFragmentManager().findFragmentByTag(MsgFragment.class.getName()).getView().findViewById(R.id.recyclerView);
        assertEquals(11, list.getAdapter().getItemCount());   // ten rows and the footer
        assertEquals("实名认证的好处", title(0));
        // None of the ten shown articles is read yet, so the first total is ten and the badge
        // shows.
        assertEquals(10, (int) totals.get(0));
        assertTrue(badge());

        AppHost.server().faults.put("Query/getArticleList", 500);   // the second page fails: the next scroll asks for it again
        awaitReply(this::scrollToEnd);
        AppHost.server().faults.remove("Query/getArticleList");
        // Going back to the top first makes the second scrollToEnd a fresh scroll down to the
        // footer.
        row(0);
        awaitReply(this::scrollToEnd);
        // Eleven articles and the footer once the retried page arrives.
        assertEquals(12, list.getAdapter().getItemCount());
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        for (int fault : new int[] {500, 0}) {   // a failed or refused refresh stops the spinner
            AppHost.server().faults.put("Query/getArticleList", fault);
            // The wait then passes only once the spinner has stopped for this fault.
            HomeFragmentTest.pull(swipe);
            AppHost.waitFor(() -> !swipe.isRefreshing());
        }
        // Cleared so that opening the article page below loads normally.
        AppHost.server().faults.clear();
        // Row 10 is the last article, the seeded one with i = 8, so its page must load that
        // article's details.
        row(10).performClick();
        WebActivity page = (WebActivity) AppHost.follow(main);
        WebView web = (WebView) page.recharge_rul_web_view.getView();
        // Waits until the web view has been given data, then compares exactly what it was handed.
        AppHost.waitFor(() -> shadowOf(web).getLastLoadData() != null);
        assertEquals("<p>正文8</p>", shadowOf(web).getLastLoadData().data);
        // Tapping the title bar closes the page.
        page.findViewById(R.id.base_title).performClick();
        assertTrue(page.isFinishing());

        swipeDeleteFirst();
        // The first row was article 3; after the reload, ten articles and the footer remain.
        assertTrue(store.user(PHONE).deletedArticles.contains(3));
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("如何写好内心独白", title(0));

        // the badge counts the whole list shown: an empty further page leaves it on
        awaitReply(this::scrollToEnd);
        // Ten articles are left and article 8 was read on its page, so the total is 10 - 1 = 9.
        assertEquals(9, (int) totals.get(totals.size() - 1));
        assertTrue(badge());
        // Nine more deletes leave only article 8 in the list.
        for (int n = 9; n > 0; n--) {
            swipeDeleteFirst();
        }
        assertEquals("资讯8", title(0));   // read on its page
        View title = row(0).findViewById(R.id.title_tv);   // no marker: the title keeps to the start
        // The title's left edge equals its parent's left padding, which shows no marker sits
        // before it.
        assertEquals(((View) title.getParent()).getPaddingLeft(), title.getLeft());
        // The only article left is read, so the badge goes off.
        assertFalse(badge());
        swipeDeleteFirst();
        // After the last delete only the footer remains.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
