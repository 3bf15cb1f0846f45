/*
 * Exercises the product screen against the shop server with a signed-in customer. Most tests go
 * through open(), which waits until sizes and the recommendation list are in, then settles the
 * other calls and idles the main looper, so later clicks act on a page that no late answer
 * redraws. The tests check each action on the screen, in the intents the screen records, or in the
 * server's stored JSON (carts, wishlists, productNotifications); cartQuantity reads the customer's
 * cart. Other tests cover the size chart page, a match's variant sheet, the pay-later markup per
 * currency, and how image names become the image host's large URLs.
 */
package com.dalvitro.dalvitro.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.ProductDetailActivity;
import com.dalvitro.dalvitro.view.activity.ShowImageProductActivity;
import com.dalvitro.dalvitro.view.activity.WebActivity;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

/** The product page, adding the chosen variant, liking and asking to be told of a restock, its size chart and its matches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ProductDetailTest {
    /**
     * The shop server started for each test; its store is read to check what the app sent.
     */
    private ShopServer server;

    @Before
    public void freshShop() throws Exception {
        server = Shop.started();
        Shop.signIn("ann@example.com");
    }

    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void theProductPageShowsTheProductAndAddsTheChosenColourAndSize() {
        ProductActivity page = open("p1001");
        // The texts the page must show for p1001. containsAll ignores their order and any other
        // texts on the page.
        List<String> shown = Arrays.asList("Floral Wrap Dress", "$33.99", "Beige", "S", "M", "L",
                "Free shipping on orders over $49", "Free returns within 30 days", "Reviews(23)", "4.4");
        // The result of this wait is ignored; the assertion below repeats the check and prints
        // every text found if it fails.
        Waits.until(() -> Ui.texts(page.findViewById(R.id.rcv_product)).containsAll(shown), 10000);
        List<String> texts = Ui.texts(page.findViewById(R.id.rcv_product));
        assertTrue(texts.toString(), texts.containsAll(shown));
        ViewGroup colours = page.findViewById(R.id.flex_color);
        // p1001 has two colour chips, so index 1 below is its second colour.
        Waits.untilEquals(2, colours::getChildCount, 10000);
        // three products to wear with it, four more like it below (each a request of its own)
        assertTrue(Waits.until(() -> page.<RecyclerView>findViewById(R.id.recyclerView_matchwith).getAdapter().getItemCount() == 3, 10000));
        assertTrue(Waits.until(() -> page.getMAdapter().getData().size() == 4, 10000));

        // a picture of the product opens the viewer on all of them
        androidx.viewpager.widget.ViewPager pictures = page.findViewById(R.id.vp_product_image);
        // Waits.started returns the intent of the activity the page asked to start; Robolectric
        // records it without launching it, so the test starts the viewer itself.
        pictures.getChildAt(0).performClick();
        android.content.Intent viewer = Waits.started(page, 10000);
        List<String> urls = viewer.getStringArrayListExtra("urlList");
        assertEquals(4, urls.size());
        ShowImageProductActivity viewerScreen = Catalog.start(ShowImageProductActivity.class, viewer);
        // The first picture was clicked, so the viewer shows position 1 of 4.
        Waits.untilEquals("1/4", () -> viewerScreen.<TextView>findViewById(R.id.tv_index).getText().toString(), 10000);

        // Colour index 1 (Red) with size index 1 (M) selects variant p1001-11, the line then
        // checked in the cart.
        colours.getChildAt(1).performClick();
        Waits.untilEquals("Red", () -> page.<TextView>findViewById(R.id.tv_color_dec).getText().toString(), 10000);
        page.<ViewGroup>findViewById(R.id.flex_size).getChildAt(1).performClick();
        Waits.untilEquals("M", () -> page.<TextView>findViewById(R.id.tv_size_select).getText().toString(), 10000);
        page.findViewById(R.id.bt_add_to_cart).performClick();
        assertTrue(Waits.until(() -> cartQuantity("p1001-11") == 1, 10000));
        // The app's session counter must follow the server cart, not only the stored cart line.
        Waits.untilEquals(1, () -> BaseApplication.mSession.shoppingCartItemCount, 10000);

        // the description row opens the description of the chosen variant; share sends its text
        page.findViewById(R.id.rl_description).performClick();
        ProductDetailActivity description = Catalog.start(ProductDetailActivity.class, Waits.started(page, 10000));
        assertTrue(Waits.until(() -> Ui.texts(description.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Floral Wrap Dress", "Floral Wrap Dress in beige and red.")), 10000));
        // The share goes through a chooser: the real share intent is wrapped as EXTRA_INTENT, and
        // its text starts with the name followed by the chosen colour and size.
        page.findViewById(R.id.iv_share).performClick();
        android.content.Intent share = Waits.started(page, 10000);
        android.content.Intent sent = share.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(android.content.Intent.EXTRA_TEXT).startsWith("Floral Wrap Dress (Red, M) "));
    }

    @Test
    public void theHeartLikesTheProductAndASoldOutSizeAsksForARestockNotice() {
        ProductActivity page = open("p1004");
        page.findViewById(R.id.iv_like_all).performClick();
        // wishlists maps each customer id to an array of product ids; one like adds one entry.
        assertTrue(Waits.until(() -> server.store().data.getAsJsonObject("wishlists").getAsJsonArray("c1001").size() == 1, 10000));
        assertEquals("p1004", server.store().data.getAsJsonObject("wishlists").getAsJsonArray("c1001").get(0).getAsString());

        // Black, size S is sold out: the buy button turns into the restock notice
        page.<ViewGroup>findViewById(R.id.flex_color).getChildAt(1).performClick();
        page.<ViewGroup>findViewById(R.id.flex_size).getChildAt(0).performClick();
        TextView buy = page.findViewById(R.id.bt_buy);
        // Compared with the string resource rather than a literal, so the check follows the app's
        // resources.
        Waits.untilEquals(page.getString(R.string.arrival_notice), () -> buy.getText().toString(), 10000);
        buy.performClick();
        assertTrue(Waits.until(() -> server.store().data.getAsJsonArray("productNotifications").size() == 1, 10000));
        JsonObject notice = server.store().data.getAsJsonArray("productNotifications").get(0).getAsJsonObject();
        assertEquals("p1004-10", notice.get("variantId").getAsString());
        assertEquals("ann@example.com", notice.get("email").getAsString());
    }

    @Test
    public void theSizeChartRowOpensTheProductsSizeChartPage() throws Exception {
        ProductActivity page = open("p1001");
        View row = page.findViewById(R.id.rl_size_chart);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        Intent web = Waits.started(page, 10000);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Built from the server root and the product id; the screen must pass exactly this string
        // as the url extra.
        String chart = server.url() + "pages/size-chart?productId=p1001";
        assertEquals(chart, web.getStringExtra("url"));
        assertEquals(page.getString(R.string.size_chart), web.getStringExtra("title"));
        // the page is the product's measurements by size
        String html = new String(new URL(chart).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("Floral Wrap Dress") && html.contains("<tr><td>M</td><td>88</td><td>70</td><td>94</td><td>105</td></tr>"));
    }

    @Test
    public void aMatchsBuyButtonOpensThatProductsVariantSheet() {
        ProductActivity page = open("p1001");
        RecyclerView matches = page.findViewById(R.id.recyclerView_matchwith);
        assertTrue(Waits.untilDrawn(() -> matches.getChildCount() == 3, 10000));
        String match = page.getMAdapter().getProductMatchwith().get(1).id;
        matches.getChildAt(1).findViewById(R.id.iv_buy).performClick();
        assertTrue(Waits.until(() -> page.getSupportFragmentManager().findFragmentByTag("edit") instanceof EditVariantOutFitsBottomSheet, 10000));
        ProductDetailEntity sheet = (ProductDetailEntity) page.getSupportFragmentManager().findFragmentByTag("edit").getArguments().getSerializable("product");
        assertEquals(match, sheet.product.id);
    }

    @Test
    public void theInstalmentRowShowsThePayLaterOffersForThePriceAndCurrency() {
        // $54.99: Klarna (from $35) and Afterpay
        String offers = instalments("p1003");
        // Each fragment must appear in the HTML loaded into the instalment view. The price in
        // cents becomes data-purchase-amount (54.99 gives 5499), and both locale spellings, en-US
        // and en_US, are expected.
        for (String shown : new String[]{"https://na-library.klarnaservices.com/lib.js", "data-client-id=\"5e2a1c7b-0d4f-4a8e-9b61-3f7c2d8e4a10\"",
                "data-locale=\"en-US\"", "data-purchase-amount=\"5499\"", "data-locale=\"en_US\"", "data-currency=\"USD\"", "data-amount=\"54.99\""}) {
            assertTrue(shown, offers.contains(shown));
        }
        // in pounds the $33.99 dress is £26.85: below Klarna's £30, so Afterpay alone
        JsonObject pound = new JsonObject();
        pound.addProperty("label", "GBP \u00a3");
        pound.addProperty("value", "GBP");
        server.store().customerBy("id", "c1001").add("currency", pound);
        offers = instalments("p1001");
        assertTrue(offers, offers.contains("data-locale=\"en_GB\"") && offers.contains("data-currency=\"GBP\"") && offers.contains("data-amount=\"26.85\""));
        assertTrue(offers, offers.contains("data-client-id=\"00000000-0000-0000-0000-xxxxxx\""));
    }

    /** The page that the product screen's instalment row shows, once it shows one. */
    private String instalments(String productId) {
        ProductActivity page = open(productId);
        assertTrue(Waits.until(() -> page.findViewById(R.id.web_afterpay).getVisibility() == View.VISIBLE
                && shadowOf(page.<WebView>findViewById(R.id.web_afterpay)).getLastLoadDataWithBaseURL() != null, 10000));
        return shadowOf(page.<WebView>findViewById(R.id.web_afterpay)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aCardsPicturesAreNamedAsTheAppsImageHostTakesThemAndAreServed() throws Exception {
        // Opens the Dresses category list, whose first card is p1001.
        CategoryDetailJAVAActivity list = Catalog.start(CategoryDetailJAVAActivity.class,
                Catalog.intent(CategoryDetailJAVAActivity.class, "id", "cat-dresses", "name", "Dresses"));
        RecyclerView cards = list.findViewById(R.id.rcv_product);
        assertTrue(Waits.until(() -> cards.findViewHolderForAdapterPosition(0) != null, 10000));
        // Clicking a card's picture starts the product screen with the product id and the image
        // URLs in its extras.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_product).performClick();
        Intent product = Waits.started(list, 10000);
        assertEquals("p1001", product.getStringExtra("productId"));
        // the main picture and the extra ones, each once under the image host's large folder
        List<String> names = Arrays.asList("products/p1001/main.png", "products/p1001/1.png", "products/p1001/2.png", "products/p1001/3.png");
        List<String> large = new java.util.ArrayList<>();
        // The expected URLs come from UrlMapper itself, so the test follows its naming rule
        // instead of fixing a host in place.
        names.forEach(name -> large.add(UrlMapper.getLargeBitmapUrl(name)));
        assertEquals(large, product.getStringArrayListExtra("imageUrls"));
        // The server serves the main picture under images/large/ with a PNG content type, so the
        // mapped names resolve to real files.
        HttpURLConnection picture = (HttpURLConnection) new URL(server.url() + "images/large/" + names.get(0)).openConnection();
        assertEquals(200, picture.getResponseCode());
        assertEquals("image/png", picture.getContentType());
    }

    /**
     * Starts the product screen and waits until there are at least two size chips and the
     * adapter's data list is non-empty, then lets the page's other requests finish before
     * returning it.
     */
    private ProductActivity open(String productId) {
        ProductActivity page = Catalog.start(ProductActivity.class, Catalog.intent(ProductActivity.class, "productId", productId));
        assertTrue(Waits.until(() -> page.findViewById(R.id.flex_size) != null
                && page.<ViewGroup>findViewById(R.id.flex_size).getChildCount() > 1
                && page.getMAdapter().getData() != null && !page.getMAdapter().getData().isEmpty(), 10000));
        // the page's other calls answered and drawn, so that a later answer doesn't redraw what a test picks
        Shop.settle();
        // Advances the main looper by one second of simulated time, running posted and delayed
        // tasks that fall due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page;
    }

    /**
     * Walks c1001's cart items and returns the quantity of the first line with this variant id, or
     * 0 when no line matches.
     */
    private int cartQuantity(String variantId) {
        for (JsonElement item : server.store().data.getAsJsonObject("carts").getAsJsonObject("c1001").getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("variantId").getAsString().equals(variantId)) {
                return item.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        return 0;
    }

    @Test
    public void aSizeIsChosenWhenTheSizeChartsDefaultCountryIsNotListed() {
        // Changed before the page loads, so the page builds its size chart with JP as the default
        // country; choosing size index 1 must still select M.
        server.store().product("p1001").getAsJsonObject("sizeChart2").addProperty("defaultCountry", "JP");
        ProductActivity page = open("p1001");
        page.<ViewGroup>findViewById(R.id.flex_size).getChildAt(1).performClick();
        Waits.untilEquals("M", () -> page.<TextView>findViewById(R.id.tv_size_select).getText().toString(), 10000);
    }
}
