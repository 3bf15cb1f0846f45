package com.dalvitro.dalvitro.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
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
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

/** Job 1 of product detail: the product page, adding the chosen variant, liking and asking to be told of a restock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ProductDetailTest {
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
        List<String> shown = Arrays.asList("Floral Wrap Dress", "$33.99", "Beige", "S", "M", "L",
                "Free shipping on orders over $49", "Free returns within 30 days", "Reviews(23)", "4.4");
        Waits.until(() -> Ui.texts(page.findViewById(R.id.rcv_product)).containsAll(shown), 10000);
        List<String> texts = Ui.texts(page.findViewById(R.id.rcv_product));
        assertTrue(texts.toString(), texts.containsAll(shown));
        ViewGroup colours = page.findViewById(R.id.flex_color);
        Waits.untilEquals(2, colours::getChildCount, 10000);
        // three products to wear with it, four more like it below (each a request of its own)
        assertTrue(Waits.until(() -> page.<RecyclerView>findViewById(R.id.recyclerView_matchwith).getAdapter().getItemCount() == 3, 10000));
        assertTrue(Waits.until(() -> page.getMAdapter().getData().size() == 4, 10000));

        // a picture of the product opens the viewer on all of them
        androidx.viewpager.widget.ViewPager pictures = page.findViewById(R.id.vp_product_image);
        pictures.getChildAt(0).performClick();
        android.content.Intent viewer = Waits.started(page, 10000);
        List<String> urls = viewer.getStringArrayListExtra("urlList");
        assertEquals(4, urls.size());
        ShowImageProductActivity viewerScreen = Catalog.start(ShowImageProductActivity.class, viewer);
        Waits.untilEquals("1/4", () -> viewerScreen.<TextView>findViewById(R.id.tv_index).getText().toString(), 10000);

        colours.getChildAt(1).performClick();
        Waits.untilEquals("Red", () -> page.<TextView>findViewById(R.id.tv_color_dec).getText().toString(), 10000);
        page.<ViewGroup>findViewById(R.id.flex_size).getChildAt(1).performClick();
        Waits.untilEquals("M", () -> page.<TextView>findViewById(R.id.tv_size_select).getText().toString(), 10000);
        page.findViewById(R.id.bt_add_to_cart).performClick();
        assertTrue(Waits.until(() -> cartQuantity("p1001-11") == 1, 10000));
        Waits.untilEquals(1, () -> BaseApplication.mSession.shoppingCartItemCount, 10000);

        // the description row opens the description of the chosen variant; share sends its text
        page.findViewById(R.id.rl_description).performClick();
        ProductDetailActivity description = Catalog.start(ProductDetailActivity.class, Waits.started(page, 10000));
        assertTrue(Waits.until(() -> Ui.texts(description.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Floral Wrap Dress", "Floral Wrap Dress in beige and red.")), 10000));
        page.findViewById(R.id.iv_share).performClick();
        android.content.Intent share = Waits.started(page, 10000);
        android.content.Intent sent = share.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(android.content.Intent.EXTRA_TEXT).startsWith("Floral Wrap Dress (Red, M) "));
    }

    @Test
    public void theHeartLikesTheProductAndASoldOutSizeAsksForARestockNotice() {
        ProductActivity page = open("p1004");
        page.findViewById(R.id.iv_like_all).performClick();
        assertTrue(Waits.until(() -> server.store().data.getAsJsonObject("wishlists").getAsJsonArray("c1001").size() == 1, 10000));
        assertEquals("p1004", server.store().data.getAsJsonObject("wishlists").getAsJsonArray("c1001").get(0).getAsString());

        // Black, size S is sold out: the buy button turns into the restock notice
        page.<ViewGroup>findViewById(R.id.flex_color).getChildAt(1).performClick();
        page.<ViewGroup>findViewById(R.id.flex_size).getChildAt(0).performClick();
        TextView buy = page.findViewById(R.id.bt_buy);
        Waits.untilEquals(page.getString(R.string.arrival_notice), () -> buy.getText().toString(), 10000);
        buy.performClick();
        assertTrue(Waits.until(() -> server.store().data.getAsJsonArray("productNotifications").size() == 1, 10000));
        JsonObject notice = server.store().data.getAsJsonArray("productNotifications").get(0).getAsJsonObject();
        assertEquals("p1004-10", notice.get("variantId").getAsString());
        assertEquals("ann@example.com", notice.get("email").getAsString());
    }

    @Test
    public void aCardsPicturesAreNamedAsTheAppsImageHostTakesThemAndAreServed() throws Exception {
        CategoryDetailJAVAActivity list = Catalog.start(CategoryDetailJAVAActivity.class,
                Catalog.intent(CategoryDetailJAVAActivity.class, "id", "cat-dresses", "name", "Dresses"));
        RecyclerView cards = list.findViewById(R.id.rcv_product);
        assertTrue(Waits.until(() -> cards.findViewHolderForAdapterPosition(0) != null, 10000));
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_product).performClick();
        android.content.Intent product = Waits.started(list, 10000);
        assertEquals("p1001", product.getStringExtra("productId"));
        // the main picture and the extra ones, each once under the image host's large folder
        List<String> names = Arrays.asList("products/p1001/main.png", "products/p1001/1.png", "products/p1001/2.png", "products/p1001/3.png");
        List<String> large = new java.util.ArrayList<>();
        names.forEach(name -> large.add(UrlMapper.getLargeBitmapUrl(name)));
        assertEquals(large, product.getStringArrayListExtra("imageUrls"));
        HttpURLConnection picture = (HttpURLConnection) new URL(server.url() + "images/large/" + names.get(0)).openConnection();
        assertEquals(200, picture.getResponseCode());
        assertEquals("image/png", picture.getContentType());
    }

    private ProductActivity open(String productId) {
        ProductActivity page = Catalog.start(ProductActivity.class, Catalog.intent(ProductActivity.class, "productId", productId));
        assertTrue(Waits.until(() -> page.findViewById(R.id.flex_size) != null
                && page.<ViewGroup>findViewById(R.id.flex_size).getChildCount() > 1
                && page.getMAdapter().getData() != null && !page.getMAdapter().getData().isEmpty(), 10000));
        return page;
    }

    private int cartQuantity(String variantId) {
        for (JsonElement item : server.store().data.getAsJsonObject("carts").getAsJsonObject("c1001").getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("variantId").getAsString().equals(variantId)) {
                return item.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        return 0;
    }
}
