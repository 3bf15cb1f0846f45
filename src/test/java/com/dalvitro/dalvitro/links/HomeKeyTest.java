/*
 * Checks that a "homekey" broadcast sent while the main screen is paused posts one notification.
 * That notification carries the text of the server's exitAppMessage entry and opens the shopping
 * cart when tapped. A second test checks that nothing is posted once that entry is removed from
 * the server data. Each test gets a fresh server from Shop.fresh and ends with Shop.settle.
 * Notifications are read from the Robolectric shadow of the system NotificationManager.
 */
package com.dalvitro.dalvitro.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import shopserver.ShopServer;

/** The "homekey" broadcast (a bag price ran out while the app is in the background) posts the server's bag reminder. */
@RunWith(RobolectricTestRunner.class)
public class HomeKeyTest {
    /**
     * Set anew before each test, so each test can edit this server's store data without affecting
     * the next test.
     */
    private ShopServer server;

    @Before
    public void freshShop() throws Exception {
        server = Shop.fresh();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void aBagPriceEndingWhileTheAppIsLeftPostsTheReminderThatOpensTheBag() {
        // setup() creates and resumes the screen, and pause() then leaves it in the background
        // before the broadcast is sent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();
        main.get().sendBroadcast(new Intent("homekey"));
        // The expected text is read from the same store data the app is served, so the test does
        // not hard-code the message.
        String text = server.store().data.getAsJsonObject("exitAppMessage").get("message").getAsString();
        // The notification is posted asynchronously, so the check polls for up to 5000 ms; a
        // second notification would also fail it.
        assertTrue("no reminder", Waits.until(() -> notifications(main.get()).size() == 1, 5000));
        Notification reminder = notifications(main.get()).get(0);
        assertEquals(text, reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The shadow of the PendingIntent gives back the intent that tapping the notification
        // would launch.
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(ShoppingCartActivity.class.getName(), tap.getComponent().getClassName());
        main.stop().destroy();
    }

    @Test
    public void noReminderWhenTheServerHasNone() {
        // The entry is removed before the screen is built, so the app never sees a reminder
        // message.
        server.store().data.remove("exitAppMessage");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();
        main.get().sendBroadcast(new Intent("homekey"));
        // A condition that never holds, used as a pause so any late notification has time to
        // appear before the count is checked.
        Waits.until(() -> false, 2000);
        assertEquals(0, notifications(main.get()).size());
        main.stop().destroy();
    }

    private static List<Notification> notifications(Context context) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
