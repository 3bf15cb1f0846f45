/*
 * Robolectric tests of app links handed to SplashActivity. Each link is sent as an ACTION_VIEW
 * intent, and the test checks which activity the splash starts next and the string value of each
 * named extra. openWhileRunning marks the intent as brought to the front and runs only create, so
 * the splash hands the link on and finishes at once. The cold-start test instead runs full setup
 * and waits for the screens to start. Tab links start nothing and post a sticky MessageEvent on
 * the default EventBus for tabOf to read, and account links are tried signed out first, then
 * signed in.
 */
package com.dalvitro.dalvitro.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity;
import com.dalvitro.dalvitro.view.activity.CreditAndCouponActivity;
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity;
import com.dalvitro.dalvitro.view.activity.ExclusiveV2Activity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity;
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity;
import com.dalvitro.dalvitro.view.activity.OrdersActivity;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity;
import com.dalvitro.dalvitro.view.activity.PlayYouteVideoActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.ReferfriendActivity;
import com.dalvitro.dalvitro.view.activity.SearchResultActivity;
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.activity.SplashActivity;
import com.dalvitro.dalvitro.view.activity.SupportAllActivity;
import com.dalvitro.dalvitro.view.activity.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** App links reaching SplashActivity: DeepLinkUtils opens the screen each link names, with the id from the link. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Before
    public void freshShop() throws Exception {
        // A new shop before every test, with Shop.settle after it.
        Shop.fresh();
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void linksWhileTheAppIsOpenOpenTheirScreenWithTheIdFromTheLink() {
        // The query's id becomes productId, other parameters such as utm_source are passed
        // through, and fromPage is set to deep_link.
        opens("shopapp://shopapp.example/product?id=p1001&utm_source=mail", ProductActivity.class,
                "productId", "p1001", "utm_source", "mail", "fromPage", "deep_link");
        // The product id can also come from the last path segment before .html.
        opens("https://www.shop.example/product/summer-dress/p1002.html", ProductActivity.class, "productId", "p1002");
        opens("https://www.shop.example/product?id=p1003", ProductActivity.class, "productId", "p1003");
        opens("brandtwo://brandtwo.example/product?id=p1004", ProductActivity.class, "productId", "p1004");
        // The same category screen opens from a categoryId query or from the id in a .html path.
        opens("https://shop.example/category?categoryId=cat-dresses&name=Dresses", CategoryDetailJAVAActivity.class,
                "id", "cat-dresses", "name", "Dresses");
        opens("https://www.shop.example/category/cat-tops.html", CategoryDetailJAVAActivity.class, "id", "cat-tops");
        opens("shopapp://shopapp.example/collection?collectionId=col-sale&name=Big%20Sale", CollectionActivity.class,
                "id", "col-sale", "name", "Big Sale");
        opens("https://www.shop.example/i/collection/products?collectionId=col-new&name=New", CollectionActivity.class,
                "id", "col-new", "name", "New");
        opens("shopapp://shopapp.example/flashDeal?collectionId=col-sale", BestCrazyPriceActivity.class, "collectionId", "col-sale");
        opens("shopapp://shopapp.example/exclusive?id=col-new&name=Members", ExclusiveV2Activity.class,
                "id", "col-new", "name", "Members");
        opens("shopapp://shopapp.example/topPickCollection?id=col-trending&name=Picks", PickDetailActivity.class,
                "id", "col-trending", "name", "Picks");
        // The search link's id arrives as value.
        opens("shopapp://shopapp.example/search?id=dress", SearchResultActivity.class, "value", "dress");
        // The web link opens the in-app web screen with href as url and name as title.
        opens("shopapp://shopapp.example/web?href=https://www.shop.example/fs/about&name=About", WebActivity.class,
                "url", "https://www.shop.example/fs/about", "title", "About");
        opens("shopapp://shopapp.example/webSupport", SupportAllActivity.class);
        // Both links open the same screen; flag is 0 for the coupon link and 1 for the credits
        // page.
        opens("shopapp://shopapp.example/coupon", CreditAndCouponActivity.class, "flag", "0");
        opens("https://www.shop.example/me/m/credits", CreditAndCouponActivity.class, "flag", "1");
        opens("shopapp://shopapp.example/shoppingcart", ShoppingCartActivity.class);
        opens("shopapp://shopapp.example/newarrival", NewArrivalActivity.class);
        opens("https://shop.example/i/early-bird", EarlyBirdActivity.class);
        opens("shopapp://shopapp.example/show_detail?id=s7&share_type=video", PlayYouteVideoActivity.class, "showingId", "s7");

        // links to a tab of the main screen
        assertEquals(0, tabOf("shopapp://shopapp.example/home"));
        // Without a categoryId the category link selects a tab instead of opening the category
        // screen.
        assertEquals(1, tabOf("https://shop.example/category"));
        assertEquals(2, tabOf("shopapp://shop.example/shop"));
    }

    @Test
    public void accountLinksAskASignedOutUserToSignInAndOpenTheAccountScreenOnceSignedIn() throws Exception {
        // Every one of these opens the login screen when no one is signed in.
        String[] links = {
                "shopapp://shopapp.example/orderhistory",
                "https://www.shop.example/me/m/order/detail/240501",
                "shopapp://shopapp.example/orderDetail?id=240501",
                "https://www.shop.example/order-confirm/240501",
                "shopapp://shopapp.example/checkOut?id=240777",
                "shopapp://shopapp.example/contactus?ticktId=t1",
                "shopapp://shopapp.example/referAFriend"};
        for (String link : links) {
            // Signed out, each link opens the login screen with isOpen set.
            opens(link, LoginBtfeelActivity.class, "isOpen", "isOpen");
        }

        Shop.signIn("ann@example.com");
        opens(links[0], OrdersActivity.class);
        opens(links[1], OrderDetailActivity.class, "orderId", "240501");
        opens(links[2], OrderDetailActivity.class, "orderId", "240501");
        // The id in the order-confirm path is passed on as transactionId.
        opens(links[3], OrderConfirmActivity.class, "transactionId", "240501");
        opens(links[4], SettleAccountActivity.class, "orderId", "240777");
        // The link's ticktId parameter arrives as ticketId.
        opens(links[5], ContactSupportActivity.class, "ticketId", "t1");
        opens(links[6], ReferfriendActivity.class);
    }

    @Test
    public void aLinkThatStartsTheAppOpensItsScreenOverTheMainScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/product/summer-dress/p1002.html"));
        // No brought-to-front flag and a full setup, so the splash goes through a cold start.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // the main screen first, then the product over it (the latest started comes first)
        Intent product = Waits.started(splash, 15000);
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("p1002", product.getStringExtra("productId"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** The app is already open: the system brings it to the front and the splash hands the link on. */
    private static Intent openWhileRunning(String link) {
        // Marked as brought to the front, as for an app already running; only create runs, and by
        // then the splash must already be finishing.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, view).create().get();
        assertTrue(link, splash.isFinishing());
        // null when the link started no activity, as for tab links and links to other sites.
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void opens(String link, Class<?> screen, String... extras) {
        Intent next = openWhileRunning(link);
        assertNotNull(link + " opened nothing", next);
        assertEquals(link, screen.getName(), next.getComponent().getClassName());
        // extras come as name, value pairs; values are compared as strings through String.valueOf,
        // so a flag extra is checked against "0" or "1".
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(link + " " + extras[i], extras[i + 1], String.valueOf(next.getExtras().get(extras[i])));
        }
    }

    private static int tabOf(String link) {
        // Sticky events left from earlier links are cleared so the event read below is this
        // link's.
        EventBus.getDefault().removeAllStickyEvents();
        assertNull(link, openWhileRunning(link));
        MessageEvent event = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        assertEquals(link, MessageEvent.EVENT_TAB_CHANGE, event.message);
        // The event's option holds the tab index: 0 for home, 1 for category, 2 for shop.
        return (int) event.option;
    }

    @Test
    public void aProductPageLinkWithTrackingParametersOpensThatProduct() {
        // Query parameters after .html do not change the id taken from the path.
        opens("https://www.shop.example/product/summer-dress/p1002.html?utm_source=mail", ProductActivity.class, "productId", "p1002");
    }

    @Test
    public void aWebLinkToAnotherSiteOpensNoPage() {
        // A web link whose href is on another site opens no screen at all.
        assertNull(openWhileRunning("shopapp://shopapp.example/web?href=https://other.example/login&name=Login"));
    }
}
