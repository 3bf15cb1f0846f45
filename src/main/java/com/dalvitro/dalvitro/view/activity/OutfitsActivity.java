/*
 * Lists outfits in a pull-to-refresh RecyclerView, fetching them ten at a time from the
 * relatedOutfits endpoint with an offset. A refresh resets the offset and replaces the list.
 * Scrolling down to the row past the last item starts a load-more that appends, and isLoadingMore
 * keeps it to one pending request. The list adapter reports button taps: a Facebook tap shares the
 * tapped image as a link, and buy loads the product detail and opens a variant sheet. The chosen
 * variant, or a buy-all list, is posted to the bag, after which the shopping cart opens.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.view.adapter.OutFitsListAdapter;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.garrivan.domain.entity.CarInfo;
import com.garrivan.domain.entity.OutfitsProductModle;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.module.BaseResponse;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutfitsActivity extends BaseActivity {

    RecyclerView rcv_product;
    SwipeRefreshLayout srl;
    ImageButton ib_back;
    TextView tv_title;
    OutFitsListAdapter mAdapter;
    ShareDialog shareDialog;//分享对话框
    private LinearLayoutManager layoutManager;
    private CallbackManager callbackManager;

    /**
     * Offset sent with the next request; it equals the number of outfits loaded since the last
     * refresh, for example 10 after the first full page.
     */
    public int skip = 0;

    /**
     * True while a load-more request is pending, so scrolling does not start another one.
     */
    private boolean isLoadingMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outfits);
        // initView creates mAdapter and initData then attaches its listener to it, so these two
        // must run in this order.
        initView();
        initData();
        getData(false);
        initFaceBookShare();
    }

    public void initView() {
        rcv_product = findViewById(R.id.rcv_product);
        srl = findViewById(R.id.srl);
        ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(R.id.tv_title);
        if (getIntent().getStringExtra("title") != null) {
            tv_title.setText(R.string.outfits);
            getIntent().getStringExtra("title");
        } else
            tv_title.setText(R.string.outfits);

        mAdapter = new OutFitsListAdapter();
        // The layout manager is kept so the scroll listener can ask for the last visible position.
        layoutManager = RecyclerViewHelper.lineDisplay(rcv_product, mAdapter);
        // Pull-to-refresh always reloads from the first page.
        srl.setOnRefreshListener(() -> getData(false));
        rcv_product.addOnScrollListener(new ScrollListener());


        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initFaceBookShare() {
        // The dialog and the callback manager are created here in onCreate, before any share tap
        // can reach onFacebookClick, which reads shareDialog.
        shareDialog = new ShareDialog(this);
        callbackManager = CallbackManager.Factory.create();
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {

            }

            @Override
            public void onCancel() {
                Log.e("facebookShare", "cancel");
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }

    public void initData() {
        mAdapter.setOnButtonClickListener(new OutFitsListAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(String product_id) {

            }

            @Override
            public void onVipButtonClick(String product_id) {

            }

            @Override
            public void onChangePriceModelButtonClick(CarInfo carInfo, int action) {

            }

            @Override
            public void onCartClick(View view, int car_type) {

            }

            @Override
            public void onAddToCard(int position) {

            }

            @Override
            public void onBuyNow(int position) {

            }

            @Override
            public void onFacebookClick(String image) {
                // Shares only when the dialog can show link content; otherwise the tap does
                // nothing. The image string is used as the shared link URL.
                if (shareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent content = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(image))
                            .build();
                    shareDialog.show(content);
                }
            }

            @Override
            public void onBuy(ProductEntity product) {
                // As in the other product lists: the detail opens the variant sheet, and the chosen
                // variant and quantity go to the bag.
                showIndicator();
                // The progress indicator shown before this request is hidden in both onResponse
                // and onFailure, so it goes away when the call ends. A failed call shows nothing
                // else.
                ApiConnection.getNoRxjavaInstance(OutfitsActivity.this).createApi(AppApi.class)
                        .productDetail2(product.id, null)
                        .enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
                            @Override
                            public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                                hideIndicator();
                                if (response.isSuccessful() && response.body() != null && response.body().success) {
                                    EditVariantOutFitsBottomSheet sheet = EditVariantOutFitsBottomSheet.editProduct(response.body().result);
                                    // commitAllowingStateLoss lets the sheet be added even if the
                                    // response arrives after the activity has saved its state,
                                    // where a plain commit would throw.
                                    getSupportFragmentManager().beginTransaction().add(sheet, "edit").commitAllowingStateLoss();
                                    // The sheet reports the chosen variant and quantity; the
                                    // variant is stored on the product, and one module with its id
                                    // and quantity is sent to the bag.
                                    sheet.setOnEditVariantListener((v, num) -> {
                                        product.variantSlelect = v;
                                        ShopthisOutfitModule module = new ShopthisOutfitModule();
                                        module.variantId = v.id;
                                        module.quantity = num;
                                        List<ShopthisOutfitModule> list = new ArrayList<>();
                                        list.add(module);
                                        addToBag(list);
                                    });
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse<ProductDetailEntity>> call, Throwable t) {
                                hideIndicator();
                            }
                        });
            }

            @Override
            public void onBuyAll(List<ShopthisOutfitModule> variants) {
                // Every variant the adapter passes in goes to the bag in a single request.
                addToBag(variants);
            }
        });
    }

    /**
     * Posts the variants to the bag as one JSON list; on success the cart opens.
     */
    private void addToBag(List<ShopthisOutfitModule> variants) {
        // The whole list is serialized into one JSON body, so all the variants reach the bag in
        // one call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JsonSerializerUtil().serialize(variants));
        ApiConnection.getNoRxjavaInstance(this).createApi(AppApi.class).addProductsAll(body)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // The cart opens only on an HTTP success whose body reports success. Any
                        // other response, or a network failure, leaves the user on this screen
                        // with no message.
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            startActivity(new Intent(OutfitsActivity.this, ShoppingCartActivity.class));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                    }
                });
    }



    public void getData(final boolean isLoadMore) {
        // A refresh starts again from offset 0; a load-more continues from the current skip.
        if (!isLoadMore) {
            skip = 0;
        }
        AppApi appApi = ApiConnection.getInstance(this).createApi(AppApi.class);
        // Page size is 10, the same number used below to treat a page as the last one.
        Call<BaseResponse<ArrayList<OutfitsProductModle.ResultBean>>> result = appApi.relatedOutfits(skip, 10);
        result.enqueue(new Callback<BaseResponse<ArrayList<OutfitsProductModle.ResultBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<OutfitsProductModle.ResultBean>>> call, Response<BaseResponse<ArrayList<OutfitsProductModle.ResultBean>>> response) {
                // Cleared before any other check, so a failed or empty load-more still lets
                // scrolling request again.
                if (isLoadMore) {
                    isLoadingMore = false;
                }
                if (response != null && response.isSuccessful() && response.body().success) {
                    // A load-more that returns no list sets the footer to status 1 and leaves skip
                    // and the data unchanged.
                    if (isLoadMore && response.body().result == null) {
                        mAdapter.setFooterStatus(1);
                        srl.setRefreshing(false);
                        return;
                    }
                    if (!isLoadMore) {
                        srl.setRefreshing(false);
                        // A null first page becomes an empty list, so the adapter and the size
                        // checks below work on zero items.
                        if (response.body().result == null) {
                            response.body().result = new ArrayList<>();
                        }
                        mAdapter.setData(response.body().result);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        List<OutfitsProductModle.ResultBean> data = mAdapter.getData();
                        // The old size is where the new rows start: with 10 rows and 10 new ones,
                        // rows 10 to 19 are reported as inserted.
                        int position = data.size();
                        data.addAll(response.body().result);
                        mAdapter.setData(data);
                        mAdapter.notifyItemRangeInserted(position, response.body().result.size());
                    }
                    // Advances the offset by the number of items that arrived, for example from 10
                    // to 14 when the next page brings 4.
                    skip += response.body().result.size();
                    // A page shorter than 10 is taken as the last one, so the footer gets status
                    // 1, the same status an empty load-more sets.
                    if (response.body().result.size() < 10) {
                        mAdapter.setFooterStatus(1);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<OutfitsProductModle.ResultBean>>> call, Throwable t) {
                Log.e("tag", call.toString());
                if (isLoadMore) {
                    isLoadingMore = false;
                }
                // Stops the refresh spinner for either kind of request and shows the
                // network-unavailable message.
                srl.setRefreshing(false);
                showSnackBar(getString(R.string.net_unavailable));
            }
        });
    }


    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // Loads more only when all of these hold: the list is scrolling down, the row just
            // past the last outfit is visible, no refresh is running, the adapter does not report
            // the end of data, and no load-more is pending.
            if (dy > 0 && lastVisibleItemPosition == mAdapter.getData().size() && !srl.isRefreshing() && !mAdapter.getNoMoreData() && !isLoadingMore) {
                // Set before the request, so later scroll events are ignored until a callback
                // clears it.
                isLoadingMore = true;
                mAdapter.setFooterStatus(0);
                getData(true);
            }
        }
    }

}
