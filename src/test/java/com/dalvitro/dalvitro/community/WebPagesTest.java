/*
 * Robolectric tests that start the in-app web screens against a new test shop server. Through the
 * shadow WebView they check the address and extra HTTP headers each screen loads, and how its
 * WebViewClient handles the links a page follows. freshShop builds page addresses from the
 * server's base URL, and settle runs after every test. Signed-in tests sign a customer in before
 * starting the screen, so that a session access token exists for the screen to send. Most screens
 * are started through the Screens helpers, and the last test builds them directly to drive their
 * lifecycle.
 */
package com.dalvitro.dalvitro.community;

import static com.dalvitro.dalvitro.community.Screens.start;
import static com.dalvitro.dalvitro.community.Screens.started;
import static com.dalvitro.dalvitro.community.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.PdfLoadingActivity;
import com.dalvitro.dalvitro.view.activity.WebActivity;
import com.dalvitro.dalvitro.view.activity.WebV2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/** The web pages load their address with the app's headers and handle the links they watch for. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Base URL of the test shop server; page addresses are formed by appending a relative path
     * straight onto it.
     */
    private String server;
    private String page;

    @Before
    public void freshShop() throws Exception {
        // A new server before every test, paired with Shop.settle in the @After method.
        server = Shop.fresh().url();
        page = server + "policy/shipping";
    }

    @After
    public void settle() {
        // JUnit runs this after every test, whether it passed or failed.
        Shop.settle();
    }

    @Test
    public void aWebPageLoadsWithTheCustomersHeadersAndHandlesItsLinks() throws Exception {
        Shop.signIn("ann@example.com");
        // Read after signIn so the expected URL and header carry the same token the screen uses.
        String token = BaseApplication.mSession.getAccessToken();
        WebActivity screen = start(WebActivity.class, WebActivity.navigator(RuntimeEnvironment.getApplication(), page, "Shipping"));
        assertEquals("Shipping", text(screen.findViewById(R.id.tv_title)));
        WebView web = screen.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // A signed-in customer's page gets the token and isApp=1 appended as query parameters;
        // with token abc the address ends policy/shipping?accessToken=abc&isApp=1.
        assertEquals(page + "?accessToken=" + token + "&isApp=1", shadow.getLastLoadedUrl());
        Map<String, String> headers = shadow.getLastAdditionalHttpHeaders();
        assertEquals(token, headers.get("accessToken"));
        assertEquals("android", headers.get("deviceType"));

        WebViewClient client = shadow.getWebViewClient();
        // Count taken before the link so the check is relative: a cart count of 3 must become 5
        // after the count=2, type=add link.
        int bag = BaseApplication.mSession.shoppingCartItemCount;
        // The app-scheme cart link is consumed by the client (true) rather than loaded by the
        // view.
        assertTrue(client.shouldOverrideUrlLoading(web, "shop-app://shop.example/shoppingcart?count=2&type=add"));
        assertEquals(bag + 2, BaseApplication.mSession.shoppingCartItemCount);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ib_bag).getVisibility());

        String other = server + "policy/returns";
        // A page on the shop's own server is also intercepted, but the client loads it into the
        // same view, so it becomes the last loaded URL.
        assertTrue(client.shouldOverrideUrlLoading(web, other));
        assertEquals(other, shadow.getLastLoadedUrl());
        // The return value is not checked here; only that the /back address makes the screen
        // finish.
        client.shouldOverrideUrlLoading(web, "https://www.shop.example/back");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteLoadsWithoutTheCustomersSession() throws Exception {
        Shop.signIn("ann@example.com");
        WebActivity screen = start(WebActivity.class, WebActivity.navigator(RuntimeEnvironment.getApplication(), page, "Shipping"));
        WebView web = screen.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // A page on another host is still intercepted and loaded by the client, but without an
        // accessToken header, so the customer's token is not sent to that site.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/offer"));
        assertEquals("https://other.example/offer", shadow.getLastLoadedUrl());
        assertNull(shadow.getLastAdditionalHttpHeaders().get("accessToken"));
    }

    @Test
    public void aGuestsPageAsksForSignInWhenItsLinkNeedsIt() {
        // No signIn and a null title, so the screen runs for a guest with no title given.
        WebActivity screen = start(WebActivity.class, WebActivity.navigator(RuntimeEnvironment.getApplication(), page, null));
        WebView web = screen.findViewById(R.id.webView);
        // A guest's address gets only isApp=1, with no token parameter and no token header.
        assertEquals(page + "?isApp=1", shadowOf(web).getLastLoadedUrl());
        assertTrue(!shadowOf(web).getLastAdditionalHttpHeaders().containsKey("accessToken"));
        // The loginRoot link keeps its token parameter as the session's lotteryToken, starts a
        // login screen and finishes this one.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "shop-app://shop.example/loginRoot?token=t42"));
        assertEquals("t42", BaseApplication.mSession.lotteryToken);
        // Matched on the class name containing Login, so any login activity satisfies it.
        assertTrue(started(screen).getComponent().getClassName().contains("Login"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theOtherPagesLoadTheirAddressAndThePdfPageItsFile() throws Exception {
        // The second web screen loads the address unchanged, with no token or isApp parameters,
        // and hides its bag button.
        WebV2Activity v2 = start(WebV2Activity.class, WebV2Activity.navigator(RuntimeEnvironment.getApplication(), page, "Size guide"));
        assertEquals(page, shadowOf((WebView) v2.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Size guide", text(v2.findViewById(R.id.tv_title)));
        assertEquals(View.GONE, v2.findViewById(R.id.ib_bag).getVisibility());

        // Started without extras, it loads the bundled index.html viewer with the path of
        // download.pdf in external storage as the query.
        PdfLoadingActivity pdf = start(PdfLoadingActivity.class);
        String file = Environment.getExternalStorageDirectory().getPath() + "/download.pdf";
        assertEquals("file:///android_asset/index.html?" + file, shadowOf((WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl());
        // the viewer page it names is one of the app's assets
        pdf.getAssets().open("index.html").close();
    }

    @Test
    public void closingAWebPageLetsItsViewGo() {
        // The full lifecycle up to destroy is run; this part passes as long as no step throws.
        Robolectric.buildActivity(WebActivity.class, WebActivity.navigator(RuntimeEnvironment.getApplication(), page, "Shipping"))
                .setup().pause().stop().destroy();
        WebV2Activity v2 = Robolectric.buildActivity(WebV2Activity.class, WebV2Activity.navigator(RuntimeEnvironment.getApplication(), page, "Size guide"))
                .setup().pause().stop().destroy().get();
        assertTrue(v2.isDestroyed());
    }
}
