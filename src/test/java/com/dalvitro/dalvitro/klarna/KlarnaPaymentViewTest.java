/*
 * Robolectric tests that take the payment view from a KlarnaPayActivity opened through
 * KlarnaPayTest.open and check its public calls and its first page. The first test registers a
 * Recorder, which turns each callback into one string in a shared list, then makes a fixed series
 * of calls. It then answers the page once and checks the list in order, along with the stored
 * session and authorizations. The second test only reads the URL loaded by the view's first child
 * WebView.
 */
package com.dalvitro.dalvitro.klarna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.view.activity.KlarnaPayActivity;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentViewCallback;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.PaymentsEndpoints;
import shopserver.ShopServer;

/** The payment view's public calls reach a registered callback through the SDK's bridge. */
@RunWith(RobolectricTestRunner.class)
public class KlarnaPaymentViewTest {

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void eachCallOfTheViewReachesItsCallback() throws Exception {
        ShopServer server = Shop.fresh();
        Shop.signIn("ann@example.com");
        KlarnaPayActivity activity = KlarnaPayTest.open(server, "pay_later");
        // The view is loaded before the Recorder is registered, so that first initialize and load
        // are not in the list.
        PaymentsEndpoints.answerPage(server, activity.getWindow().getDecorView());
        KlarnaPaymentView view = activity.findViewById(R.id.payment_view);
        List<String> seen = new ArrayList<>();
        view.registerPaymentViewCallback(new Recorder(seen));

        // Finalizing before any authorization gives a FinalizeNotRequiredError for the finalize
        // action.
        view.finalize(null);
        // authorize with false returns approved without a token and asks for finalize; the
        // finalize that follows returns a token.
        view.authorize(false, null);
        view.finalize(null);
        view.reauthorize(null);
        view.loadPaymentReview();
        // Setting a new category and initializing again with the screen's client token; the answer
        // below reports initialized and then loaded.
        view.setCategory("pay_now");
        view.initialize(activity.client_token, "shopapp://klarna");
        PaymentsEndpoints.answerPage(server, activity.getWindow().getDecorView());

        assertEquals(Arrays.asList(
                "error FinalizeNotRequiredError finalize",
                "authorized true token=false finalize=true",
                "finalized true token=true",
                "reauthorized true token=true",
                "review true",
                "initialized",
                "loaded"), seen);
        // The new category reaches the stored session.
        assertEquals("pay_now", KlarnaPayTest.session(server).get("category").getAsString());
        // Two authorizations are stored after the calls above.
        assertEquals(2, server.store().data.getAsJsonObject("payments").getAsJsonObject("authorizations").size());
    }

    @Test
    public void thePaymentPageOpensWithoutMockAndDebugSettings() throws Exception {
        ShopServer server = Shop.fresh();
        Shop.signIn("ann@example.com");
        KlarnaPayActivity activity = KlarnaPayTest.open(server, "pay_later");
        KlarnaPaymentView view = activity.findViewById(R.id.payment_view);
        // The payment view's first child is its WebView.
        String page = shadowOf((WebView) view.getChildAt(0)).getLastLoadedUrl();

        // The wrapper is a local file, and nothing such as a query is appended after its name.
        assertTrue(page, page.startsWith("file://") && page.endsWith("kp_wrapper.html"));
    }

    /**
     * One list line per callback; the auth token is recorded only as present or absent, so its
     * value need not be known.
     */
    private static class Recorder implements KlarnaPaymentViewCallback {
        private final List<String> seen;

        Recorder(List<String> seen) {
            this.seen = seen;
        }

        @Override
        public void onInitialized(KlarnaPaymentView view) {
            seen.add("initialized");
        }

        @Override
        public void onLoaded(KlarnaPaymentView view) {
            seen.add("loaded");
        }

        @Override
        public void onLoadPaymentReview(KlarnaPaymentView view, boolean showForm) {
            seen.add("review " + showForm);
        }

        @Override
        public void onAuthorized(KlarnaPaymentView view, boolean approved, String authToken, Boolean finalizeRequired) {
            // finalizeRequired is a Boolean and prints as null when the SDK passes none.
            seen.add("authorized " + approved + " token=" + (authToken != null) + " finalize=" + finalizeRequired);
        }

        @Override
        public void onReauthorized(KlarnaPaymentView view, boolean approved, String authToken) {
            seen.add("reauthorized " + approved + " token=" + (authToken != null));
        }

        @Override
        public void onFinalized(KlarnaPaymentView view, boolean approved, String authToken) {
            seen.add("finalized " + approved + " token=" + (authToken != null));
        }

        @Override
        public void onErrorOccurred(KlarnaPaymentView view, KlarnaPaymentsSDKError error) {
            seen.add("error " + error.getName() + " " + error.getAction());
        }
    }
}
