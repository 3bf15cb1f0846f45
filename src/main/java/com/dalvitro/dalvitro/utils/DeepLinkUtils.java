/*
 * Turns an incoming link string into an in-app navigation by rewriting a few older brand hosts and
 * schemes to the shop's own forms, recording its UTM parameters, and then testing the string
 * against a long chain of substring checks. Only the first matching branch runs, so the order of
 * the else-if chain decides which screen a link reaches when one pattern is contained in another.
 * Each branch reads its query values through UrlParamFetcher, then either starts an Activity or
 * posts a sticky EventBus tab-change event. Screens that need an account first check the shared
 * session and open a login screen instead. Callers reach the router through the lazily created
 * singleton.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalvitro.dalvitro.BuildConfig;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity;
import com.dalvitro.dalvitro.view.activity.CreditAndCouponActivity;
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity;
import com.dalvitro.dalvitro.view.activity.ExclusiveV2Activity;
import com.dalvitro.dalvitro.view.activity.FaceBookLiveActivity;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity;
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity;
import com.dalvitro.dalvitro.view.activity.OrdersActivity;
import com.dalvitro.dalvitro.view.activity.OutfitsActivity;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity;
import com.dalvitro.dalvitro.view.activity.PlayYouteVideoActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.ReferfriendActivity;
import com.dalvitro.dalvitro.view.activity.SearchResultActivity;
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.activity.SupportAllActivity;
import com.dalvitro.dalvitro.view.activity.VoteShowActivity;
import com.dalvitro.dalvitro.view.activity.WebActivity;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.utils.ACache;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Stateless router apart from its pattern strings; the instance fields are fixed at construction
 * and never reassigned by the code shown, so the shared singleton can be reused for any number of
 * links.
 */
public class DeepLinkUtils {

    /**
     * Lazily created shared instance, assigned only inside getInstance.
     */
    private static DeepLinkUtils deepLinkUtils;

    private String productDeepLinkv2 = "shop.example/product";
    private String productDeepLink = "shopapp://shopapp.example/product";
    private String collectionUrl = "shopapp://shopapp.example/collection";
    private String collectionUrlV2 = "shop.example/collection";
    private String categoryDeepLink = "shopapp://shopapp.example/category";
    private String categoryDeepLinkV2 = "shop.example/category";
    private String webDeepLink = "shopapp://shopapp.example/web";
    private String webDeepLinkV2 = "shop.example/web";
    private String shopDeepLink = "shopapp://shopapp.example/shop";
    private String shopDeepLinkV2 = "shop.example/shop";
    private String flashDealDeekLink = "shopapp://shopapp.example/flashDeal";
    private String flashDealDeekLinkV2 = "shop.example/flashDeal";
    private String trendingSellingUrl = "shopapp://shopapp.example/trendingselling";
    private String trendingSellingUrlV2 = "shop.example/trendingselling";
    private String newArrival = "shopapp://shopapp.example/newarrival";
    private String newArrivalV2 = "shop.example/newarrival";
    private String orderHistoryUrl = "shopapp://shopapp.example/orderhistory";
    private String orderHistoryUrlV2 = "shop.example/orderhistory";
    private String contactUsUrl = "shopapp://shopapp.example/contactus";
    private String contactUsUrlV2 = "shop.example/contactus";
    private String contactwebSupport = "shopapp://shopapp.example/webSupport";
    private String contactwebSupportV2 = "shop.example/webSupport";
    private String couponUrl = "shopapp://shopapp.example/coupon";
    private String couponUrlV2 = "shop.example/coupon";
    private String credictUrl = "shopapp://shopapp.example/credits";
    private String credictUrlV2 = "shop.example/credits";
    private String shoppingcartUrl = "shopapp://shopapp.example/shoppingcart";
    private String shoppingcartUrlV2 = "shop.example/shoppingcart";
    private String preOrderUrl = "shopapp://shopapp.example/pre-order";
    private String preOrderUrlV2 = "shop.example/pre-order";
    private String homeUrl = "shopapp://shopapp.example/home";
    private String homeUrlV2 = "shop.example/home";
    public String lotteryDeepLink = "shopapp://shopapp.example/lottery";
    public String lotteryDeepLinkV2 = "shop.example/lottery";
    public String referAFriend = "shopapp://shopapp.example/referAFriend";
    public String referAFriendV2 = "shop.example/referAFriend";
    private String exclusiveUrl = "shopapp://shopapp.example/exclusive";
    private String exclusiveUrlV2 = "shop.example/exclusive";
    public String outfitsUrl = "shopapp://shopapp.example/qutfits";
    public String outfitsUrlV2 = "shop.example/qutfits";
    private String searchUrl = "shopapp://shopapp.example/search";
    private String searchUrlV2 = "shop.example/search";
    private String orderDetail = "shopapp://shopapp.example/orderDetail";
    private String orderDetailV2 = "shop.example/orderDetail";
    private String ordercheckOut = "shopapp://shopapp.example/checkOut";
    private String ordercheckOutV2 = "shop.example/checkOut";
    private String topPickCollection = "shopapp://shopapp.example/topPickCollection";
    private String topPickCollectionV2 = "shop.example/topPickCollection";

    /**
     * Path fragments for page-style links that end in ".html". The fragment checks come first in
     * deepLink, so a ".html" link is routed by its last path segment rather than by query
     * parameters.
     */
    private String collectionCollectionTest = "collection/collectionTest";
    private String categoryDresses = "/category/";
    private String collectionCollectionTestV1 = "/collection/";
    private String productUniversal = "/product/";
    private String contactUsUniversal = "fs/contact-us-pc";
    private String showDetail = "shopapp://shopapp.example/show_detail";


    /**
     * The method is already synchronized, so the inner null check under the class lock repeats a
     * test that has already been made under the same lock; either way at most one instance is
     * created.
     */
    public static synchronized DeepLinkUtils getInstance() {
        if (deepLinkUtils == null) {
            synchronized (DeepLinkUtils.class) {
                if (deepLinkUtils == null) {
                    deepLinkUtils = new DeepLinkUtils();
                }
            }

        }

        return deepLinkUtils;
    }


    /** Whether href is a web page of the shop's own site, the only site that a web link opens. */
    private static boolean isShopPage(String href) {
        Uri page = Uri.parse(href);
        String host = page.getHost();
        return ("https".equalsIgnoreCase(page.getScheme()) || "http".equalsIgnoreCase(page.getScheme())) && host != null
                && (host.equalsIgnoreCase(Uri.parse(BuildConfig.BASE_SAFE_URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(ApiConnection.getServerUrl()).getHost()));
    }

    /**
     * Routes one link. Empty or null input returns at once with no tracking and no navigation.
     * After the rewrite and the UTM step, the first contained pattern wins. An unmatched link is
     * tracked and cached but opens nothing.
     */
    public void deepLink(final Context context, String ulrDeepLink) {
        if (TextUtils.isEmpty(ulrDeepLink)) {
             return;
        }

        /**
         * deeplink 兼容老版路内链
         */
        if (ulrDeepLink.startsWith("brandtwo://brandtwo.example") ) {
            ulrDeepLink = ulrDeepLink.replace("brandtwo://brandtwo.example/", "shopapp://shopapp.example/");
        }else if (ulrDeepLink.startsWith("brandthree://brandthree.example")){
            ulrDeepLink = ulrDeepLink.replace("brandthree://brandthree.example/", "shopapp://shopapp.example/");
        } else if (ulrDeepLink.contains("/brandthree.example/")) {
            ulrDeepLink = ulrDeepLink.replace("brandthree.example/", "shop.example/");
        } else if (ulrDeepLink.contains("/brandtwo.example/")) {
            ulrDeepLink = ulrDeepLink.replace("brandtwo.example/", "shop.example/");
        } else if (ulrDeepLink.contains("/brandfour.example/")) {
            ulrDeepLink = ulrDeepLink.replace("brandfour.example/", "shop.example/");
        } else if (ulrDeepLink.contains("/brandfive.example/")) {
            ulrDeepLink = ulrDeepLink.replace("brandfive.example/", "shop.example/");
        } else if (ulrDeepLink.contains("/brandsix.example/")) {
            ulrDeepLink = ulrDeepLink.replace("brandsix.example/", "shop.example/");
        }
        String utm_source, utm_campaign, utm_medium;
        // The UTM values are read after the rewrite, so they come from the normalized string. They
        // are sent to tracking even when empty.
        utm_source = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "utm_source");
        utm_campaign = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "utm_campaign");
        utm_medium = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "utm_medium");
        AmazonEventNameUtils.SensorsHomedeeplinkTrack(utm_source, utm_campaign, utm_medium);
        if (!TextUtils.isEmpty(utm_source)) {
            // An empty value is not written, so a campaign value cached by an earlier link
            // survives a later link that carries none. 2592000 equals 30 × 24 × 3600, that is 30
            // days counted in seconds.
            ACache.get(context).put("utm_source", utm_source, 2592000);
        }
        if (!TextUtils.isEmpty(utm_campaign)) {
            ACache.get(context).put("utm_campaign", utm_campaign, 2592000);
        }
        if (!TextUtils.isEmpty(utm_medium)) {
            ACache.get(context).put("utm_medium", utm_medium, 2592000);
        }


        if ((ulrDeepLink.contains("www.shop.example/product") || ulrDeepLink.contains("www.brandtwo.example/product")
                || ulrDeepLink.contains("www.brandfour.example/product") ||ulrDeepLink.contains("www.brandfive.example/product")
                 || ulrDeepLink.contains("www.brandthree.example/product") || ulrDeepLink.contains("www.brandsix.example/product")) && ulrDeepLink.contains(".html")) {
            context.startActivity(ProductActivity.Companion.navigator(context, getStringSkuId(ulrDeepLink), null, "deep_link"));
        } else if (ulrDeepLink.contains(categoryDresses) && ulrDeepLink.contains(".html")){
            context.startActivity(CategoryDetailJAVAActivity.navigatorDeeplink(context, getStringSkuId(ulrDeepLink), "", ""));
            AmazonEventNameUtils.EVENTS_ENENT(getStringSkuId(ulrDeepLink), "CategoryDetail", "indexhome");
        } else if (ulrDeepLink.contains(productUniversal) && ulrDeepLink.contains(".html")) {
            context.startActivity(ProductActivity.Companion.navigator(context, getStringSkuId(ulrDeepLink)));
        } else if (ulrDeepLink.contains(contactUsUniversal) && ulrDeepLink.contains(".html")) {
            context.startActivity(WebActivity.navigator(context, "https://www.brandseven.example/fs/contact-us", context.getString(R.string.contact_us)));
        } else if (ulrDeepLink.contains(collectionCollectionTest) && ulrDeepLink.contains(".html")) {
            // With a sort parameter, the id is cut from the text before the last "?". For
            // "…/collection/collectionTest/summer.html?sort_by=2&name=Sun", url ends in
            // "/summer.html" and id becomes "summer", passed with name "Sun" and sort "2".
            if (ulrDeepLink.contains("sort_by")) {
                int index = ulrDeepLink.lastIndexOf("?");
                String sort = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "sort_by");
                String name = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "name");

                // index comes from the "?" that follows "sort_by", so it is at least 0 whenever
                // this line runs.
                String url = ulrDeepLink.substring(0, index);
                String id = url.substring(url.lastIndexOf("/"), url.length()).replace(".html", "").replace("/", "") ;

                context.startActivity(CollectionActivity.Companion.navigatorDeeplink(context, id, name, sort));
                AmazonEventNameUtils.EVENTS_ENENT(id, "Collection", "indexhome");
            } else {
                context.startActivity(CollectionActivity.Companion.navigator(context, getStringSkuId(ulrDeepLink), "", ""));
                AmazonEventNameUtils.EVENTS_ENENT(getStringSkuId(ulrDeepLink), "Collection", "indexhome");
            }

        } else if (ulrDeepLink.contains(productDeepLink) || ulrDeepLink.contains(productDeepLinkv2)) {
            String productId = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "id");
            String utm_source2 = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "utm_source");
            String utm_campaign2 = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "utm_campaign");
            String utm_medium2 = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "utm_medium");

            // The UTM values are forwarded to the product screen together with the "deep_link"
            // source. Nothing opens when the link has no id.
            if (!TextUtils.isEmpty(productId)) {
                context.startActivity(ProductActivity.Companion.navigator(context, productId, null, "deep_link", utm_source2, utm_campaign2, utm_medium2));
            }

        } else if(ulrDeepLink.contains("/product_detail?")){
            String productId = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "productId");
            if (!TextUtils.isEmpty(productId)) {
                context.startActivity(ProductActivity.Companion.navigator(context, productId, null, "deep_link", "", "", ""));
            }

        }else if (ulrDeepLink.contains(collectionUrl) || ulrDeepLink.contains(collectionUrlV2)) {
            String collectionId = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "collectionId");
            String collectionName = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "id");
            String name = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "name");
            try {
                // The name is percent-decoded as UTF-8, so "Summer%20Sale" is shown as "Summer
                // Sale". UTF-8 is always supported, so the catch only logs.
                name = URLDecoder.decode(name, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String sort = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "sort_by");
            if (!TextUtils.isEmpty(collectionId)) {
                context.startActivity(CollectionActivity.Companion.navigatorDeeplink(context, collectionId, name, sort));
                AmazonEventNameUtils.EVENTS_ENENT(collectionId, "Collection", "indexhome");
            }
            if (!TextUtils.isEmpty(collectionName)) {
                context.startActivity(CollectionActivity.Companion.navigatorDeeplink(context, collectionName, name, sort));
                AmazonEventNameUtils.EVENTS_ENENT(collectionName, "Collection", "indexhome");
            }
        } else if(ulrDeepLink .contains("/i/collection/products")){
            String collectionId = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "collectionId");
            String collectionName = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "name");
            String sort = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "sort_by");
            context.startActivity(CollectionActivity.Companion.navigatorDeeplink(context, collectionId, collectionName, sort));
            AmazonEventNameUtils.EVENTS_ENENT(collectionId, "Collection", "indexhome");

        }else if (ulrDeepLink.contains(categoryDeepLink) || ulrDeepLink.contains(categoryDeepLinkV2) ) {
            // "categoryId" is preferred over "id". In both cases the "name" parameter is passed as
            // the second argument. With neither id present, a sticky tab-change event for tab
            // index 1 is posted, which a subscriber registered later still receives.
            String categoryId = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "categoryId");
            String categoryName = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "id");
            String oldCategoryId = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "name");
            String  sort = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "sort_by");
            if (!TextUtils.isEmpty(categoryId) ) {
                context.startActivity(CategoryDetailJAVAActivity.navigatorDeeplink(context, categoryId, oldCategoryId, sort));
                AmazonEventNameUtils.EVENTS_ENENT(categoryId, "category", "indexhome");
            } else if (!TextUtils.isEmpty(categoryName) ) {
                context.startActivity(CategoryDetailJAVAActivity.navigatorDeeplink(context, categoryName, oldCategoryId, sort));
                AmazonEventNameUtils.EVENTS_ENENT(categoryName, "category", "indexhome");
            } else {
                EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.EVENT_TAB_CHANGE, 1));
            }

        } else if(ulrDeepLink .contains("/i/category/products")){
            // Path-style category link. Its name comes from "categoryName", and a missing
            // categoryId falls back to tab 1 as above.
            String categoryId = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "categoryId");
            String categoryName = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "categoryName");
            String sort = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "sort_by");
            if (!TextUtils.isEmpty(categoryId) ) {
                context.startActivity(CategoryDetailJAVAActivity.navigatorDeeplink(context, categoryId, categoryName, sort));
                AmazonEventNameUtils.EVENTS_ENENT(categoryId, "category", "indexhome");
            }else {
                EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.EVENT_TAB_CHANGE, 1));
            }
        }else if (ulrDeepLink.contains(webDeepLink) || ulrDeepLink.contains(lotteryDeepLink)
                 || ulrDeepLink.contains(webDeepLinkV2) || ulrDeepLink.contains(lotteryDeepLinkV2)) {
            String href = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "href");
            String name = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "name");
            String type = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "type");

            // A web page opens only when href passes isShopPage. Any other href is dropped, and
            // the optional "type" parameter rides along as an extra.
            if (!TextUtils.isEmpty(href) && isShopPage(href)) {
                 context.startActivity(WebActivity.navigator(context, href, name).putExtra("type", type));
            } else if(ulrDeepLink.contains(contactwebSupport) || ulrDeepLink.contains(contactwebSupportV2)){
                 context.startActivity(new Intent(context, SupportAllActivity.class));
            }

        } else if (ulrDeepLink.contains(shopDeepLink) || ulrDeepLink.contains(shopDeepLinkV2) ) {

            // the shopping cart links also match the shop prefix
            if (ulrDeepLink.contains(shoppingcartUrl) || ulrDeepLink.contains(shoppingcartUrlV2)) {
                context.startActivity(new Intent(context, ShoppingCartActivity.class));
            } else {
                EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.EVENT_TAB_CHANGE, 2));
            }

        } else if (ulrDeepLink.contains("/cart")) {

            EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.EVENT_TAB_CHANGE, 2));

        } else if (ulrDeepLink.contains(flashDealDeekLink) || ulrDeepLink.contains(flashDealDeekLinkV2) ) {
            // If the first navigator call throws, the screen is started again through the longer
            // navigator with the "index" parameter parsed as an int.
            String id = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "collectionId");
            try {
                context.startActivity(BestCrazyPriceActivity.Companion.navigator(context, id));
            } catch (Exception e) {
                String index = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "index");
                context.startActivity(BestCrazyPriceActivity.Companion.navigator(context, id, null, "", Integer.parseInt(index)));
            }
        } else if (ulrDeepLink.contains(trendingSellingUrl) || ulrDeepLink.contains(trendingSellingUrlV2)) {
            // Trending links open a fixed collection id with the localized trending title and no
            // sort.
            context.startActivity(CollectionActivity.Companion.navigator(context, "1F4e3n1T8G5R0k4V6s5h3G4C4C", context.getResources().getString(R.string.trending_now), ""));
            AmazonEventNameUtils.EVENTS_ENENT("TrendingNow", "TrendingNow", "indexhome");
        }else if (ulrDeepLink.contains("/i/trending-now")) {
            context.startActivity(CollectionActivity.Companion.navigator(context, "1F4e3n1T8G5R0k4V6s5h3G4C4C", context.getResources().getString(R.string.trending_now), ""));
            AmazonEventNameUtils.EVENTS_ENENT("TrendingNow", "TrendingNow", "indexhome");
        } else if (ulrDeepLink.contains(newArrival) || ulrDeepLink.contains(newArrivalV2) ) {
            context.startActivity(new Intent(context, NewArrivalActivity.class));
            AmazonEventNameUtils.EVENTS_ENENT("NewArrival", "NewArrival", "indexhome");
        }else if (ulrDeepLink.contains("/i/new-arrivals")) {
            context.startActivity(new Intent(context, NewArrivalActivity.class));
            AmazonEventNameUtils.EVENTS_ENENT("NewArrival", "NewArrival", "indexhome");
        }
        else if (ulrDeepLink.contains(orderHistoryUrl) || ulrDeepLink.contains(orderHistoryUrlV2)) {
            // Same login gate as the later account branches: a signed-in session opens the target,
            // otherwise one of two login screens opens, chosen by comparing the app's package name
            // with a fixed value, each given the "isOpen" extra.
            if (BaseApplication.mSession.hasLogin()) {
                context.startActivity(new Intent(context, OrdersActivity.class));
            } else {
                if ("com.geeko.ivrose".equals(context.getPackageName())){
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isOpen","isOpen");
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, LoginBtfeelActivity.class);
                    intent.putExtra("isOpen","isOpen");
                    context.startActivity(intent);
                }
            }
        } else if (ulrDeepLink.contains("me/m/order")) {
            if (BaseApplication.mSession.hasLogin()) {
                if (ulrDeepLink.contains("/order/detail")) {
                    if (BaseApplication.mSession.hasLogin()) {
                        String[] orderIds = StringUtils.split(StringUtils.substringBefore(ulrDeepLink, "?"), "/");
                        if (orderIds != null && orderIds.length > 1) {
                            Intent intent = new Intent(context, OrderDetailActivity.class);
                            String orderId = orderIds[orderIds.length - 1];
                            if (orderId != null && !orderId.equals("")) {
                                intent.putExtra("orderId", orderId);
                                context.startActivity(intent);
                            }
                        }
                    }
                }else {
                    // Any other "me/m/order" link for a signed-in user opens the order list.
                    context.startActivity(new Intent(context, OrdersActivity.class));
                }
            }else {
                if ("com.geeko.ivrose".equals(context.getPackageName())){
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isOpen","isOpen");
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, LoginBtfeelActivity.class);
                    intent.putExtra("isOpen","isOpen");
                    context.startActivity(intent);
                }
            }
        }else if (ulrDeepLink.contains(contactUsUrl) || ulrDeepLink.contains(contactUsUrlV2)) {
            if (BaseApplication.mSession.hasLogin()) {
                // The ticket id is read from the "ticktId" parameter, spelled that way, so links
                // must use that exact key.
                String ticketId = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "ticktId");
                UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "id");
                context.startActivity(ContactSupportActivity.Companion.navigator(context, null, ticketId));
            } else {
                if ("com.geeko.ivrose".equals(context.getPackageName())){
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isOpen","isOpen");
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, LoginBtfeelActivity.class);
                    intent.putExtra("isOpen","isOpen");
                    context.startActivity(intent);
                }
            }
        } else if (ulrDeepLink.contains(contactwebSupport) || ulrDeepLink.contains(contactwebSupportV2) ) {
            context.startActivity(new Intent(context, SupportAllActivity.class));
        } else if (ulrDeepLink.contains(couponUrl) || ulrDeepLink.contains(couponUrlV2)) {
            // The argument selects which part of the credit and coupon screen is shown: 0 for
            // coupon links and 1 for credit links.
            context.startActivity(CreditAndCouponActivity.Companion.navigator(context, 0));
        }else if (ulrDeepLink .contains("/me/m/coupons")) {
            context.startActivity(CreditAndCouponActivity.Companion.navigator(context, 0));

        } else if (ulrDeepLink.contains(credictUrl) || ulrDeepLink.contains(credictUrlV2)) {
            context.startActivity(CreditAndCouponActivity.Companion.navigator(context, 1));
        }else if (ulrDeepLink .contains("/me/m/credits")) {
            context.startActivity(CreditAndCouponActivity.Companion.navigator(context, 1));

        } else if (ulrDeepLink.contains(shoppingcartUrl) || ulrDeepLink.contains(shoppingcartUrlV2)) {
            context.startActivity(new Intent(context, ShoppingCartActivity.class));
        } else if (ulrDeepLink.contains(preOrderUrl) || ulrDeepLink.contains(preOrderUrlV2)) {

            context.startActivity(new Intent(context, EarlyBirdActivity.class));
        } else if(ulrDeepLink .contains("/i/early-bird")){
            context.startActivity(new Intent(context, EarlyBirdActivity.class));

        } else if (ulrDeepLink.contains(homeUrl) || ulrDeepLink.contains(homeUrlV2)) {
            // Home links open no Activity and only post a sticky tab-change event for tab index 0.
            EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.EVENT_TAB_CHANGE, 0));
        }else if (ulrDeepLink.contains(referAFriend) || ulrDeepLink.contains(referAFriendV2)) {

            if (BaseApplication.mSession.hasLogin()) {
                context.startActivity(new Intent(context, ReferfriendActivity.class));
            } else {
                if ("com.geeko.ivrose".equals(context.getPackageName())){
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isOpen","isOpen");
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, LoginBtfeelActivity.class);
                    intent.putExtra("isOpen","isOpen");
                    context.startActivity(intent);
                }
            }
        } else if (ulrDeepLink.contains(exclusiveUrl) || ulrDeepLink.contains(exclusiveUrlV2)) {
            // Exclusive links pass "id" and "name" as extras with the source "deep_link". The path
            // form below passes its "categoryId" parameter as the id and sends no name.
            String collectionId = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "id");
            String collectionName = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "name");
            Intent intent = new Intent(context, ExclusiveV2Activity.class);
            intent.putExtra("id",collectionId);
            intent.putExtra("name",collectionName);
            intent.putExtra("fromPage","deep_link");
            context.startActivity(intent);
            AmazonEventNameUtils.EVENTS_ENENT("Exclusive", "Exclusive", "indexhome");
        }else if(ulrDeepLink .contains("i/exclusive/products")){
            String collectionName = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "categoryId");
            Intent intent = new Intent(context, ExclusiveV2Activity.class);
            intent.putExtra("id",collectionName);
            intent.putExtra("fromPage","deep_link");
            context.startActivity(intent);
            AmazonEventNameUtils.EVENTS_ENENT("Exclusive", "Exclusive", "indexhome");
        } else if (ulrDeepLink.contains(outfitsUrl) || ulrDeepLink.contains(outfitsUrlV2)) {
            Intent intent = new Intent(context, OutfitsActivity.class);
            // The title extra is added only when the "name" parameter is non-empty, so the outfits
            // screen gets no title extra otherwise.
            String title = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "name");
            if (title != null && !title.equals("")) {
                intent.putExtra("title", title);
            }
            context.startActivity(intent);
        } else if (ulrDeepLink.contains(searchUrl) || ulrDeepLink.contains(searchUrlV2)) {
            // The "id" parameter is used as the search text. Nothing opens when it is empty.
            String name = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "id");
            if (name != null && !name.equals("")) {
                context.startActivity(SearchResultActivity.Companion.navigator(context, name));
            }
        } else if (ulrDeepLink.contains(orderDetail) || ulrDeepLink.contains(orderDetailV2)) {
            if (BaseApplication.mSession.hasLogin()) {
                // Signed-in users need a non-empty "id" parameter before the order detail screen
                // starts; without one nothing happens.
                Intent intent = new Intent(context, OrderDetailActivity.class);
                String orderId = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "id");
                if (orderId != null && !orderId.equals("")) {
                    intent.putExtra("orderId", orderId);
                    context.startActivity(intent);
                }
            } else {
                if ("com.geeko.ivrose".equals(context.getPackageName())){
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isOpen","isOpen");
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, LoginBtfeelActivity.class);
                    intent.putExtra("isOpen","isOpen");
                    context.startActivity(intent);
                }
            }
        }else if (ulrDeepLink.contains("/order-confirm/")) {
            if (BaseApplication.mSession.hasLogin()) {
                String[] orderIds = StringUtils.split(StringUtils.substringBefore(ulrDeepLink, "?"), "/");
                if (orderIds != null && orderIds.length > 1) {
                    String orderId = orderIds[orderIds.length - 1];
                    if (orderId != null && !orderId.equals("")) {
                        context.startActivity(OrderConfirmActivity.Companion.navigator(context, orderId));
                    }
                }
            } else {
                if ("com.geeko.ivrose".equals(context.getPackageName())){
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isOpen","isOpen");
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, LoginBtfeelActivity.class);
                    intent.putExtra("isOpen","isOpen");
                    context.startActivity(intent);
                }
            }
        } else if (ulrDeepLink.contains(ordercheckOut) || ulrDeepLink.contains(ordercheckOutV2)) {
            if (BaseApplication.mSession.hasLogin()) {
                // Checkout links put the "id" parameter into the "orderId" extra for the
                // settlement screen, and start it only when that id is non-empty.
                Intent intent = new Intent(context, SettleAccountActivity.class);
                String orderId = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "id");
                if (orderId != null && !orderId.equals("")) {
                    intent.putExtra("orderId", orderId);
                    context.startActivity(intent);
                }
            } else {
                if ("com.geeko.ivrose".equals(context.getPackageName())){
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isOpen","isOpen");
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, LoginBtfeelActivity.class);
                    intent.putExtra("isOpen","isOpen");
                    context.startActivity(intent);
                }
            }
        } else if (ulrDeepLink.contains(topPickCollection) || ulrDeepLink.contains(topPickCollectionV2)) {
            String name = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "name");
            String id = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "id");
            // Top-pick links pass the "name" and "id" parameters straight through, with an empty
            // third argument.
            context.startActivity(PickDetailActivity.Companion.navigator(context, name, id, ""));

        }else if(ulrDeepLink.contains(showDetail)){
            // share_type chooses the screen: "video" opens the video player, "outfit" and "gal"
            // open the vote screen, and "live" opens the live screen under the "liveShowId" key.
            // The values are distinct, so at most one of the separate ifs starts an Activity, and
            // any other type opens nothing.
            String id = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "id");
            String type = UrlParamFetcher.Companion.getParamByKey(ulrDeepLink, "share_type");
           if (type.equals("video")) {
                Intent intent = new Intent(context, PlayYouteVideoActivity.class);
                intent.putExtra("showingId",id);
                context.startActivity(intent);
            }if (type.equals("outfit")){
               Intent intent = new Intent(context, VoteShowActivity.class);
               intent.putExtra("showingId",id);
               context.startActivity(intent);
           }if (type.equals("gal")){
               Intent intent = new Intent(context, VoteShowActivity.class);
               intent.putExtra("showingId",id);
               context.startActivity(intent);
           }if (type.equals("live")){
               Intent intent = new Intent(context, FaceBookLiveActivity.class);
               intent.putExtra("liveShowId",id);
               context.startActivity(intent);
           }
        }
    }

    // Returns the last path segment of the url without ".html"
    public String getStringSkuId(String suk){
        try {
            suk = StringUtils.substringBefore(suk, "?");
            int index = suk.lastIndexOf("/");
            String url = suk.substring(index, suk.length());
            String id = url.replace(".html", "").replace("/", "");

            return id;
        } catch (Exception e) {
            return "";
        }
    }
}
