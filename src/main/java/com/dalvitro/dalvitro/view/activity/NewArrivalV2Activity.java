/*
 * Shows a staggered grid of new-arrival products with a filter panel, a price range bar, a tag row
 * and a sort popup. onCreate injects the presenter and binds the layout, then initData asks the
 * presenter for filter definitions and the first page; the presenter answers through filter() and
 * products(). Each user choice rebuilds the request FilterEntity in createFilter from the
 * selections in mFilter and filterTags, the price range and sortPosition, and refreshByFilter
 * sends it with skip reset to 0. Scrolling to the end calls loadMore with skip, which products()
 * advances after each non-empty page, while isLoading and the refresh spinner keep pages from
 * overlapping.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bar.DoubleHeadedDragonBar;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityCategoryDetailBinding;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductFilterModule;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.ProductListViewItem;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.utils.UrlParamFetcher;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.adapter.HotCollectionAdapter;
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter;
import com.dalvitro.dalvitro.view.adapter.SingleChoiceAdapter;
import com.dalvitro.dalvitro.view.adapter.ViewDrawerFilterAdapter;
import com.dalvitro.dalvitro.view.customview.HorizontalDecoration;
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView;
import com.dalvitro.dalvitro.view.presenter.ProductExclusivePresenter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.FilterItemEntity;
import com.garrivan.domain.entity.FilterSelectionEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.PruductsGalsModule;
import com.garrivan.domain.entity.SortMoudle;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the ProductFilterView for the injected presenter, whose callbacks (filter, products,
 * likeProduct, refreshItem) arrive here and update the bound layout.
 */
public class NewArrivalV2Activity extends MvpActivity<ProductFilterView, ProductExclusivePresenter> implements ProductFilterView {

    /**
     * Filled by initialInjector, which onCreate runs before super.onCreate, so getPresenter
     * already returns it by then.
     */
    @Inject
    ProductExclusivePresenter presenter;
    private ActivityCategoryDetailBinding viewDataBinding;
    ViewDrawerFilterAdapter viewDrawerFilterAdapter;
    /**
     * Set by loadMore and cleared at the end of products(); while true, ScrollListener starts no
     * further page.
     */
    private boolean isLoading;
    private StaggeredGridLayoutManager layoutManager;
    private ProductCollectionAdapter mAdapter;
    FilterItemEntity filterTags;
    /**
     * minMoney and maxMoney are the chosen price range, which createFilter copies into startPrice
     * and endPrice as strings; maxMoney stays 0 until filter() runs with a non-empty unit or the
     * bar reports an end touch.
     */
    public int minMoney = 0;
    public int maxMoney;
    /**
     * Upper bound of the price bar, 100 by default and replaced by the server's max price in
     * filter().
     */
    public int maxPrice = 100;
    /**
     * Starts as the intent id, but initData overwrites it with "arrival" before the first request,
     * so later createFilter calls use that value as categoryId.
     */
    private String id;
    /**
     * Server filter definitions that also hold the user's choices in each item's selectionEntity;
     * null until filter() runs, and the refine panel will not open before then.
     */
    private FilterEntity mFilter;
    /**
     * Reused buffer for findLastVisibleItemPositions, sized once to the span count.
     */
    private int[] last;
    /**
     * Offset of the next page: refreshByFilter resets it to 0 and products() adds each page's
     * size.
     */
    private int skip;
    /**
     * Index into the product_sorter string array; cases 0 to 4 map to sorter constants, and any
     * other value leaves sorter as FilterEntity sets it.
     */
    private int sortPosition;
    /**
     * Currency label from getDataDollect, used as a prefix on the price texts; filter() only
     * updates the price bar while it is non-empty.
     */
    public String unit = "";
    /**
     * The request filter sent to the presenter; each createFilter call replaces it with a new
     * object.
     */
    private FilterEntity filter;

    public NewArrivalV2Activity() {
    }

    /**
     * The filter extra is a parameter string that initData reads with UrlParamFetcher for the keys
     * color, size, startPrice, endPrice and tags.
     */
    public static Intent navigator(Context context, String id, String name,String filter) {
        Intent intent = new Intent(context, NewArrivalV2Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("filter",filter);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so the presenter field is set before the base class and initData
        // use it.
        initialInjector();
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_detail);
        viewDataBinding.srl.setColorSchemeResources(R.color.colorAccent);
        initData();
        initEvent();
    }


    /**
     * Sets the title, starts the filter-definition request, builds the starting request filter,
     * merges parameters from the filter extra and requests the first page.
     */
    private void initData() {
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            viewDataBinding.includeToolbar.tvTitle.setText(name);
        }
        viewDataBinding.llSort.setVisibility(View.VISIBLE);
        // Asks for the filter definitions by a fixed code; the answer arrives later in filter().
        presenter.productFilter("APP0010");
        // filter is still null on this first pass, so createFilter builds it with sortPosition 0,
        // startPrice "0" and endPrice "0", since maxMoney has not been set yet.
        if (filter == null) {
            createFilter();
        }
        // Both branches hide the delivery sorter; only the oversea case also sets its label text.
        if (BaseApplication.mSession.oversea != null) {
            viewDataBinding.viewFilter.llDeliverySorter.setVisibility(View.GONE);
            viewDataBinding.viewFilter.tvSorter.setText(BaseApplication.mSession.oversea.label);
        } else {
            viewDataBinding.viewFilter.llDeliverySorter.setVisibility(View.GONE);
        }
        // Each non-empty parameter adds one filter item with a single selection holding the raw
        // value; if only color and tags come back non-empty, two items are appended after any that
        // createFilter added.
        if (getIntent().getStringExtra("filter") != null){
            String filter = getIntent().getStringExtra("filter");
            String color =  UrlParamFetcher.Companion.getParamByKey(filter,"color");
            String size =  UrlParamFetcher.Companion.getParamByKey(filter,"size");
            String startPrice =  UrlParamFetcher.Companion.getParamByKey(filter,"startPrice");
            String endPrice =  UrlParamFetcher.Companion.getParamByKey(filter,"endPrice");
            String tag =  UrlParamFetcher.Companion.getParamByKey(filter,"tags");

            // These overwrite the categoryId and the "0" prices that createFilter set just above.
            this.filter.currency = "USD";
            this.filter.categoryId = id;
            this.filter.endPrice = endPrice;
            this.filter.startPrice = startPrice;

            if (color != null && !color.equals("")){
                FilterItemEntity filterItemEntity = new FilterItemEntity();
                filterItemEntity.fieldName = "color";
                filterItemEntity.title = "color";

                FilterSelectionEntity filterSelectionEntity = new FilterSelectionEntity();
                filterSelectionEntity.value = color;

                List<FilterSelectionEntity> objects = new ArrayList<>();
                objects.add(filterSelectionEntity);

                filterItemEntity.selections = objects;

                this.filter.filterItems.add(filterItemEntity);
            }

            if (size != null && !size.equals("")){
                FilterItemEntity filterItemEntity = new FilterItemEntity();
                filterItemEntity.fieldName = "size";
                filterItemEntity.title = "size";

                FilterSelectionEntity filterSelectionEntity = new FilterSelectionEntity();
                filterSelectionEntity.value = size;

                List<FilterSelectionEntity> objects = new ArrayList<>();
                objects.add(filterSelectionEntity);

                filterItemEntity.selections = objects;

                this.filter.filterItems.add(filterItemEntity);
            }

            if (tag != null && !tag.equals("")){
                FilterItemEntity filterItemEntity = new FilterItemEntity();
                filterItemEntity.fieldName = "tags";
                filterItemEntity.title = "tags";

                FilterSelectionEntity filterSelectionEntity = new FilterSelectionEntity();
                filterSelectionEntity.value = tag;

                List<FilterSelectionEntity> objects = new ArrayList<>();
                objects.add(filterSelectionEntity);

                filterItemEntity.selections = objects;

                this.filter.filterItems.add(filterItemEntity);
            }

        }

        // categoryId already holds the intent id at this point, but from here on id is "arrival",
        // which every request passes as its last argument and later createFilter calls use as
        // categoryId.
        id = "arrival";
        // First page: skip is 0 and isLoadMore is false, so products() replaces the list.
        presenter.productWithFilter(filter, skip, false, id);

    }


    private void initialInjector() {
        DaggerProductFilterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .categoryModule(new CategoryModule())
                .productFilterModule(new ProductFilterModule())
                .build().inject(this);
    }

    private void initEvent() {
        // Starts the asynchronous currency request that sets unit and the price labels.
        getDataDollect();
        // Clicks on this area only record tracking and change nothing else.
        viewDataBinding.viewFilter.lineTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        viewDataBinding.viewFilter.ivFilterClose.setOnClickListener(v -> {
            viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The bar starts at 0 to 100; filter() later raises the maximum to the server's max price.
        viewDataBinding.viewFilter.barPrice.setMaxValue(maxPrice);
        viewDataBinding.viewFilter.barPrice.setMinValue(0);
        viewDataBinding.viewFilter.barPrice.setCallBack(new DoubleHeadedDragonBar.DhdBarCallBack() {
            @Override
            public String getMinMaxString(int minProgress, int maxProgress) {
                Log.e("getMinMaxString", minProgress + "~" + maxProgress);
                return minProgress + "~" + maxProgress;
            }

            @Override
            public void onEndTouch(float minProgress, float maxProgress) {
                minMoney = (int) minProgress;
                maxMoney = (int) maxProgress;
                viewDataBinding.viewFilter.tvPerceV1.setText(unit + minMoney);
                viewDataBinding.viewFilter.tvPerceV2.setText(unit + maxMoney);
            }
        });
        // Pull-to-refresh resends the current filter without rebuilding it, so panel changes that
        // have not been applied are not included.
        viewDataBinding.srl.setOnRefreshListener(() -> refreshByFilter(filter));
        viewDataBinding.includeToolbar.ibBack.setOnClickListener((View v) -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewDataBinding.includeToolbar.ibBag.setVisibility(View.VISIBLE);
        viewDataBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);
        viewDataBinding.includeToolbar.ibBag.setOnClickListener(view -> {
            startActivity(new Intent(this, ShoppingCartActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Clear empties the request items and every selection in mFilter, then rebuilds the
        // filter; createFilter still adds the filterTags selections, the current price range and
        // the sort, since none of those are reset here.
        viewDataBinding.viewFilter.tvClear.setOnClickListener(view -> {
            filter.filterItems.clear();
            for (int i = 0; i < mFilter.filterItems.size(); i++) {
                // mFilter is dereferenced without a check here; the panel only opens through
                // llRefine once mFilter is set.
                mFilter.filterItems.get(i).selectionEntity.clear();
            }
            viewDrawerFilterAdapter.notifyDataSetChanged();
            createFilter();
            viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
            refreshByFilter(filter);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Apply rebuilds the filter from the current panel state, hides the panel, reloads from
        // skip 0 and hides the keyboard.
        viewDataBinding.viewFilter.tvApply.setOnClickListener(view -> {
            createFilter();
            viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
            refreshByFilter(filter);
            hintKbTwo();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewDataBinding.linerSearch.setOnClickListener(view -> {
            startActivity(new Intent(this, SearchActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Only changes filter.sorter and sends no request; the new sort is used at the next
        // refresh or page load.
        viewDataBinding.viewFilter.cbSorter.setOnClickListener(view -> {
            if (filter == null) {
                createFilter();
            }
            // When checked and an oversea setting exists, the sorter comes from the session value;
            // otherwise it follows sortPosition, just as createFilter does.
            if (viewDataBinding.viewFilter.cbSorter.isChecked() && BaseApplication.mSession.oversea != null) {
                filter.sorter = BaseApplication.mSession.oversea.value;
            } else {
                switch (sortPosition) {
                    case 0:
                        if (BaseApplication.mSession.oversea != null) {
                            filter.sorter = FilterEntity.RECOMMENDATION_OVER_SEAS_SORTER;
                        } else {
                            filter.sorter = FilterEntity.RECOMMENDATION_SORTER;
                        }
                        break;
                    case 1:
                        filter.sorter = FilterEntity.BEST_SELLER_SORTER;
                        break;
                    case 2:
                        filter.sorter = FilterEntity.NEW_ARRIVAL_SORTER;
                        break;
                    case 3:
                        filter.sorter = FilterEntity.PRICE_LOW_TO_HIGH_SORTER;
                        break;
                    case 4:
                        filter.sorter = FilterEntity.PRICE_HIGH_TO_LOW_SORTER;
                        break;
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The panel opens only after filter() has stored mFilter; before then a tap is only
        // tracked.
        viewDataBinding.llRefine.setOnClickListener(view -> {
            if (mFilter == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            viewDataBinding.viewFilter.getRoot().setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewDataBinding.llSort.setOnClickListener(view -> {
            showSortList();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewDataBinding.rcvProduct.addOnScrollListener(new ScrollListener());

    }

    /**
     * Builds a fresh request filter from the current UI state and leaves the old object
     * unreferenced.
     */
    private void createFilter() {
        filter = new FilterEntity();
        if (mFilter != null && mFilter.filterItems != null) {
            for (int i = 0; i < mFilter.filterItems.size(); i++) {
                // Only items with at least one selection are sent; if color has two selections and
                // size has none, a single color item is added. The selection list is assigned, not
                // copied, so the request shares it with mFilter.
                if (mFilter.filterItems.get(i).selectionEntity.size() > 0) {
                    FilterItemEntity filterItemEntity = new FilterItemEntity();
                    filterItemEntity.fieldName = mFilter.filterItems.get(i).fieldName;
                    filterItemEntity.selections = mFilter.filterItems.get(i).selectionEntity;
                    filter.filterItems.add(filterItemEntity);
                }
            }
        }
        // Tags live in filterTags after filter() removes them from mFilter, so they are added back
        // here as their own item.
        if (filterTags != null && filterTags.selectionEntity != null) {
            if (filterTags.selectionEntity.size() > 0) {
                FilterItemEntity filterItemEntity = new FilterItemEntity();
                filterItemEntity.fieldName = filterTags.fieldName;
                filterItemEntity.selections = filterTags.selectionEntity;
                filter.filterItems.add(filterItemEntity);
            }
        }
        filter.categoryId = id;
        // With the defaults, startPrice is "0" and endPrice is "0" until maxMoney is set by
        // filter() or the price bar.
        filter.startPrice = String.valueOf(minMoney);
        filter.endPrice = String.valueOf(maxMoney);
        switch (sortPosition) {
            case 0:
                if (BaseApplication.mSession.oversea != null) {
                    filter.sorter = FilterEntity.RECOMMENDATION_OVER_SEAS_SORTER;
                } else {
                    filter.sorter = FilterEntity.RECOMMENDATION_SORTER;
                }

                break;
            case 1:
                filter.sorter = FilterEntity.BEST_SELLER_SORTER;
                break;
            case 2:
                filter.sorter = FilterEntity.NEW_ARRIVAL_SORTER;
                break;
            case 3:
                filter.sorter = FilterEntity.PRICE_LOW_TO_HIGH_SORTER;
                break;
            case 4:
                filter.sorter = FilterEntity.PRICE_HIGH_TO_LOW_SORTER;
                break;
        }
    }


    /**
     * Fetches the currency; on success it reads "unit" from the result JSON, capitalizes its first
     * letter and writes it to the two price labels and the range texts, for example unit plus "0"
     * and unit plus "100".
     */
    public void getDataDollect() {
        Call<BaseResponse> call = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).getCurrencry();
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // An empty body, an unsuccessful response or a failed call leaves unit empty and
                // the labels unchanged.
                if (response.body() == null) {
                    return;
                }
                if (response.body().success) {
                    if (response.body().result.toString() == null) return;
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.body().result.toString());
                        viewDataBinding.viewFilter.tvPrice01.setText(UIUitls.toUpperCaseFirstOne(jsonObject.getString("unit")));
                        viewDataBinding.viewFilter.tvPrice02.setText(UIUitls.toUpperCaseFirstOne(jsonObject.getString("unit")));
                        // If filter() ran before this response, unit was still empty then, so
                        // maxPrice and maxMoney keep their earlier values.
                        unit = UIUitls.toUpperCaseFirstOne(jsonObject.getString("unit"));
                        viewDataBinding.viewFilter.tvPerceV1.setText(unit + "0");
                        viewDataBinding.viewFilter.tvPerceV2.setText(unit + maxPrice);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Shows the sort choices in a focusable popup under llSort; choosing one sets the sorter and
     * sortPosition, closes the popup and reloads from skip 0.
     */
    private void showSortList() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.sortby_popowindows, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        String[] sortby = getResources().getStringArray(R.array.product_sorter);
        List<String> lists = Arrays.asList(sortby);

        SingleChoiceAdapter adapter = new SingleChoiceAdapter(lists);
        // Makes sure a request filter exists before a choice can set its sorter.
        if (filter == null) {
            createFilter();
        }


        ListView listView = contentView.findViewById(com.geeko.bellewholesale.R.id.list_sortby);
        LinearLayout liner01 = contentView.findViewById(com.geeko.bellewholesale.R.id.liner_01);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            if (filter == null) {
                createFilter();
            }
            // Position follows the product_sorter array order; 0 depends on whether an oversea
            // setting exists, the same as in createFilter.
            switch (position) {
                case 0:
                    if (BaseApplication.mSession.oversea != null) {
                        filter.sorter = FilterEntity.RECOMMENDATION_OVER_SEAS_SORTER;
                    } else {
                        filter.sorter = FilterEntity.RECOMMENDATION_SORTER;
                    }
                    break;
                case 1:
                    filter.sorter = FilterEntity.BEST_SELLER_SORTER;
                    break;
                case 2:
                    filter.sorter = FilterEntity.NEW_ARRIVAL_SORTER;
                    break;
                case 3:
                    filter.sorter = FilterEntity.PRICE_LOW_TO_HIGH_SORTER;
                    break;
                case 4:
                    filter.sorter = FilterEntity.PRICE_HIGH_TO_LOW_SORTER;
                    break;
            }
            // Saved so that a later createFilter, cbSorter tap or reopened popup uses the same
            // choice.
            sortPosition = position;
            liner01.setOnTouchListener((views, event) -> {
                popupWindow.dismiss();
                return false;
            });
            adapter.setSelect(sortPosition);
            popupWindow.dismiss();
            refreshByFilter(filter);
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        popupWindow.setTouchable(true);
        // Returning false lets each touch go on to the popup's normal handling.
        popupWindow.setTouchInterceptor((v, event) -> {
            return false;
        });
        popupWindow.showAsDropDown(viewDataBinding.llSort);
        // Marks the current choice each time the popup opens.
        adapter.setSelect(sortPosition);
    }

    /**
     * Resets skip so products() gets isLoadMore false and replaces the list rather than appending
     * to it.
     */
    private void refreshByFilter(FilterEntity filter) {
        skip = 0;
        presenter.productWithFilter(filter, skip, false, id);
    }

    /**
     * Requests the page at offset skip using the current filter; isLoading stays true until
     * products() runs.
     */
    private void loadMore() {
        isLoading = true;
        presenter.productWithFilter(filter, skip, true, id);
    }

    @Override
    public void showLoading() {
        // Uses the swipe-refresh spinner as the loading state, which ScrollListener checks before
        // loading more.
        viewDataBinding.srl.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        viewDataBinding.srl.setRefreshing(false);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(final String message) {

    }

    /**
     * Receives each page: a refresh replaces the list, a load-more appends to it, and skip, footer
     * status and loading flags are updated at the end.
     */
    @Override
    public void products(final List<ProductEntity> products, final boolean isLoadMore) {
        viewDataBinding.tvMore.setVisibility(View.GONE);
        // The adapter and layout manager are created on the first callback only; ScrollListener
        // relies on both.
        if (mAdapter == null) {
            mAdapter = new ProductCollectionAdapter();
            layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(viewDataBinding.rcvProduct, mAdapter);
            mAdapter.setOnButtonClickListener(new ProductCollectionAdapter.OnButtonClickListener() {
                @Override
                public void onLike(final int position, final String productId, boolean isLike) {
                    presenter.likeProduct(position, productId, isLike);
                }

                @Override
                public void onLogin() {
                    if (NewArrivalV2Activity.this.getPackageName().equals("com.geeko.ivrose")) {
                        startActivity(new Intent(NewArrivalV2Activity.this, LoginActivity.class));
                    }else {
                        startActivity(new Intent(NewArrivalV2Activity.this, LoginBtfeelActivity.class));
                    }
                }

                @Override
                public void onBuy(@NotNull ProductEntity product, int cartType) {
                    showIndicator();
                    ApiConnection.getNoRxjavaInstance(NewArrivalV2Activity.this)
                            .createApi(AppApi.class)
                            .productDetail2(product.id, null)
                            .enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
                                         @Override
                                         public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                                             hideIndicator();
                                         }

                                         @Override
                                         public void onFailure(Call<BaseResponse<ProductDetailEntity>> call, Throwable t) {
                                             hideIndicator();
                                         }
                                     }
                            );
                }

            });

        }
        mAdapter.setCollectionID(getIntent().getStringExtra("id"));
        mAdapter.setCollectionString("NewArrival");
        AmazonEventNameUtils.EVENTS_CLICK_ENENT(getIntent().getStringExtra("id"), "NewIn");
        viewDataBinding.tvMore.setVisibility(View.GONE);
        // An empty refresh shows tvMore and empties the list. An empty page load keeps the list
        // and only ends the loading state.
        if (products == null || products.isEmpty()) {
            if (!isLoadMore) {
                viewDataBinding.tvMore.setVisibility(View.VISIBLE);
                mAdapter.setProducts(new ArrayList<>());
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.setFooterStatus(2);
            hideLoading();
            isLoading = false;
            return;
        }
        // Converts the raw products; the result can be empty even when products was not, which the
        // branches below handle.
        List<ProductEntity> data = ProductListViewItem.getLstInfoList(this, products);
        if (!isLoadMore) {
            mAdapter.setProducts((ArrayList<ProductEntity>) data);
            mAdapter.notifyDataSetChanged();
            layoutManager.scrollToPosition(0);
        } else {
            // Appends to the adapter's own list; with 25 cached and 20 new, start is 25 and rows
            // 25 to 44 are inserted.
            ArrayList<ProductEntity> cachedPruducts = mAdapter.getProducts();
            int start = cachedPruducts.size();
            if (!data.isEmpty()) {
                cachedPruducts.addAll(data);
                mAdapter.setProducts(cachedPruducts);
                mAdapter.notifyItemRangeInserted(start, data.size());
            }
        }

        // skip grows by the converted page size, so after a first page of 25 the next request uses
        // offset 25; footer status 1 follows a non-empty page and 2 an empty one.
        if (!data.isEmpty()) {
            skip += data.size();
            mAdapter.setFooterStatus(1);
        } else {
            mAdapter.setFooterStatus(2);
        }
        hideLoading();
        isLoading = false;
    }

    @Override
    public void productsGals(List<PruductsGalsModule> products, boolean isLoadMore) {
    }

    /**
     * Receives the filter definitions; null hides the filter row and locks the drawer closed.
     */
    @Override
    public void filter(FilterEntity filterEntity) {
        if (null == filterEntity) {
            viewDataBinding.llFilter.setVisibility(View.GONE);
            viewDataBinding.dlFilter.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {

            // Only with a known unit: a server max of 0 falls back to 100, and maxMoney is reset
            // to the full range.
            if (!TextUtils.isEmpty(unit)) {
                if (filterEntity.getMaxPrice() != 0) {
                    maxPrice = filterEntity.getMaxPrice();
                } else {
                    maxPrice = 100;
                }
                maxMoney = maxPrice;
                viewDataBinding.viewFilter.barPrice.setMaxValue(maxPrice);
                viewDataBinding.viewFilter.tvPerceV2.setText(unit + maxPrice);
            }
            this.mFilter = filterEntity;

            // Hidden items are dropped in place, and i-- revisits the index that the next item
            // shifted into. tv01 and tv02 then read items 0 and 1, only while at least two
            // displayed items remain after removal.
            if (mFilter.filterItems.size() >= 2) {
                for (int i = 0; i < mFilter.filterItems.size(); i++) {
                    if (!mFilter.filterItems.get(i).isDisplay) {
                        mFilter.filterItems.remove(i);
                        i--;
                    }
                }
                if (mFilter.filterItems.size() >= 2) {
                    viewDataBinding.tv01.setText(UIUitls.toUpperCaseFirstOne(mFilter.filterItems.get(0).fieldName));
                    viewDataBinding.tv02.setText(UIUitls.toUpperCaseFirstOne(mFilter.filterItems.get(1).fieldName));
                }

            }
            // Moves the tags item out of mFilter into filterTags; the break is needed because
            // removing from the list inside a for-each would throw a
            // ConcurrentModificationException on the next step.
            for (FilterItemEntity filterItemEntity : mFilter.filterItems) {
                if (filterItemEntity.fieldName.equals("tags")) {
                    filterTags = filterItemEntity;
                    mFilter.filterItems.remove(filterItemEntity);
                    break;
                }
            }
            // If this entity has no tags item, filterTags keeps any value set by an earlier call.
            if (filterTags != null) {
                viewDataBinding.recyclerTags.setLayoutManager(new LinearLayoutManager(NewArrivalV2Activity.this, RecyclerView.HORIZONTAL, false));
                int space = (int) getResources().getDimension(R.dimen.x20);
                viewDataBinding.recyclerTags.addItemDecoration(new HorizontalDecoration(space, 1));
                // The tag row is given the selections and the selectionEntity list, which is the
                // same list createFilter reads for tag choices.
                HotCollectionAdapter adapter = new HotCollectionAdapter(filterTags.selections);
                adapter.setEntityArrayList(filterTags.selectionEntity);
                viewDataBinding.recyclerTags.setAdapter(adapter);
                viewDataBinding.recyclerTags.setVisibility(View.VISIBLE);
            } else {
                viewDataBinding.recyclerTags.setVisibility(View.GONE);
            }
            // The drawer adapter gets mFilter.filterItems itself, the same items whose
            // selectionEntity lists createFilter reads and Clear empties.
            viewDrawerFilterAdapter = new ViewDrawerFilterAdapter();
            viewDataBinding.viewFilter.rcvFilter.setLayoutManager(new LinearLayoutManager(this));
            viewDataBinding.viewFilter.rcvFilter.setAdapter(viewDrawerFilterAdapter);
            viewDrawerFilterAdapter.setProductEntities(mFilter.filterItems);
        }
    }

    /**
     * Redraws one product row, for example after a like toggles.
     */
    @Override
    public void refreshItem(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void refreshItem(List<SortMoudle> moudleList) {

    }

    /**
     * Shows a snackbar with a wish-list action after a like, and a plain one after an unlike.
     */
    @Override
    public void likeProduct(final boolean isLike) {
        if (isLike) {
            View.OnClickListener onClickListener = v -> {
                startActivity(new Intent(context(), WishListActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            };
            showSnackBar(getString(R.string.snack_add_wishlist), getString(R.string.snack_go_to_wishlist), onClickListener, null);
        } else {
            showSnackBar(getString(R.string.remove_wishlist));
        }
    }


    @Override
    public ProductExclusivePresenter getPresenter() {
        return presenter;
    }


    /**
     * Starts the next page when scrolling down reaches the row at index equal to the product
     * count, one past the last product, and no refresh or load is running.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (last == null) {
                // Created once, since the span count does not change while this layout manager is
                // in use.
                last = new int[layoutManager.getSpanCount()];
            }
            int[] lastItemPosition = layoutManager.findLastVisibleItemPositions(last);
            // Sorting puts the largest last-visible position of all spans at the end.
            Arrays.sort(lastItemPosition);
            int lastVisibleItemPosition = lastItemPosition[lastItemPosition.length - 1];
            if (dy > 0 && lastVisibleItemPosition == mAdapter.getProducts().size() && !viewDataBinding.srl.isRefreshing() && !isLoading) {
                mAdapter.setFooterStatus(0);
                // Fewer than 25 products means the first page was not full, so the footer is set
                // to 2 and no request is sent; with 30 products, loadMore runs with skip 30.
                if (mAdapter.getProducts().size() < 25) {
                    mAdapter.setFooterStatus(2);
                } else {
                    loadMore();
                }
            }
        }

    }

    /**
     * Hides the soft keyboard when the input service is active and a focused view has a window
     * token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * On ACTION_DOWN outside the focused EditText the keyboard is hidden before normal dispatch;
     * other actions go to the window and then onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * True only when the focused view is an EditText and the touch lies outside its window bounds;
     * the strict comparisons count a touch exactly on an edge as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
}
