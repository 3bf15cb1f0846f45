/*
 * Covers the notification switches and the currency choice reached from the settings screen,
 * against the server from Shop.fresh() with one customer signed in. The cached currency is removed
 * before each test. After each test it is removed again and the session's currency code is
 * cleared, so a choice made here cannot carry into the next test. The currency test follows the
 * choice through four places: the customer record, the session, the cache and the price in a new
 * request built from ApiConnection.
 */
package com.dalvitro.dalvitro.account;

import static com.dalvitro.dalvitro.account.Screens.awaitFinish;
import static com.dalvitro.dalvitro.account.Screens.next;
import static com.dalvitro.dalvitro.account.Screens.start;
import static com.dalvitro.dalvitro.account.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.CurrencyChangeActivity;
import com.dalvitro.dalvitro.view.activity.NotificationSettingActivity;
import com.dalvitro.dalvitro.view.activity.SettingActivity;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.utils.ACache;
import com.garrivan.domain.entity.PriceEntity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The push notification switches and the currency, from the settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ShopServer server;

    @Before
    public void signedIn() throws Exception {
        server = Shop.fresh();
        Shop.signIn("ann@example.com");
        // Removing it before as well as after means the test starts with no cached currency,
        // whatever ran earlier.
        ACache.get(BaseApplication.getContext()).remove("currency");
    }

    @After
    public void settle() {
        Shop.settle();
    }

    /** The device's currency goes back to none, for the tests that follow. */
    @After
    public void noCurrency() {
        ACache.get(BaseApplication.getContext()).remove("currency");
        BaseApplication.mSession.currencyCode = null;
    }

    @Test
    public void aNotificationSwitchIsKeptOnTheServer() throws Exception {
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.rl_notification);
        Activity notifications = next(settings);
        assertTrue(notifications instanceof NotificationSettingActivity);
        RecyclerView rows = notifications.findViewById(R.id.rcv_notification);
        // Screens.rows lets a frame pass before counting, because RecyclerView lays out its rows
        // only on a frame; three rows are expected.
        assertTrue("no notification types", Waits.until(() -> Screens.rows(rows) == 3, 10000));

        // Row 1 is read until its name matches, so the switch taken next is known to belong to the
        // promotion type and not to a row bound earlier.
        Waits.untilEquals("Sales and promotions", () -> ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString(), 10000);
        View promotion = rows.getChildAt(1);
        SwitchCompat open = promotion.findViewById(R.id.sc_open);
        assertFalse(open.isChecked());
        open.performClick();
        // The customer's settings object is fetched once and then polled, so the check relies on
        // the store updating that object in place.
        JsonObject annSettings = server.store().data.getAsJsonObject("notificationSettings").getAsJsonObject("c1001");
        assertTrue(Waits.until(() -> annSettings.get("promotion").getAsBoolean(), 10000));
    }

    @Test
    public void theCurrencyChosenIsTheCustomersAndTheRequests() throws Exception {
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.rl_change_currency);
        Activity currencies = next(settings);
        assertTrue(currencies instanceof CurrencyChangeActivity);
        ListView list = currencies.findViewById(R.id.lv_currency);
        // A null adapter counts as not ready, since the list gets its adapter only once the
        // currencies arrive. Four entries are expected, and item 1 is checked by its label before
        // it is clicked.
        assertTrue("no currencies", Waits.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4, 10000));
        Waits.untilEquals("EUR €", () -> list.getAdapter().getItem(1), 10000);

        // performItemClick goes through the list's item click listener as a tap would, and that
        // choice is what closes the screen.
        shadowOf(list).performItemClick(1);
        assertTrue(awaitFinish(currencies));
        JsonObject ann = server.store().customerBy("email", "ann@example.com");
        Waits.untilEquals("EUR", () -> ann.getAsJsonObject("currency").get("value").getAsString(), 10000);
        Waits.untilEquals("EUR", () -> BaseApplication.mSession.currencyCode, 10000);
        // the header of every later request, and the prices the server now answers
        Waits.untilEquals("EUR", () -> ACache.get(BaseApplication.getContext()).getAsString("currency"), 10000);
        // execute runs the call on the test thread, so its answer needs no polling. The price it
        // returns must already be in the currency chosen above.
        PriceEntity price = ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class)
                .getProductIds("p1001").execute().body().result.get(0).price;
        assertEquals("31.27", price.amount);
        assertEquals("EUR", price.currency);
    }
}
