/*
 * Robolectric tests that attach the hybrid payment SDK to a WebView the test owns and play the
 * checkout page by posting bridge messages through PaymentsEndpoints.postFromPage. Both tests
 * create the SDK with a return URL and a callback, register the web view with addWebView, and then
 * ask newPageWillLoad about the checkout URL, in that order. The first test records every callback
 * and merchant event in one list to check their order, along with the replies the page receives.
 * The second drives a fullscreen load and show, then returns the fullscreen's own web view for the
 * caller to inspect.
 */
package com.dalvitro.dalvitro.klarna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selviren.mobile.sdk.api.OnCompletion;
import com.selviren.mobile.sdk.api.hybrid.KlarnaHybridSDK;
import com.selviren.mobile.sdk.api.hybrid.KlarnaHybridSDKCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.PaymentsEndpoints;

/** The hybrid SDK with a merchant's web view, its urls and its page's fullscreen requests and events. */
@RunWith(RobolectricTestRunner.class)
public class KlarnaHybridSdkTest {

    @After
    public void settle() {
        // Shop.fresh is called inside each test rather than in a @Before method, while settle
        // still runs after every test.
        Shop.settle();
    }

    @Test
    public void aPageInTheMerchantsWebViewTalksToTheMerchantThroughTheSdk() throws Exception {
        Shop.fresh();
        // A plain activity hosts the view here; firstFullscreen uses a FragmentActivity host
        // instead.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(host);
        host.setContentView(webView);
        // One list shared by the callback and the event listener, so the final assertion checks
        // the order of both kinds of call together.
        List<String> seen = new ArrayList<>();
        KlarnaHybridSDKCallback callback = new KlarnaHybridSDKCallback() {
            @Override
            public void willShowFullscreenContent(WebView view, OnCompletion completion) {
                // Records whether the SDK passed the merchant's own web view instance, by
                // reference comparison.
                seen.add("willShow " + (view == webView));
                // Each callback runs its completion at once, before returning.
                completion.run();
            }

            @Override
            public void didShowFullscreenContent(WebView view, OnCompletion completion) {
                seen.add("didShow");
                completion.run();
            }

            @Override
            public void willHideFullscreenContent(WebView view, OnCompletion completion) {
                seen.add("willHide");
                completion.run();
            }

            @Override
            public void didHideFullscreenContent(WebView view, OnCompletion completion) {
                seen.add("didHide");
                completion.run();
            }
        };
        KlarnaHybridSDK sdk = new KlarnaHybridSDK("shopapp://klarna", callback);
        sdk.addWebView(webView);
        sdk.addEventListener((name, params) -> seen.add(name + " " + params));

        // The checkout page itself may load (true).
        assertTrue(sdk.newPageWillLoad(webView, "https://shop.example/checkout"));
        // The message ties the refusal to the configuration's blacklist; the test polls for up to
        // 10 seconds until the tracker URL is refused (false).
        assertTrue("the configuration's blacklist was not applied",
                Waits.until(() -> !sdk.newPageWillLoad(webView, "https://ads.tracker.example/pixel"), 10000));

        List<String> answers = new ArrayList<>();
        // Actions are posted in this order, and the last reply returned for each is taken as its
        // answer, e.g. willShowFullscreen is answered by willShowFullscreenResponse with success
        // true.
        for (String action : Arrays.asList("willShowFullscreen", "didShowFullscreen", "willHideFullscreen", "didHideFullscreen")) {
            JsonArray replies = PaymentsEndpoints.postFromPage(webView, "CheckoutPage", action, new JsonObject());
            JsonObject reply = replies.get(replies.size() - 1).getAsJsonObject();
            answers.add(reply.get("action").getAsString() + " " + reply.getAsJsonObject("params").get("success").getAsString());
        }
        // The listener receives eventName as the name and the remaining fields as params, so this
        // event is recorded as paymentCompleted {orderId=o1005}.
        JsonObject event = new JsonObject();
        event.addProperty("eventName", "paymentCompleted");
        event.addProperty("orderId", "o1005");
        PaymentsEndpoints.postFromPage(webView, "CheckoutPage", "merchantEvent", event);

        assertEquals(Arrays.asList("willShow true", "didShow", "willHide", "didHide", "paymentCompleted {orderId=o1005}"), seen);
        assertEquals(Arrays.asList("willShowFullscreenResponse true", "didShowFullscreenResponse true",
                "willHideFullscreenResponse true", "didHideFullscreenResponse true"), answers);
    }

    @Test
    public void aPagesFirstFullscreenUrlOrHtmlShowsInTheFullscreen() throws Exception {
        JsonObject load = new JsonObject();
        load.addProperty("url", "https://shop.example/terms");
        // A mobileSdkTimestamp query parameter is appended to the loaded URL, so only the prefix
        // is compared.
        assertTrue(Shadows.shadowOf(firstFullscreen("fullscreenLoadUrl", load)).getLastLoadedUrl()
                .startsWith("https://shop.example/terms?mobileSdkTimestamp="));
        // The same object now carries both url and html; with fullscreenLoadHtml the HTML is
        // loaded as data with a base URL.
        load.addProperty("html", "<p>Terms</p>");
        assertEquals("<p>Terms</p>", Shadows.shadowOf(firstFullscreen("fullscreenLoadHtml", load)).getLastLoadDataWithBaseURL().data);
    }

    /** The web view of the fullscreen that a new page in a new merchant's web view shows after its first load message. */
    private static WebView firstFullscreen(String action, JsonObject load) throws Exception {
        // Each call starts its own shop, host and SDK, so the URL load and the HTML load do not
        // share a fullscreen.
        Shop.fresh();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView webView = new WebView(host);
        host.setContentView(webView);
        KlarnaHybridSDK sdk = new KlarnaHybridSDK("shopapp://klarna", new KlarnaHybridSDKCallback() {
            @Override
            public void willShowFullscreenContent(WebView view, OnCompletion completion) {
                completion.run();
            }

            @Override
            public void didShowFullscreenContent(WebView view, OnCompletion completion) {
                completion.run();
            }

            @Override
            public void willHideFullscreenContent(WebView view, OnCompletion completion) {
                completion.run();
            }

            @Override
            public void didHideFullscreenContent(WebView view, OnCompletion completion) {
                completion.run();
            }
        });
        sdk.addWebView(webView);
        assertTrue(sdk.newPageWillLoad(webView, "https://shop.example/checkout"));

        // The load message goes first and fullscreenShow second; the reply to the show must report
        // success true.
        PaymentsEndpoints.postFromPage(webView, "CheckoutPage", action, load);
        JsonArray replies = PaymentsEndpoints.postFromPage(webView, "CheckoutPage", "fullscreenShow", new JsonObject());
        JsonObject reply = replies.get(replies.size() - 1).getAsJsonObject();
        assertEquals("fullscreenShowResponse true", reply.get("action").getAsString() + " " + reply.getAsJsonObject("params").get("success").getAsString());
        // Settling lets pending work finish before the latest dialog is read.
        Shop.settle();
        // The first WebView found under the latest dialog's window is the fullscreen's view.
        return PaymentsEndpoints.webViews(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).get(0);
    }
}
