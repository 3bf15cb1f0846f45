/*
 * Drives the notification screen against the server that Shop.fresh() returns, with one customer
 * signed in before each test and Shop.settle() called after it. The test reads the titles shown in
 * the first tab, taps the promotion tab and reads again, then counts the unread entries in the
 * server's store to see that opening the tabs marked their messages read. The titles helper walks
 * the visible views under the notification container and joins the title text of every row of each
 * visible RecyclerView it meets.
 */
package com.dalvitro.dalvitro.account;

import static com.dalvitro.dalvitro.account.Screens.start;
import static com.dalvitro.dalvitro.account.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.NotificationActivity;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The customer's messages by kind, as the tabs' bell opens them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private ShopServer server;

    @Before
    public void signedIn() throws Exception {
        server = Shop.fresh();
        Shop.signIn("ann@example.com");
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void theMessagesOfEachKindShowNewestFirstAndAreRead() {
        NotificationActivity notifications = start(NotificationActivity.class);
        // Each title is followed by "|", so the expected string gives the rows in screen order,
        // and an empty string means no rows are laid out yet.
        Waits.untilEquals("no order messages", "Your order was delivered|Your order has shipped|", () -> titles(notifications), 10000);

        tap(notifications, R.id.tv_promotion);
        Waits.untilEquals("A coupon for you|Floral Wrap Dress is back|", () -> titles(notifications), 10000);

        // The read flags change on the server only after the screen's requests answer, so this
        // polls the store until the count settles.
        Waits.untilEquals("only the 'other' message is left unread", 1, this::unread, 10000);
    }

    /** How many of Ann's messages the server keeps unread. */
    private int unread() {
        // Counts the entries whose customerId is c1001 and whose read flag is false.
        int unread = 0;
        for (JsonElement element : server.store().array("notifications")) {
            // An entry missing either field throws here; while polling, Waits treats that as not
            // yet holding.
            boolean anns = element.getAsJsonObject().get("customerId").getAsString().equals("c1001");
            unread += anns && !element.getAsJsonObject().get("read").getAsBoolean() ? 1 : 0;
        }
        return unread;
    }

    /** The titles of the rows of the tab shown, each followed by "|". */
    private static String titles(NotificationActivity activity) {
        StringBuilder titles = new StringBuilder();
        collect(activity.findViewById(R.id.fl_notification), titles);
        return titles.toString();
    }

    private static void collect(View view, StringBuilder titles) {
        // Hidden or gone subtrees are skipped, so only the tab being shown adds titles, even if
        // the other tab's list still holds rows.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // Only attached children are read, which are the rows laid out so far. A row without a
            // tv_title TextView makes this throw, and the poll tries again.
            for (int i = 0; i < list.getChildCount(); i++) {
                titles.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText()).append('|');
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), titles);
            }
        }
    }
}
