/*
 * Tests the address book screens against the shop server's "addresses" store for customer c1001,
 * which starts with two addresses. Activities are built with Robolectric. When one screen starts
 * another for a result, the test takes the intent from the shadow, builds the target activity
 * itself and hands its result back with receiveResult. pick does this for the country and state
 * lists, which CountriesActivity serves. The store is read through book after each action and
 * polled, because saving is asynchronous.
 */
package com.dalvitro.dalvitro.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.activity.AddressActivity;
import com.dalvitro.dalvitro.view.activity.CountriesActivity;
import com.dalvitro.dalvitro.view.activity.SelectAddressActivity;
import com.dalvitro.dalvitro.view.activity.ShippingAddressActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The address book: adding an address with its country and state, choosing, editing and deleting one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class AddressTest {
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

    private JsonArray book() {
        // Looked up again on each call, so every check reads the store as it is at that moment.
        return server.store().data.getAsJsonObject("addresses").getAsJsonArray("c1001");
    }

    /**
     * Sets the text straight on the view, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the field, picks the entry in the list screen it opens, and hands the choice back. */
    private static void pick(Activity address, int field, String entry) {
        // Waits for the field to get its click listener, because a click made before then would
        // start nothing.
        assertTrue(Waits.until(() -> address.findViewById(field).hasOnClickListeners(), 10000));
        address.findViewById(field).performClick();
        // The click starts CountriesActivity for a result. The request is taken from the shadow,
        // and the list is built from the same intent.
        ShadowActivity.IntentForResult request = shadowOf(address).getNextStartedActivityForResult();
        assertEquals(CountriesActivity.class.getName(), request.intent.getComponent().getClassName());
        CountriesActivity list = Robolectric.buildActivity(CountriesActivity.class, request.intent).setup().get();
        assertTrue("no " + entry, Waits.until(() -> Screen.row(list.getWindow().getDecorView(), entry) != null, 10000));
        Screen.row(list.getWindow().getDecorView(), entry).performClick();
        // Picking a row finishes the list with a result code and intent, which are then delivered
        // back to the address screen against the original request.
        assertTrue(Waits.until(list::isFinishing, 10000));
        shadowOf(address).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void aNewAddressIsAddedWithItsCountryAndStateAndChosen() {
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        // Existing addresses are listed as name and phone, so seeing one means the list has
        // loaded.
        assertTrue(Waits.until(() -> Screen.shows(select, "Ann Lee  +1 4165550188"), 10000));
        select.findViewById(R.id.tv_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(select).getNextStartedActivityForResult();
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, add.intent).setup().get();
        type(address, R.id.et_name, "Ann Lee");
        type(address, R.id.et_street, "88 Queen Street West");
        type(address, R.id.et_city, "Toronto");
        type(address, R.id.et_zip, "M5H 2N2");
        type(address, R.id.et_phone, "4165550199");
        // The country is picked first and its text awaited, because the state field takes its list
        // from the chosen country.
        pick(address, R.id.et_country, "Canada");
        Waits.untilEquals("Canada", () -> ((TextView) address.findViewById(R.id.et_country)).getText().toString(), 10000);
        pick(address, R.id.et_state, "Ontario");
        address.findViewById(R.id.bt_save).performClick();
        assertTrue(Waits.until(address::isFinishing, 10000));
        // Two stored addresses plus the new one make three, so the new address is index 2.
        Waits.untilEquals(3, () -> book().size(), 10000);
        JsonObject added = book().get(2).getAsJsonObject();
        assertEquals("88 Queen Street West", added.get("streetAddress1").getAsString());
        // The country is stored as an object with a value and a label; its value here is CA.
        assertEquals("CA", added.getAsJsonObject("country").get("value").getAsString());
        assertEquals("Ontario", added.getAsJsonObject("state").get("label").getAsString());
        // The address screen returns the new address's id in the addressId extra, which the select
        // screen then receives.
        assertEquals(added.get("id").getAsString(), shadowOf(address).getResultIntent().getStringExtra("addressId"));

        // back in the list, the new address becomes the one the bag ships to
        shadowOf(select).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        // Receiving that result finishes the select screen, and the new address becomes the
        // default while the first address loses the flag.
        assertTrue(Waits.until(select::isFinishing, 10000));
        assertTrue(Waits.until(() -> added.get("isDefaultAddress").getAsBoolean(), 10000));
        assertTrue(Waits.until(() -> !book().get(0).getAsJsonObject().get("isDefaultAddress").getAsBoolean(), 10000));
    }

    @Test
    public void addressesAreEditedMadeDefaultAndDeleted() {
        ShippingAddressActivity list = Robolectric.buildActivity(ShippingAddressActivity.class).setup().get();
        // Rows join street, floor, city, state, zip and country with commas.
        String toronto = "400 Market Avenue, Floor 3, Toronto, Ontario, M5V 2T6, Canada";
        assertTrue(Waits.until(() -> Screen.shows(list, toronto), 10000));

        // Screen.near is used to reach the bt_edit control of the row showing this text.
        Screen.near(list.getWindow().getDecorView(), toronto, R.id.bt_edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, edit.intent).setup().get();
        Waits.untilEquals("400 Market Avenue", () -> ((TextView) address.findViewById(R.id.et_street)).getText().toString(), 10000);
        // the address's state is one of its country's list once the screen has that list
        assertTrue("no states", Waits.until(() -> address.findViewById(R.id.et_state).hasOnClickListeners(), 10000));
        type(address, R.id.et_street, "410 Market Avenue");
        address.findViewById(R.id.bt_save).performClick();
        assertTrue(Waits.until(address::isFinishing, 10000));
        // The edited address is index 1 in the store, and only its street changes.
        Waits.untilEquals("410 Market Avenue", () -> book().get(1).getAsJsonObject().get("streetAddress1").getAsString(), 10000);
        // The result is handed back so that the list reloads and shows the new street.
        shadowOf(list).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        String edited = "410 Market Avenue, Floor 3, Toronto, Ontario, M5V 2T6, Canada";
        assertTrue(Waits.until(() -> Screen.shows(list, edited), 10000));

        // Ticking cb_default in the row makes that address the stored default.
        Screen.near(list.getWindow().getDecorView(), edited, R.id.cb_default).performClick();
        assertTrue(Waits.until(() -> book().get(1).getAsJsonObject().get("isDefaultAddress").getAsBoolean(), 10000));

        // Deleting first asks in a dialog, which is confirmed with its positive button.
        Screen.near(list.getWindow().getDecorView(), "12 Harbor Street, Apt 4, Seattle, Washington, 98101, United States", R.id.bt_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two addresses minus the deleted one leave one.
        assertTrue(Waits.until(() -> book().size() == 1, 10000));
        assertTrue(Waits.until(() -> !Screen.shows(list, "12 Harbor Street, Apt 4, Seattle, Washington, 98101, United States"), 10000));
    }

    @Test
    public void anAddressWithoutAStreetIsNotSent() {
        // Built without an intent, so the form holds a new address.
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class).setup().get();
        type(address, R.id.et_name, "Ann Lee");
        type(address, R.id.et_city, "Seattle");
        address.findViewById(R.id.bt_save).performClick();
        // The snackbar text is field_required formatted with the address_street label.
        Waits.untilEquals(address.getString(R.string.field_required, address.getString(R.string.address_street)), () -> Ui.snackbar(address), 5000);
        assertTrue(!address.isFinishing());
        // Nothing is stored, with still two addresses, no result is set, and the screen stays
        // open.
        assertEquals(2, book().size());
        assertNull(shadowOf(address).getResultIntent());
    }
}
