/*
 * Feeds RemoteMessage data messages straight into the app's Firebase messaging service. It checks
 * the notifications posted, the screens their taps launch, and that a new push token reaches the
 * shop server. Before each test the static MainActivity.isRunning flag is reset. That flag decides
 * whether a tap goes through SplashActivity and MainActivity or straight to the named screen. The
 * helpers notification and started poll with Waits until the wanted notification or launched
 * intent turns up, and throw AssertionError when their time runs out.
 */
package com.dalvitro.dalvitro.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.modules.GcmNotification;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.SplashActivity;
import com.dalvitro.dalvitro.view.fcm.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import shopserver.ShopServer;

/** Push messages: a notification that opens the screen the message names, and the push token sent to the shop. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Fresh for each test; the token test reads the device's push token back from its store.
     */
    private ShopServer server;

    @Before
    public void freshShop() throws Exception {
        server = Shop.fresh();
        // no main screen of an earlier test is open: the app is not running
        MainActivity.isRunning = false;
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void aPushMessageBecomesANotificationThatOpensItsScreen() {
        // two messages in a row reach the running service: each is shown once, with its own text
        MyFirebaseMessagingService running = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Each message here carries a relatedType and a relatedID. The tests pair type "2" with a
        // product id, "1" with a collection id and "15" with a category id.
        receive(running, "Your dress is back in stock", "2", "p1001");
        receive(running, "The sale has started", "1", "col-sale");
        // Two distinct notifications, so the second message did not replace the first.
        assertEquals(2, notifications().size());
        Intent sale = shadowOf(notification("The sale has started").contentIntent).getSavedIntent();
        // The message travels inside the tap intent as a parcelable GcmNotification under the
        // extra "FcmMessage", with the id in relatedID.
        assertEquals("col-sale", sale.<GcmNotification>getParcelableExtra("FcmMessage").relatedID);
        Notification notification = notification("Your dress is back in stock");

        // tapping it starts the app, which hands the message to the main screen, which opens the product
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // The splash screen is started with the exact intent the tap would send. Waits.started
        // returns the next activity it launches, waiting up to 15 s.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        Intent toMain = Waits.started(splash, 15000);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals("p1001", toMain.<GcmNotification>getParcelableExtra("FcmMessage").relatedID);
        // Building MainActivity with the forwarded intent lets it read the message and open the
        // product screen by itself.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        // The helper skips any other screens the main activity starts before the product screen.
        Intent product = started(main.get(), ProductActivity.class);
        assertEquals("p1001", product.getStringExtra("productId"));

        // while the app runs, a message's notification opens its screen directly
        receive("New dresses are in", "15", "cat-dresses");
        // This time the saved intent names the category screen itself, not SplashActivity, and the
        // category id goes in the "id" extra.
        Intent category = shadowOf(notification("New dresses are in").contentIntent).getSavedIntent();
        assertEquals(CategoryDetailJAVAActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("cat-dresses", category.getStringExtra("id"));
        // The screen is paused before being stopped and destroyed, following the lifecycle order.
        main.pause().stop().destroy();
    }

    @Test
    public void aMessageWithoutTextOrOneThatOpensNothingWhileTheAppRunsPostsNoNotification() {
        // An empty text with isRunning still false from freshShop: no notification should appear
        // even though it names a product.
        receive("", "2", "p1001");
        // The flag is set by hand, so the app counts as running without a main screen. It is
        // cleared again right after the message so it does not leak.
        MainActivity.isRunning = true;
        receive("We have news", "4", null);
        MainActivity.isRunning = false;
        // One count covers both messages: neither may have posted anything.
        assertEquals(0, notifications().size());
    }

    @Test
    public void aNewPushTokenIsSentToTheShopServer() {
        // the device's id, which the app sends with each request (wid header)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // onNewToken is called directly on a created service, the way Firebase would report a new
        // token.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("push-token-1");
        // The token reaches the server through a request, so the store's token for "device-1" is
        // polled for up to 5 s.
        assertTrue("the server has no token for the device",
                Waits.until(() -> "push-token-1".equals(server.store().deviceToken("device-1")), 5000));
    }

    /** A data message as Firebase hands it to the app's messaging service. */
    private static void receive(String text, String relatedType, String relatedId) {
        // Each call builds and creates a new service instance, unlike the two-argument form, which
        // reuses the caller's instance.
        receive(Robolectric.buildService(MyFirebaseMessagingService.class).create().get(), text, relatedType, relatedId);
    }

    private static void receive(MyFirebaseMessagingService service, String text, String relatedType, String relatedId) {
        // The data keys are those the service reads: the text, the relatedType and a fixed taskId
        // of "t1".
        RemoteMessage.Builder message = new RemoteMessage.Builder("shop@fcm.googleapis.com")
                .addData("message", text).addData("relatedType", relatedType).addData("taskId", "t1");
        // A null relatedId leaves the key out altogether, which models a message that names
        // nothing to open.
        if (relatedId != null) {
            message.addData("relatedID", relatedId);
        }
        service.onMessageReceived(message.build());
        // A 300 ms pause after each message, so its notification can be posted before the next
        // step.
        Waits.until(() -> false, 300);
    }

    /** The screen of the type that the activity started (the others it started are passed over), once it has. */
    private static Intent started(Activity activity, Class<?> screen) {
        // A one-element array lets the lambda hand its result out, since captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        Waits.until(() -> {
            // getNextStartedActivity removes each intent it returns, so intents skipped here are
            // gone for later callers. Intents without a component are passed over.
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        }, 10000);
        // Still null only when no matching intent appeared within the 10 s.
        if (found[0] == null) {
            throw new AssertionError(screen.getSimpleName() + " was not started");
        }
        return found[0];
    }

    /** The notification that says the text, once it is posted. */
    private static Notification notification(String text) {
        // The same one-element array trick carries the found notification out of the polling
        // lambda.
        Notification[] found = new Notification[1];
        Waits.until(() -> {
            for (Notification notification : notifications()) {
                // String.valueOf turns a missing text into "null" instead of throwing, so
                // notifications without text are simply skipped.
                if (text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                    found[0] = notification;
                    return true;
                }
            }
            return false;
        }, 10000);
        if (found[0] == null) {
            throw new AssertionError("no notification says: " + text);
        }
        return found[0];
    }

    private static List<Notification> notifications() {
        // This is the application-wide manager, so notifications posted by any service instance
        // show up here.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }
}
