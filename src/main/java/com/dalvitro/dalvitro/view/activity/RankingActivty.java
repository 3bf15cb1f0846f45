/*
 * Shows a ranked product list for the category id and title passed in the launching Intent, and
 * reports views, exposures and add-to-cart actions. The injected ProductMoreListPresenter loads
 * the first page on create and on pull-to-refresh and loads more at the list end, delivering
 * results back through productList, refreshItem and likeSuccess. A scroll listener tracks the last
 * visible item and, once scrolling stays idle for about two seconds, a timer stored in subscribe
 * sends one exposure event. Quick-buy fetches product detail, opens a variant sheet, posts the
 * chosen variant and opens the cart on success.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductDetailComponent;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.adapter.ProductRankAdapter;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView;
import com.dalvitro.dalvitro.view.customview.NotificationView;
import com.dalvitro.dalvitro.view.mvpview.ProductListView;
import com.dalvitro.dalvitro.view.presenter.ProductMoreListPresenter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankingActivty extends MvpActivity<ProductListView, ProductMoreListPresenter> implements ProductListView {

    TextView tv_title;
    ImageView ib_back;
    NotificationView ibBag;
    SwipeRefreshLayout srl;
    LoadMoreRecyclerView rcvProductList;
    /**
     * Read from the Intent in onCreate and reused for every presenter call and analytics payload,
     * so it stays fixed for the activity's life.
     */
    String productCategoryId;
    private StaggeredGridLayoutManager layoutManager;
    @Inject
    ProductMoreListPresenter productListPresenter;
    private ProductRankAdapter mAdapter;
    String pdetai_product_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before anything else so productListPresenter is set before getPresenter()
        // or the presenter calls below can read it.
        initializeInjector();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        tv_title = findViewById(com.geeko.bellewholesale.R.id.tv_title);
        ib_back = findViewById(com.geeko.bellewholesale.R.id.ib_back);
        ibBag = findViewById(com.geeko.bellewholesale.R.id.ib_bag);
        srl = findViewById(com.geeko.bellewholesale.R.id.srl);
        rcvProductList = findViewById(R.id.rcv_product_list);
        productCategoryId = getIntent().getStringExtra("productCategoryId");
        pdetai_product_id = getIntent().getStringExtra("pdetai_product_id");
        tv_title.setText(getIntent().getStringExtra("title"));
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankingActivty.this.finish();
            }
        });
        ibBag.setVisibility(View.VISIBLE);
        ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);
        ibBag.setOnClickListener(v -> {
            startActivity(new Intent(RankingActivty.this, ShoppingCartActivity.class));
        });
        // Starts the first page load; initData runs right after, and it creates mAdapter, which
        // productList writes into when results arrive.
        productListPresenter.initializeRank(productCategoryId);
        initData();

        // Page-view payload; setTimeLong builds the same fields again for each exposure event, so
        // a change here needs the same change there.
        JSONObject object=new JSONObject();
        try {
            object.put("column", "rank");
            object.put("page_sort", "rank");
            object.put("pdetai_product_id", pdetai_product_id);
            object.put("resource_content", getIntent().getStringExtra("title"));
            object.put("resource_type", "rank");
            object.put("resourcepage_title", "product");
            object.put("page_content", "rank@"+productCategoryId);
            AmazonEventNameUtils.SensorsHomePitProductListPageView(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initializeInjector() {
        DaggerProductDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .productDataModule(new ProductDataModule(BaseApplication.getContext()))
                .build()
                .inject(this);

    }

    public void initData() {
        mAdapter = new ProductRankAdapter();
        srl.setColorSchemeResources(R.color.colorAccent);

        // The helper returns the staggered layout manager that ListScrollListener later reads to
        // find span count and last visible positions.
        layoutManager = RecyclerViewHelper.StaggeredLayoutV1Display(rcvProductList, mAdapter);
        rcvProductList.setOnLoadMoreListener(() -> productListPresenter.loadMoreRank(productCategoryId));
        rcvProductList.addOnScrollListener(new ListScrollListener());
        srl.setOnRefreshListener(() -> productListPresenter.initializeRank(productCategoryId));
        mAdapter.setOnLikeClickListener(new ProductRankAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position, String productId, boolean isWishList) {
                productListPresenter.likeProduct(position, productId, isWishList);
            }

            @Override
            public void onBuy(ProductEntity productEntity,int pos) {
                // The indicator is hidden on both the response and the failure path of the detail
                // request, so it does not stay up after either outcome.
                showIndicator();
                ApiConnection.getNoRxjavaInstance(RankingActivty.this).createApi(AppApi.class).productDetail2(productEntity.id, null).enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                        hideIndicator();
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            EditVariantOutFitsBottomSheet dialog =
                                    EditVariantOutFitsBottomSheet.editProduct(response.body().result);
                            // commitAllowingStateLoss lets the sheet be added even when the
                            // response arrives after the activity saved its state, where a plain
                            // commit would throw.
                            getSupportFragmentManager().beginTransaction().add(dialog, "edit").commitAllowingStateLoss();
                            dialog.setOnEditVariantListener((variant, quantity) -> {

                                // Builds a one-entry cart request from the chosen variant id and
                                // quantity, for example variant 42 with quantity 2 becomes a
                                // single-element JSON list.
                                ShopthisOutfitModule m = new ShopthisOutfitModule();
                                // The selection is also stored on the list's ProductEntity, so the
                                // row keeps the chosen variant.
                                productEntity.variantSlelect = variant;
                                List<ShopthisOutfitModule> list = new ArrayList<>();
                                m.variantId = variant.id;
                                m.quantity = quantity;
                                list.add(m);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JsonSerializerUtil().serialize(list));

                                ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class).addProductsAll(body).enqueue(new Callback<BaseResponse>() {
                                    @Override
                                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                                            // The cart opens only when the server reports success;
                                            // a rejected request is silent.
                                            startActivity(new Intent(RankingActivty.this, ShoppingCartActivity.class));
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                                        showError(getString(R.string.net_unavailable));
                                    }
                                });
                            });
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseResponse<ProductDetailEntity>> call, Throwable t) {
                        hideIndicator();
                        showError(getString(R.string.net_unavailable));
                    }
                });
            }
        });
    }

    /**
     * Countdown in seconds for the exposure timer; setTimeLong resets it to 1 and each tick lowers
     * it until it reaches zero.
     */
    public int adsTime = 0;

    /**
     * With adsTime 1 and a one-second interval, the first tick (at 1 s) drops it to 0 and the
     * second tick (at 2 s) sends the exposure event and disposes the timer, so items must stay in
     * view for about two idle seconds to be reported. ListScrollListener disposes the timer when
     * scrolling resumes, which drops the pending event.
     */
    public void setTimeLong(int lastVisibleItemPosition) {
        adsTime = 1;
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (adsTime > 0) {
                            adsTime--;
                        } else {
                            if (subscribe != null)
                            {
                                JSONObject object=new JSONObject();
                                object.put("column", "rank");
                                object.put("page_sort", "rank");
                                object.put("pdetai_product_id", pdetai_product_id);
                                object.put("resource_content", getIntent().getStringExtra("title"));
                                object.put("resource_type", "rank");
                                object.put("resourcepage_title", "product");
                                object.put("page_content", "rank@"+productCategoryId);
                                // Sends the adapter's current items up to lastVisibleItemPosition
                                // along with the same page fields used for the page-view event.
                                AmazonEventNameUtils.AddListItemProductListExposureV1(mAdapter.getData(), lastVisibleItemPosition, null, object);
                                subscribe.dispose();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error in the tick, such as a JSONException from put, ends the timer
                        // without sending the event.
                        if (subscribe != null) subscribe.dispose();
                    }
                });
    }

    @Override
    public void showLoading() {
        // Only changes the refresh spinner when its state actually differs, so repeated show or
        // hide calls from the presenter are harmless.
        if (srl.isRefreshing()) {
            return;
        }
        srl.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (!srl.isRefreshing()) {
            return;
        }
        srl.setRefreshing(false);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        showSnackBar(message);
    }

    @Override
    public void productList(List<ProductEntity> plist, boolean more) {
        if (!more) {
            mAdapter.setData(plist);
            mAdapter.notifyDataSetChanged();

        } else {
            if (null != plist && plist.size() > 0) {
                mAdapter.addMoreData(plist);
            }
        }
        // The load-more state is cleared on every result, including empty pages, so the list can
        // ask for more again.
        rcvProductList.stopLoadMore();
        // A page shorter than 26 items, for example 20, sets footer status 1; a full page of 26 or
        // more leaves the footer as it was.
        if (plist == null || plist.size() == 0 || plist.size() < 26) {
            mAdapter.setFooterStatus(1);
        }
    }

    @Override
    public void refreshItem(int pos) {
        mAdapter.notifyItemChanged(pos);
    }

    @Override
    public void likeSuccess(boolean add) {
        if (add) {
            View.OnClickListener listener = v -> {
                startActivity(new Intent(context(), WishListActivity.class));
            };
            showSnackBar(getString(R.string.snack_add_wishlist), getString(R.string.snack_go_to_wishlist), listener, null);
        } else {
            showSnackBar(getString(R.string.remove_wishlist));
        }
    }

    public Disposable subscribe;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops a pending exposure tick from running after the activity is
        // destroyed.
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    @Override
    public ProductMoreListPresenter getPresenter() {
        return productListPresenter;
    }

    /**
     * Keeps the largest last-visible position across all spans and starts or cancels the exposure
     * timer as scrolling stops or resumes.
     */
    private class ListScrollListener extends RecyclerView.OnScrollListener {
        int lastVisibleItemPosition = 0;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            Log.e("onScrolled", dx + "");
            // The positions array is sized once to the span count and reused on each scroll
            // callback.
            if (last == null) {
                last = new int[layoutManager.getSpanCount()];
            }
            int[] positions = layoutManager.findLastVisibleItemPositions(last);
            // Each span reports its own last visible item, so sorting and taking the final element
            // gives the highest one, for example spans reporting 7 and 8 give 8.
            Arrays.sort(positions);
            lastVisibleItemPosition = positions[positions.length - 1];
        }

        private int[] last;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.e("onScrolled", newState + "");

            // Idle starts a fresh two-second exposure timer for the current last position;
            // dragging or settling disposes any running timer.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                setTimeLong(lastVisibleItemPosition);
            } else {
                if (subscribe != null) subscribe.dispose();
            }
        }
    }
}
