/*
 * Renders one product from a ProductDetailEntity handed over as JSON and lets the customer add a
 * variant of it to the bag. navigate() packs the extras, onCreate() parses the detail into the
 * productDetail field, selectedProduct() picks which colour style to draw, and showProduct() fills
 * in the name, price and image pager. Tapping Add to Bag, or the addToBag extra, runs
 * chooseVariant(). Its sheet reports the chosen variant and quantity to addToBag(), which posts
 * them and closes the screen on success. The display code and the variant sheet share the same
 * productDetail object.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.adapter.ImageAdapter;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.module.BaseResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Quick buy page of a product from a list, built from the product detail the list already loaded
 * (passed as JSON, so nothing is fetched again): its images, name and price, a link to the full
 * product page, and Add to Bag, which opens the colour and size sheet and adds the chosen variant
 * to the bag. With addToBag the sheet opens at once.
 */
public class ProductDetailsActivity extends BaseActivity {

    /**
     * Parsed once in onCreate. Past the null check there it is non-null, so the other methods read
     * it without checking again.
     */
    private ProductDetailEntity productDetail;

    /**
     * productDetailJson must be a ProductDetailEntity serialized as JSON, because onCreate parses
     * it with Gson. productId, fromPage and the utm values are only forwarded to the full product
     * page.
     */
    public static Intent navigate(Context context, String productId, String fromPage, String collectionId,
                                  String productDetailJson, String utmSource, String utmCampaign, boolean addToBag) {
        return new Intent(context, ProductDetailsActivity.class)
                .putExtra("productId", productId)
                .putExtra("fromPage", fromPage)
                .putExtra("collectionId", collectionId)
                .putExtra("productDetail", productDetailJson)
                .putExtra("utm_source", utmSource)
                .putExtra("utm_campaign", utmCampaign)
                .putExtra("addToBag", addToBag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());

        String json = getIntent().getStringExtra("productDetail");
        // A missing extra parses to null, and the check below closes the screen before anything
        // reads the detail.
        productDetail = new Gson().fromJson(json, ProductDetailEntity.class);
        if (productDetail == null) {
            finish();
            return;
        }
        // A null product leaves the layout as inflated, with no name, price or images.
        showProduct(selectedProduct());

        findViewById(R.id.tv_view_more).setOnClickListener(v -> startActivity(ProductActivity.navigator(this,
                getIntent().getStringExtra("productId"), null, getIntent().getStringExtra("fromPage"),
                getIntent().getStringExtra("utm_source"), getIntent().getStringExtra("utm_campaign"), null)));
        findViewById(R.id.bt_add_to_bag).setOnClickListener(v -> chooseVariant());
        if (getIntent().getBooleanExtra("addToBag", false)) {
            chooseVariant();
        }
    }

    /**
     * The colour style the detail marks as selected, else its main product.
     */
    private ProductEntity selectedProduct() {
        // Fallbacks run in this order: the style whose id equals selectedProductId, then the
        // single product, then the first entry of products. For example, products [A, B] with
        // selectedProductId "B" gives B; "C" with no product gives A; no list and no product gives
        // null.
        if (productDetail.products != null && productDetail.selectedProductId != null) {
            for (ProductEntity product : productDetail.products) {
                if (productDetail.selectedProductId.equals(product.id)) {
                    return product;
                }
            }
        }
        if (productDetail.product != null) {
            return productDetail.product;
        }
        return productDetail.products != null && !productDetail.products.isEmpty() ? productDetail.products.get(0) : null;
    }

    private void showProduct(ProductEntity product) {
        if (product == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_name)).setText(product.name);
        // The price line is set only when minPrice() returns a value; otherwise it keeps its
        // layout text.
        if (product.minPrice() != null) {
            ((TextView) findViewById(R.id.tv_price)).setText(product.minPrice().toString());
        }
        // The main image comes first, then the extra images in their order, each turned into a
        // large-bitmap URL. Pager positions follow this order.
        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(product.pcMainImage)) {
            images.add(UrlMapper.getLargeBitmapUrl(product.pcMainImage));
        }
        if (product.pcExtraImageUrls != null) {
            for (String image : product.pcExtraImageUrls) {
                images.add(UrlMapper.getLargeBitmapUrl(image));
            }
        }
        ImageAdapter imageAdapter = new ImageAdapter();
        imageAdapter.setImageUrls(images);
        imageAdapter.setItemClickListener(position -> {
            Intent intent = new Intent(this, ShowImageProductActivity.class);
            // The viewer gets a copy of the list and the tapped pager position, so it opens on the
            // same image.
            intent.putStringArrayListExtra("urlList", new ArrayList<>(images));
            intent.putExtra("currentPosition", position);
            startActivity(intent);
        });
        ((ViewPager) findViewById(R.id.vp_image)).setAdapter(imageAdapter);
    }

    private void chooseVariant() {
        // The flag is set on the shared detail before the sheet receives it, and it stays set for
        // any later opening.
        productDetail.isProductAddbuy = true;
        EditVariantOutFitsBottomSheet sheet = EditVariantOutFitsBottomSheet.editProduct(productDetail);
        // commitAllowingStateLoss does not throw if the activity's state was already saved. The
        // transaction runs later on the main thread, so the listener set just below is in place
        // before the sheet can report a choice.
        getSupportFragmentManager().beginTransaction().add(sheet, "edit").commitAllowingStateLoss();
        sheet.setOnEditVariantListener((variant, num) -> {
            // A null variant means nothing was chosen, and nothing is sent.
            if (variant != null) {
                addToBag(variant.id, num);
            }
        });
    }

    private void addToBag(String variantId, int num) {
        ShopthisOutfitModule module = new ShopthisOutfitModule();
        module.variantId = variantId;
        module.quantity = num;
        // The request body is a JSON list holding one module with the variant id and quantity.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JsonSerializerUtil().serialize(Collections.singletonList(module)));
        showIndicator();
        ApiConnection.getNoRxjavaInstance(this).createApi(AppApi.class).addProductsAll(body)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        hideIndicator();
                        // Retrofit gives a null body for an error status, which is shown as the
                        // network message.
                        BaseResponse result = response.body();
                        if (result != null && result.success) {
                            // The local bag count is raised by the quantity without a reload; for
                            // example, 3 items plus num 2 gives 5.
                            BaseApplication.mSession.shoppingCartItemCount += num;
                            UIUitls.showToast(R.string.add_to_cart);
                            finish();
                        } else {
                            showSnackBar(result == null ? getString(R.string.net_unavailable) : String.valueOf(result.result));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        hideIndicator();
                        showSnackBar(getString(R.string.net_unavailable));
                    }
                });
    }
}
