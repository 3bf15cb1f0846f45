/*
 * Exercises the customer's order list and an order's detail screen under Robolectric, against a
 * shop server started and signed into before each test. The list test adds orders to the store,
 * then reads row counts from the fragment on a given tab and triggers loading of the next page by
 * scrolling. Detail tests open an order by id, wait for its id to show, and act on the buttons in
 * the detail list's first row or on its dialogs. Each action is then checked in the server's
 * stored order, and for the return label in the file written to external storage and in the page
 * the viewer loads.
 */
package com.dalvitro.dalvitro.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity;
import com.dalvitro.dalvitro.view.activity.OrdersActivity;
import com.dalvitro.dalvitro.view.activity.PayActivity;
import com.dalvitro.dalvitro.view.activity.PdfLoadingActivity;
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity;
import com.dalvitro.dalvitro.view.fragment.OrderListFragment;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.ResponseBody;
import retrofit2.Response;
import shopserver.ShopServer;

/** The customer's orders: listed by status a page at a time, one order's detail, and what can be done with it. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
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

    private JsonObject order(String id) {
        return server.store().byId("orders", id);
    }

    /**
     * Finds the list fragment for the given tab whose view has been created and returns its
     * recycler, or null while that tab has not been built; callers poll until it exists.
     */
    private static RecyclerView list(OrdersActivity orders, int page) {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderListFragment && ((OrderListFragment) fragment).getPosition() == page && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rcv_orders);
            }
        }
        return null;
    }

    /**
     * True once the tab's list holds exactly `count` orders; false while the list or its adapter
     * is missing.
     */
    private static boolean rows(OrdersActivity orders, int page, int count) {
        RecyclerView list = list(orders, page);
        // one more row: the footer
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count + 1;
    }

    /**
     * Opens an order's detail by id through the activity's navigator and waits until the screen
     * shows that id.
     */
    private OrderDetailActivity detail(String orderId) {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.Companion.navigatorId(BaseApplication.getContext(), orderId, "")).setup().get();
        assertTrue(Waits.until(() -> Screen.shows(detail, orderId), 10000));
        return detail;
    }

    /**
     * The action buttons live in the first row of the detail list, so this only works once that
     * row is laid out.
     */
    private static View head(OrderDetailActivity detail, int id) {
        return ((RecyclerView) detail.findViewById(R.id.rcv_order_detail)).getChildAt(0).findViewById(id);
    }

    @Test
    public void ordersAreListedByStatusAPageAtATime() {
        // twenty more received orders, older than the others
        for (int i = 0; i < 20; i++) {
            JsonObject copy = order("o1002").deepCopy();
            // Ids run o0910 to o0929.
            copy.addProperty("id", "o09" + (10 + i));
            // Each copy is one day (86,400,000 ms) older than the one before it.
            copy.addProperty("orderTime", 1700000000000L - i * 86400000L);
            server.store().array("orders").add(copy);
        }
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        // Tab 0 first shows 20 orders, one page.
        assertTrue(Waits.until(() -> rows(orders, 0, 20), 10000));
        // newest first: the unpaid order placed half an hour ago
        assertTrue(Waits.until(() -> Screen.shows(orders, "o1005"), 10000));
        // Scrolling far past the end makes the list load its next page, which brings the tab to 25
        // orders.
        list(orders, 0).scrollBy(0, 100000);
        assertTrue(Waits.until(() -> rows(orders, 0, 25), 10000));

        orders.findViewById(R.id.vp_orders);
        ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.vp_orders)).setCurrentItem(3);
        // Tabs 3 and 5 each list one order.
        assertTrue(Waits.until(() -> rows(orders, 3, 1), 10000));
        ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.vp_orders)).setCurrentItem(5);
        assertTrue(Waits.until(() -> rows(orders, 5, 1), 10000));

        // a row opens the order's detail
        assertTrue(Waits.until(() -> list(orders, 5).getChildAt(0) != null, 10000));
        View row = list(orders, 5).getChildAt(0);
        row.performClick();
        // A row opens the detail for a result; the test waits until that request is recorded.
        assertTrue(Waits.until(() -> shadowOf(orders).peekNextStartedActivityForResult() != null, 10000));
        ShadowActivity.IntentForResult opened = shadowOf(orders).getNextStartedActivityForResult();
        assertEquals(OrderDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, opened.intent).setup().get();
        assertTrue(Waits.until(() -> Screen.shows(detail, "Canvas Sneakers"), 10000));
        assertTrue(Waits.until(() -> Screen.shows(detail, "Canceled"), 10000));
    }

    @Test
    public void anOrderShowsItsItemsAddressAndTotals() {
        OrderDetailActivity detail = detail("o1004");
        // The variant line keeps the app's own spacing before the quantity.
        for (String shown : new String[]{"Linen Midi Dress", "Black;M   X 2",
                "12 Harbor Street, Apt 4, Seattle, Washington, 98101, United States", "$82.96", "In transit"}) {
            assertTrue(shown, Waits.until(() -> Screen.shows(detail, shown), 10000));
        }
    }

    @Test
    public void cancellingAnOrderAsksForAReason() {
        OrderDetailActivity detail = detail("o1003");
        head(detail, R.id.bt_cancel).performClick();
        assertTrue(Waits.until(() -> detail.getMDialog() != null && detail.getMDialog().isShowing(), 10000));
        View dialog = detail.getMDialog().getWindow().getDecorView();
        // Submitting with no reason chosen only shows a toast asking for one.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals(detail.getString(R.string.pelase_select_reason), ShadowToast.getTextOfLatestToast());
        ListView reasons = dialog.findViewById(R.id.list_canncle);
        // The list must have more than two rows so the third reason can be clicked.
        assertTrue("no reasons", Waits.until(() -> reasons.getChildCount() > 2, 10000));
        // The third reason is the one stored as better-price.
        reasons.performItemClick(reasons.getChildAt(2), 2, 2);
        dialog.findViewById(R.id.tv_submit).performClick();
        // The cancel sets the stored order's status to 4.
        assertTrue(Waits.until(() -> order("o1003").get("status").getAsInt() == 4, 10000));
        Waits.untilEquals("better-price", () -> order("o1003").get("cancelReason").getAsString(), 10000);
        assertTrue(Waits.until(() -> Screen.shows(detail, "Canceled"), 10000));
    }

    @Test
    public void receiptOfAShippedOrderIsConfirmed() {
        OrderDetailActivity detail = detail("o1004");
        View confirm = detail.findViewById(R.id.linear_boleto).findViewById(R.id.bt_order_confirm);
        Waits.untilEquals(View.VISIBLE, confirm::getVisibility, 10000);
        confirm.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmed order's status becomes 5, and the button is then hidden.
        assertTrue(Waits.until(() -> order("o1004").get("status").getAsInt() == 5, 10000));
        assertTrue(Waits.until(() -> confirm.getVisibility() == View.GONE, 10000));
    }

    @Test
    public void aReceivedOrderGivesItsReturnLabelAndNoOtherOrderDoes() throws Exception {
        // the order screen asks for the storage that the label is saved in
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File label = new File(Environment.getExternalStorageDirectory().getPath() + "/download.pdf");
        OrderDetailActivity detail = detail("o1002");
        View button = head(detail, R.id.bt_hasReturnLabel);
        Waits.untilEquals(View.VISIBLE, button::getVisibility, 10000);
        button.performClick();
        Intent viewer = Waits.started(detail, 10000);
        assertEquals(PdfLoadingActivity.class.getName(), viewer.getComponent().getClassName());
        // the label the server made, saved where the viewer shows it from
        String pdf = new String(Files.readAllBytes(label.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF-1.4\n") && pdf.endsWith("%%EOF\n"));
        for (String line : new String[]{"(RETURN LABEL - Order o1002 \\(T1002\\))", "(From: Ann Lee)", "(2100 Logistics Way)", "(Reno, NV 89502)"}) {
            assertTrue(line, pdf.contains(line));
        }
        PdfLoadingActivity shown = Robolectric.buildActivity(PdfLoadingActivity.class, viewer).setup().get();
        // The viewer loads a bundled page with the saved file's path as the query.
        assertEquals("file:///android_asset/index.html?" + label.getPath(), shadowOf((WebView) shown.findViewById(R.id.webView)).getLastLoadedUrl());

        // a shipped order has none: its screen hides the button, and the server refuses its label
        assertTrue(label.delete());
        OrderDetailActivity shipped = detail("o1004");
        View hidden = head(shipped, R.id.bt_hasReturnLabel);
        assertEquals(View.GONE, hidden.getVisibility());
        // The hidden button is clicked anyway; the download is refused and the app shows its
        // network-unavailable toast.
        hidden.performClick();
        Waits.untilEquals(shipped.getString(R.string.net_unavailable), ShadowToast::getTextOfLatestToast, 10000);
        assertNull(shadowOf(shipped).getNextStartedActivity());
        assertFalse(label.exists());
        // Asks the server directly to confirm it refuses the label with 403 and a message naming
        // the order.
        Response<ResponseBody> refused = ApiConnection.getNoRxjavaInstance(shipped).createApi(AppApi.class).downloadPdf("o1004").execute();
        assertEquals(403, refused.code());
        assertTrue(refused.errorBody().string().contains("Order o1004 has no return label"));
    }

    @Test
    public void anUnpaidOrderIsPaidWithTheMethodChosenForIt() {
        OrderDetailActivity detail = detail("o1005");
        Waits.untilEquals(View.VISIBLE, () -> detail.findViewById(R.id.bt_paynow).getVisibility(), 10000);
        detail.findViewById(R.id.bt_paynow).performClick();
        // The pay button starts the settle screen for a result at once, so no wait is needed here.
        ShadowActivity.IntentForResult settleIntent = shadowOf(detail).getNextStartedActivityForResult();
        SettleAccountActivity settle = Robolectric.buildActivity(SettleAccountActivity.class, settleIntent.intent).setup().get();
        assertTrue(Waits.until(() -> Screen.shows(settle, "Total: $77.98"), 10000));
        assertTrue("no Giropay", Waits.until(() -> Screen.shows(settle, "Giropay"), 10000));
        Ui.withText(settle.getWindow().getDecorView(), "Giropay").performClick();
        // Picking Giropay stores pay method 12 on the order before paying.
        assertTrue(Waits.until(() -> order("o1005").get("payMethod").getAsString().equals("12"), 10000));
        settle.findViewById(R.id.bt_pay).performClick();
        assertTrue(Waits.until(() -> shadowOf(settle).peekNextStartedActivityForResult() != null, 10000));
        ShadowActivity.IntentForResult payment = shadowOf(settle).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), payment.intent.getComponent().getClassName());
        // The payment screen gets the order total, $77.98, as the money extra.
        assertEquals("77.98", payment.intent.getStringExtra("money"));
    }
}
