/*
 * Robolectric tests of the app's start. Before each test Shop.fresh resets the shared test server
 * and the app's static state. After each test Shop.settle waits for the app's network calls to
 * end. One test follows the splash screen to MainActivity and checks its bottom navigation. The
 * other removes and then corrupts the server's configuration and checks that the splash says why
 * and opens nothing.
 */
package com.dalvitro.dalvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.SplashActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The app's start: SplashActivity reads its configuration from the server and opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The field is static, and it holds the same ShopServer.shared() instance each time, after
     * freshShop has reset it.
     */
    private static ShopServer server;

    @Before
    public void freshShop() throws Exception {
        server = Shop.fresh();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void splashReadsTheConfigAndOpensMainWithItsTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Waits.started(splash, 15000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the server reports the address that the request came from
        Waits.untilEquals("127.0.0.1", () -> BaseApplication.mSession.configInfo == null ? null : BaseApplication.mSession.configInfo.ip, 10000);

        // MainActivity is built from the intent the splash started, so it gets whatever extras the
        // splash put there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AHBottomNavigation navigation = main.findViewById(R.id.bottom_navigation_bar);
        assertEquals(4, navigation.getItemsCount());
        assertEquals("Home", navigation.getItem(0).getTitle(main));
        assertEquals("Me", navigation.getItem(3).getTitle(main));
        assertEquals(0, navigation.getCurrentItem());
    }

    @Test
    public void aRefusedOrBrokenConfigKeepsTheSplashAndSaysWhy() {
        // The removed element is kept so the finally block can restore it to the shared server for
        // later tests, even when an assertion fails.
        JsonElement config = server.store().data.remove("config");
        try {
            SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // A missing configuration is expected to be reported in a snackbar on the splash.
            Waits.untilEquals("no message", "The app's configuration is not available", () -> Ui.snackbar(refused), 10000);

            // A string in place of an object is expected to surface as the network-unavailable
            // toast instead of the snackbar.
            server.store().data.add("config", new JsonPrimitive("not a configuration"));
            SplashActivity broken = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Waits.untilEquals("no toast", broken.getString(R.string.net_unavailable), ShadowToast::getTextOfLatestToast, 10000);

            // The never-true condition lets up to 4000 ms pass, giving both splashes time to move
            // on; the checks then confirm neither finished or started another screen.
            Waits.until(() -> false, 4000);
            assertFalse(refused.isFinishing());
            assertEquals(null, shadowOf(refused).peekNextStartedActivity());
            assertEquals(null, shadowOf(broken).peekNextStartedActivity());
        } finally {
            server.store().data.add("config", config);
        }
    }
}
