/*
 * Tests saved cards against the shop server, which keeps them in two sections of its store,
 * "cards" and "mercadoCards", each keyed by customer c1001. The list test deletes one card from
 * each section and checks the third stays. The add tests open a card form activity that holds a
 * WebView. They act as the page by calling its JavaScript bridge, registered as FORMOUT, through
 * reflection. The activity then finishes or refuses, and the test checks the store.
 */
package com.dalvitro.dalvitro.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.AddNewCardActivity;
import com.dalvitro.dalvitro.view.activity.AddNewCardV2Activity;
import com.dalvitro.dalvitro.view.activity.MyCreditCardsActivity;
import com.garrivan.domain.entity.ShippingAddressEntity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import shopserver.ShopServer;

/** Saved cards: listed from both sources, removed, and added through the card form page. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    private ShopServer server;

    @Before
    public void signIn() throws Exception {
        server = Shop.started();
        Shop.signIn("ann@example.com");
    }

    @After
    public void settle() {
        Shop.settle();
    }

    private JsonArray cards(String section) {
        // section is a top-level store key, and the array returned belongs to c1001.
        return server.store().data.getAsJsonObject(section).getAsJsonArray("c1001");
    }

    /** The card page's script calls the screen's bridge (FORMOUT) as the page would. */
    private static void pageScript(Activity screen, String method, Class<?>[] types, Object... args) throws Exception {
        // Robolectric's shadow WebView keeps each added JavaScript interface by name, so the
        // bridge can be fetched and its method invoked. setAccessible lets the call go through
        // whatever the method's declared access.
        Object bridge = shadowOf((WebView) screen.findViewById(R.id.wv_ocean_pay)).getJavascriptInterface("FORMOUT");
        Method call = bridge.getClass().getDeclaredMethod(method, types);
        call.setAccessible(true);
        call.invoke(bridge, args);
    }

    private static Intent cardForm(Class<?> screen) {
        // Both form activities read a shippingDetail extra and a pay method. "2" is the method
        // that reappears in the loaded page address as payMethod=2.
        return new Intent(BaseApplication.getContext(), screen)
                .putExtra("shippingDetail", new ShippingAddressEntity())
                .putExtra("selectedQuickpayMethod", "2");
    }

    @Test
    public void savedCardsOfBothSourcesAreListedAndRemoved() {
        MyCreditCardsActivity screen = Robolectric.buildActivity(MyCreditCardsActivity.class).setup().get();
        // Three masked numbers from the two sections are listed together.
        assertTrue(Waits.untilDrawn(() -> Screen.shows(screen, "503175******5678"), 10000));
        assertTrue(Waits.untilDrawn(() -> Screen.shows(screen, "411111******1111"), 10000));
        assertTrue(Waits.untilDrawn(() -> Screen.shows(screen, "555555******4444"), 10000));

        // linear_delect is the row's delete control. Its dialog is confirmed with the positive
        // button.
        Screen.near(screen.getWindow().getDecorView(), "411111******1111", R.id.linear_delect).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Waits.untilDrawn(() -> !Screen.shows(screen, "411111******1111"), 10000));
        // "cards" starts with two entries, as the refused-card test checks, so one left shows the
        // removed card came from that section.
        Waits.untilEquals(1, () -> cards("cards").size(), 10000);
        assertTrue(Waits.untilDrawn(() -> Screen.shows(screen, "503175******5678"), 10000));

        Screen.near(screen.getWindow().getDecorView(), "503175******5678", R.id.linear_delect).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Waits.untilDrawn(() -> !Screen.shows(screen, "503175******5678"), 10000));
        // The 503175 card came from "mercadoCards", which is now empty, while the third card stays
        // listed.
        Waits.untilEquals(0, () -> cards("mercadoCards").size(), 10000);
        assertTrue(Waits.untilDrawn(() -> Screen.shows(screen, "555555******4444"), 10000));
    }

    @Test
    public void aCardIsAddedThroughTheFormPage() throws Exception {
        AddNewCardActivity screen = Robolectric.buildActivity(AddNewCardActivity.class, cardForm(AddNewCardActivity.class)).setup().get();
        WebView page = screen.findViewById(R.id.wv_ocean_pay);
        // The page is loaded with the intent's pay method and isapp=1, and the session's access
        // token goes in an accessToken header.
        assertEquals("https://www.shop.example/w-site/anon/oceanpay?payMethod=2&isapp=1", shadowOf(page).getLastLoadedUrl());
        assertEquals(BaseApplication.mSession.getAccessToken(), shadowOf(page).getLastAdditionalHttpHeaders().get("accessToken"));
        // the provider's form comes back with the bound card; then the page reaches the bind-success address
        pageScript(screen, "getContent", new Class<?>[]{String.class},
                "<form><input name='quickpay_status' value='1'><input name='quickpay_id' value='tok-amex-0005'>"
                        + "<input name='card_number' value='378282*****0005'></form>");
        // The client's onPageStarted is called directly, since the shadow WebView loads no real
        // page.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://www.shop.example/oceanpayResponse/go-back", null);
        assertTrue(Waits.until(screen::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Two cards plus the bound one make three. The stored number is the card_number from the
        // provider's form.
        Waits.untilEquals(3, () -> cards("cards").size(), 10000);
        assertEquals("378282*****0005", cards("cards").get(2).getAsJsonObject().getAsJsonObject("quickpayRecord").get("cardNumber").getAsString());

        AddNewCardV2Activity second = Robolectric.buildActivity(AddNewCardV2Activity.class, cardForm(AddNewCardV2Activity.class)).setup().get();
        // The V2 form hands over the posted data as a query string together with the form's
        // address. A quickpay_status of 1 saves the card, making four.
        pageScript(second, "processFormData", new Class<?>[]{String.class, String.class},
                "https://www.store.example/w-site/anon/oceanpay", "quickpay_status=1&quickpay_id=tok-visa-0004&card_number=400000******0004&");
        assertTrue(Waits.until(second::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        Waits.untilEquals(4, () -> cards("cards").size(), 10000);
    }

    @Test
    public void aCardTheProviderRefusedIsNotSaved() throws Exception {
        AddNewCardV2Activity screen = Robolectric.buildActivity(AddNewCardV2Activity.class, cardForm(AddNewCardV2Activity.class)).setup().get();
        // A quickpay_status of 0 is refused: the add_card_failed snackbar shows, the screen stays
        // open and the section keeps its two cards.
        pageScript(screen, "processFormData", new Class<?>[]{String.class, String.class},
                "https://www.store.example/w-site/anon/oceanpay", "quickpay_status=0&quickpay_id=tok-x&card_number=400000******0002&");
        assertTrue(Waits.until(() -> screen.getString(R.string.add_card_failed).equals(Ui.snackbar(screen)), 5000));
        assertFalse(screen.isFinishing());
        assertEquals(2, cards("cards").size());
    }

    @Test
    public void theCardFormPageClosesWithoutCrashing() {
        // setup runs create, start and resume. After the back button finishes the form, pause,
        // stop and destroy are driven by hand, so the WebView screen's teardown runs inside the
        // test.
        ActivityController<AddNewCardActivity> form = Robolectric.buildActivity(AddNewCardActivity.class, cardForm(AddNewCardActivity.class)).setup();
        form.get().findViewById(R.id.ib_back).performClick();
        assertTrue(form.get().isFinishing());
        form.pause().stop().destroy();
        assertTrue(form.get().isDestroyed());
    }
}
