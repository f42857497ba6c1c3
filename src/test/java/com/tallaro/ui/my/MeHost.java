package com.tallaro.ui.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tallaro.AppHost;
import com.tallaro.android.R;
import com.utils.SpUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;

import stubserver.Store;

/** Helpers of the Me tab's tests: a session logged in through the app, other users and their part. */
final class MeHost {
    private MeHost() {
    }

    /** Logs in through the login screen and returns it once the session is saved. */
    static Activity login(String phone) {
        AppHost.server();
        Activity login = AppHost.launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.phone_ev)).setText(phone);
        ((TextView) login.findViewById(R.id.pwd_ev)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        AppHost.waitFor(() -> SpUtil.getString(login, "token") != null);
        return login;
    }

    /** Another account, hidden so that it stays out of the user lists of other tests. */
    static Store.User addUser(String nickname) {
        Store store = AppHost.server().store();
        Store.User u = new Store.User();
        u.id = store.newId();
        u.telno = "1370000" + (1000 + u.id);
        u.nickname = nickname;
        u.hidden = true;
        store.users.put(u.id, u);
        return u;
    }

    /** The user's own request to the server (another phone's part). */
    static void as(Store.User u, String route, String query) throws Exception {
        String token = AppHost.server().store().issueToken(u.id);
        try (InputStream in = new URL(AppHost.server().baseUrl() + "api.php/" + route + "?token=" + token + "&" + query).openStream()) {
            in.read();
        }
    }

    /** The list of the pager's page in a two-tab screen. */
    static RecyclerView list(Activity screen, int page) {
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(page).getView()
                .findViewById(R.id.look_who_rv);
    }

    /** Flings the list to its end and lets it settle, which asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 30; i++) {
            AppHost.advance(100);
        }
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHost.idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.nick_name)).getText().toString();
    }

    /** The user id that the screen started last was given. */
    static String openedUserId() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("userId");
    }
}
