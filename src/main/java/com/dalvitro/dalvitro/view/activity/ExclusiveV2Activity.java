/*
 * Shows a paged, filterable product grid for one category id and keeps the request filter in step
 * with the user's choices. Creation injects the presenter, binds the layout, builds a first filter
 * (optionally seeded from a "filter" URL-style extra) and requests page one. The presenter answers
 * through the view callbacks: filter() stores the server's filter options in mFilter and fills the
 * drawer and tag chips, and products() fills or extends the grid. The drawer, tag chips, sort
 * popup and pull-to-refresh each rebuild or edit the shared filter field and reload from offset
 * zero, while scrolling to the footer requests the next page from the running skip offset. When
 * scrolling settles, a one-shot timer reports which products were exposed, using JSON options
 * taken from a sticky EventBus event.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bar.DoubleHeadedDragonBar;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityCategoryDetailBinding;
import com.dalvitro.dalvitro.events.MessageEvent;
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
import com.garrivan.domain.entity.ProductDetailsEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.PruductsGalsModule;
import com.garrivan.domain.entity.SortMoudle;
import com.garrivan.domain.module.BaseResponse;
import com.google.gson.Gson;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExclusiveV2Activity extends MvpActivity<ProductFilterView, ProductExclusivePresenter> implements ProductFilterView {

    /**
     * Bound views of the category detail layout; set in onCreate before initData and initEvent,
     * which both read it.
     */
    private ActivityCategoryDetailBinding viewDataBinding;
    /**
     * Category id from the "id" extra; it is copied into every filter and passed with each product
     * request.
     */
    private String id;

    @Inject
    ProductExclusivePresenter presenter;
    /**
     * Offset of the next page: reset to 0 by refreshByFilter and advanced in products() by the
     * number of items each non-empty page added.
     */
    private int skip;
    /**
     * Set by loadMore and cleared in products() after a non-empty page, so the scroll listener
     * does not fire a second page request while one is pending.
     */
    private boolean isLoading;
    private StaggeredGridLayoutManager layoutManager;
    private ProductCollectionAdapter mAdapter;
    /**
     * Index of the chosen sort entry, 0 to 4; createFilter and the sorter checkbox map it to a
     * FilterEntity sorter constant.
     */
    private int sortPosition;
    /**
     * Request filter that is sent to the presenter; createFilter replaces it with a new instance,
     * while the sort popup and checkbox edit it in place.
     */
    private FilterEntity filter;
    /**
     * Filter options last received in filter(), minus hidden items and the "tags" item; the drawer
     * adapter shows its items and stores the user's picks in each item's selectionEntity.
     */
    private FilterEntity mFilter;

    ViewDrawerFilterAdapter viewDrawerFilterAdapter;
    /**
     * The "tags" option taken out of mFilter; its selectionEntity holds the chips picked in the
     * horizontal tag list.
     */
    FilterItemEntity filterTags;
    /**
     * Reused buffer for the last visible position in each span of the staggered grid; created on
     * the first scroll with one slot per span.
     */
    private int[] last;
    /**
     * Price range picked on the price bar; createFilter writes both into the filter as strings.
     * maxMoney stays 0 until filter() or the bar sets it.
     */
    public int minMoney = 0;
    public int maxMoney;

    /**
     * Builds the intent this screen reads: "id" becomes the category id, "name" the toolbar title
     * and "filter" the URL-style parameters that seed the first filter.
     */
    public static Intent navigator(Context context, String id, String itemName, String filter) {
        Intent intent = new Intent(context, ExclusiveV2Activity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", itemName);
        intent.putExtra("filter", filter);
        return intent;
    }

    public static final String list_type_02 = "EXCLUSIVE";

    /**
     * Injection runs first so that presenter is set before initData calls it; the binding must
     * exist before initData and initEvent touch its views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        initialInjector();
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_detail);
        viewDataBinding.srl.setColorSchemeResources(R.color.colorAccent);
        initData();
        initEvent();
    }

    private void initData() {
        // Registering here delivers any stored sticky MessageEvent to onTabChange at once, so
        // jsonObject can be set before the first products() call; onDestroy unregisters.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        String type = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(type)) {
            viewDataBinding.includeToolbar.tvTitle.setText(type);
        } else {
            viewDataBinding.includeToolbar.tvTitle.setText("EXCLUSIVE");
        }
        // Filter options are requested before the first product page, and filter is still null on
        // this first pass, so createFilter always builds it here from sortPosition 0 and the
        // default prices.
        presenter.productFilter("EXCLUSIVE");
        if (filter == null) {
            createFilter();
        }

        if (BaseApplication.mSession.oversea != null) {
            viewDataBinding.viewFilter.llDeliverySorter.setVisibility(View.GONE);
            viewDataBinding.viewFilter.tvSorter.setText(BaseApplication.mSession.oversea.label);
        } else {
            viewDataBinding.viewFilter.llDeliverySorter.setVisibility(View.GONE);
        }

        // Each non-empty "color", "size" or "tags" parameter becomes one filter item with a single
        // selection; for example color "red" adds an item with fieldName "color" and one selection
        // whose value is "red". These items live only in filter, not in mFilter, so the next
        // createFilter call drops them.
        if (getIntent().getStringExtra("filter") != null) {
            String urlFilter = getIntent().getStringExtra("filter");
            String color = UrlParamFetcher.Companion.getParamByKey(urlFilter, "color");
            String size = UrlParamFetcher.Companion.getParamByKey(urlFilter, "size");
            String  startPrice = UrlParamFetcher.Companion.getParamByKey(urlFilter, "startPrice");
            String  endPrice = UrlParamFetcher.Companion.getParamByKey(urlFilter, "endPrice");
            String  tags = UrlParamFetcher.Companion.getParamByKey(urlFilter, "tags");
            filter.currency = "USD";
            filter.categoryId = id;
            // These overwrite the "0" prices set by createFilter with the URL values, which may be
            // null when a key is absent.
            filter.endPrice = endPrice;
            filter.startPrice = startPrice;
            if (color != null && !color.equals("")) {
                FilterItemEntity filterItemEntity = new FilterItemEntity();
                filterItemEntity.fieldName = "color";
                filterItemEntity.title = "color";
                FilterSelectionEntity selectionEntity = new FilterSelectionEntity();
                selectionEntity.value = color;
                List<FilterSelectionEntity> li = new ArrayList<>();
                li.add(selectionEntity);
                filterItemEntity.selections = li;
                this.filter.filterItems.add(filterItemEntity);
            }

            if (size != null && !size.equals("")) {
                FilterItemEntity filterItemEntity = new FilterItemEntity();
                filterItemEntity.fieldName = "size";
                filterItemEntity.title = "size";
                FilterSelectionEntity selectionEntity = new FilterSelectionEntity();
                selectionEntity.value = size;
                List<FilterSelectionEntity> li = new ArrayList<>();
                li.add(selectionEntity);
                filterItemEntity.selections = li;
                this.filter.filterItems.add(filterItemEntity);
            }

            if (tags != null && !tags.equals("")) {
                FilterItemEntity filterItemEntity = new FilterItemEntity();
                filterItemEntity.fieldName = "tags";
                filterItemEntity.title = "tags";
                FilterSelectionEntity selectionEntity = new FilterSelectionEntity();
                selectionEntity.value = tags;
                List<FilterSelectionEntity> li = new ArrayList<>();
                li.add(selectionEntity);
                filterItemEntity.selections = li;
                this.filter.filterItems.add(filterItemEntity);
            }
        }
        // First page: skip is still 0 here, and the boolean is false, as in refreshByFilter,
        // whereas loadMore passes true.
        presenter.productWithFilter(filter, skip, false, id);

    }

    /**
     * Builds the Dagger component with the app component and two modules and injects this
     * activity, which fills the presenter field.
     */
    private void initialInjector() {
        DaggerProductFilterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .categoryModule(new CategoryModule())
                .productFilterModule(new ProductFilterModule())
                .build()
                .inject(this);
    }

    private void initEvent() {
        // Starts the currency request; its response sets unit, which filter() needs before it can
        // set the price bar's maximum.
        getDataDollect();

        // Registering even an empty listener makes the view clickable, so taps on it are consumed
        // and do not reach views behind it.
        viewDataBinding.viewFilter.lineTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewDataBinding.viewFilter.ivFilterClose.setOnClickListener(v -> viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE));
        // maxPrice is 100 from its field initializer at this point; filter() may later raise the
        // bar's maximum from the server's max price.
        viewDataBinding.viewFilter.barPrice.setMaxValue(maxPrice);
        viewDataBinding.viewFilter.barPrice.setMinValue(0);
        viewDataBinding.viewFilter.barPrice.setCallBack(new DoubleHeadedDragonBar.DhdBarCallBack() {
            @Override
            public String getMinMaxString(int minValue, int maxValue) {
                Log.e("getMinMaxString", minValue + "~" + maxValue);
                return minValue + "~" + maxValue;
            }

            // Only stores the range and updates the two labels; the values reach the request when
            // createFilter runs, for example on Apply. Casting truncates, so a drag ending at 12.7
            // and 80.3 gives 12 and 80.
            @Override
            public void onEndTouch(float minValue, float maxValue) {
                minMoney = (int) minValue;
                maxMoney = (int) maxValue;
                viewDataBinding.viewFilter.tvPerceV1.setText(unit + minMoney);
                viewDataBinding.viewFilter.tvPerceV2.setText(unit + maxMoney);

            }
        });

        // Pull-to-refresh reloads page one with the current filter as it is, without rebuilding it
        // from the drawer.
        viewDataBinding.srl.setOnRefreshListener(() -> {
            refreshByFilter(filter);
        });

        viewDataBinding.includeToolbar.ibBack.setOnClickListener(v -> finish());
        viewDataBinding.includeToolbar.ivRight.setImageDrawable(getResources().getDrawable(R.drawable.cart_dark));
        viewDataBinding.includeToolbar.ivRight.setOnClickListener(v -> startActivity(new Intent(this, ShoppingCartActivity.class)));
        viewDataBinding.linerSearch.setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));

        // Clearing empties the drawer picks in mFilter before createFilter, so the rebuilt filter
        // keeps only the tag chips (filterTags is not cleared), the sort order and the price
        // range.
        viewDataBinding.viewFilter.tvClear.setOnClickListener(v -> {
            viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
            filter.filterItems.clear();
            for (int i = 0; i < mFilter.filterItems.size(); i++) {
                mFilter.filterItems.get(i).selectionEntity.clear();
            }
            createFilter();
            refreshByFilter(filter);
            viewDrawerFilterAdapter.notifyDataSetChanged();
        });

        // Apply rebuilds the filter from the drawer picks, tags, sort index and price range, then
        // reloads from offset 0.
        viewDataBinding.viewFilter.tvApply.setOnClickListener(v -> {
            createFilter();
            viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
            refreshByFilter(filter);
            hintKbTwo();
        });

        // Only sets filter.sorter: when checked and a session oversea option exists its value
        // wins, otherwise the sort index is used again. No reload happens here; the new sorter is
        // sent on the next refresh.
        viewDataBinding.viewFilter.cbSorter.setOnClickListener(v -> {
            if (filter == null) {
                createFilter();
            }
            if (viewDataBinding.viewFilter.cbSorter.isChecked() && BaseApplication.mSession.oversea != null) {
                filter.sorter = BaseApplication.mSession.oversea.value;
            } else {
                switch (sortPosition) {
                    case 0: {
                        if (BaseApplication.mSession.oversea != null) {
                            filter.sorter = FilterEntity.RECOMMENDATION_OVER_SEAS_SORTER;
                        } else {
                            filter.sorter = FilterEntity.RECOMMENDATION_SORTER;
                        }
                        break;
                    }
                    case 1: {
                        filter.sorter = FilterEntity.BEST_SELLER_SORTER;
                        break;
                    }
                    case 2: {
                        filter.sorter = FilterEntity.NEW_ARRIVAL_SORTER;
                        break;
                    }
                    case 3: {
                        filter.sorter = FilterEntity.PRICE_LOW_TO_HIGH_SORTER;
                        break;
                    }
                    case 4: {
                        filter.sorter = FilterEntity.PRICE_HIGH_TO_LOW_SORTER;
                        break;
                    }
                }
            }
        });
        // The drawer opens only after filter() has stored server options, since its adapter is
        // created there.
        viewDataBinding.llRefine.setOnClickListener(v -> {
            if (mFilter == null) return;
            viewDataBinding.viewFilter.getRoot().setVisibility(View.VISIBLE);
        });
        viewDataBinding.llSort.setOnClickListener(v -> showSortList());
        viewDataBinding.rcvProduct.addOnScrollListener(new ScrollListener());
    }

    /**
     * Always builds a new FilterEntity, so edits made in place on the old one, such as URL-seeded
     * items or a checkbox sorter, are not carried over. Each mFilter item with at least one pick
     * becomes a request item whose selections are that item's selectionEntity list.
     */
    private void createFilter() {
        filter = new FilterEntity();
        if (mFilter != null && mFilter.filterItems != null) {
            for (int i = 0; i < mFilter.filterItems.size(); i++) {
                if (mFilter.filterItems.get(i).selectionEntity.size() > 0) {
                    FilterItemEntity filterItemEntity = new FilterItemEntity();
                    filterItemEntity.fieldName = mFilter.filterItems.get(i).fieldName;
                    filterItemEntity.selections = mFilter.filterItems.get(i).selectionEntity;
                    filter.filterItems.add(filterItemEntity);
                }
            }
        }
        // Tag chips are stored apart from mFilter, so their picks are added as one more item here.
        if (filterTags != null && filterTags.selectionEntity != null && filterTags.selectionEntity.size() > 0) {
            FilterItemEntity filterItemEntity = new FilterItemEntity();
            filterItemEntity.fieldName = filterTags.fieldName;
            filterItemEntity.selections = filterTags.selectionEntity;
            this.filter.filterItems.add(filterItemEntity);
        }

        // Index 0 chooses between two recommendation sorters depending on whether the session has
        // an oversea option; indices 1 to 4 map one to one, and any other value leaves the sorter
        // unset.
        switch (sortPosition) {
            case 0: {
                if (BaseApplication.mSession.oversea != null) {
                    filter.sorter = FilterEntity.RECOMMENDATION_OVER_SEAS_SORTER;
                } else {
                    filter.sorter = FilterEntity.RECOMMENDATION_SORTER;
                }
                break;
            }
            case 1: {
                filter.sorter = FilterEntity.BEST_SELLER_SORTER;
                break;
            }
            case 2: {
                filter.sorter = FilterEntity.NEW_ARRIVAL_SORTER;
                break;
            }
            case 3: {
                filter.sorter = FilterEntity.PRICE_LOW_TO_HIGH_SORTER;
                break;
            }
            case 4: {
                filter.sorter = FilterEntity.PRICE_HIGH_TO_LOW_SORTER;
                break;
            }
        }
        // With minMoney 0 and maxMoney 250 this sends startPrice "0" and endPrice "250"; before
        // filter() or the price bar sets maxMoney, endPrice is "0".
        filter.categoryId = id;
        filter.startPrice = String.valueOf(minMoney);
        filter.endPrice = String.valueOf(maxMoney);
    }

    /**
     * Shows the sort names from the product_sorter array in a drop-down under the Sort button,
     * marking the current sortPosition as selected.
     */
    private void showSortList() {
        String[] dataList = getResources().getStringArray(R.array.product_sorter);
        View view = LayoutInflater.from(this).inflate(R.layout.sortby_popowindows, null);
        // The last argument makes the popup focusable, so it takes input while shown.
        PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(Arrays.asList(dataList));
        if (filter == null) {
            createFilter();
        }
        ListView listView = view.findViewById(com.geeko.bellewholesale.R.id.list_sortby);
        LinearLayout linear = view.findViewById(com.geeko.bellewholesale.R.id.liner_01);
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        // A pick sets the sorter on the existing filter object rather than rebuilding it, so
        // drawer changes not yet applied stay out of the request. The popup list order must match
        // the 0 to 4 cases.
        listView.setOnItemClickListener((parent, view1, position, id1) -> {
            if (filter == null) {
                createFilter();
            }
            switch (position) {
                case 0: {
                    if (BaseApplication.mSession.oversea != null) {
                        filter.sorter = FilterEntity.RECOMMENDATION_OVER_SEAS_SORTER;
                    } else {
                        filter.sorter = FilterEntity.RECOMMENDATION_SORTER;
                    }
                    break;
                }
                case 1: {
                    filter.sorter = FilterEntity.BEST_SELLER_SORTER;
                    break;
                }
                case 2: {
                    filter.sorter = FilterEntity.NEW_ARRIVAL_SORTER;
                    break;
                }
                case 3: {
                    filter.sorter = FilterEntity.PRICE_LOW_TO_HIGH_SORTER;
                    break;
                }
                case 4: {
                    filter.sorter = FilterEntity.PRICE_HIGH_TO_LOW_SORTER;
                    break;
                }
            }
            // Set on each pick: a touch on this inner layout dismisses the popup if it is still
            // showing.
            linear.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    return false;
                }
            });
            sortPosition = position;
            // Unchecking the sorter box keeps it from holding a state that no longer matches the
            // list choice.
            viewDataBinding.viewFilter.cbSorter.setChecked(false);
            adapter.setSelect(sortPosition);
            popupWindow.dismiss();
            refreshByFilter(filter);
        });
        popupWindow.setTouchable(true);
        // Returning false lets every touch go on to the popup's own views.
        popupWindow.setTouchInterceptor((v, event) -> false);
        popupWindow.showAsDropDown(viewDataBinding.llSort);
        adapter.setSelect(sortPosition);
        // Touches on the popup's root view that no child consumes dismiss it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Every reload other than paging starts at offset 0, so products() with isLoadMore false
     * replaces the list.
     */
    private void refreshByFilter(FilterEntity filter) {
        skip = 0;
        presenter.productWithFilter(filter, skip, false, id);
    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showError(String message) {
    }

    /**
     * Asks for the page that begins at skip, the count of items already added; products() then
     * appends the result.
     */
    private void loadMore() {
        isLoading = true;
        presenter.productWithFilter(filter, skip, true, id);
    }

    @Override
    public void showLoading() {
        viewDataBinding.srl.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        viewDataBinding.srl.setRefreshing(false);
    }


    /**
     * Creates the adapter and grid layout once, on the first result, and reuses them after. An
     * empty refresh clears the grid and shows tvMore; an empty load-more leaves the grid as it is.
     */
    @Override
    public void products(List<ProductEntity> productList, boolean isLoadMore) {
        // jsonObject may still be null here if no matching sticky event was delivered.
        if (mAdapter == null) {
            //事件 列表页-曝光
            AmazonEventNameUtils.SensorsHomePitProductListPageView(jsonObject);
            mAdapter = new ProductCollectionAdapter();
            layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(viewDataBinding.rcvProduct, mAdapter);
            mAdapter.setOnButtonClickListener(new ProductCollectionAdapter.OnButtonClickListener() {
                // Loads the product details with a plain Retrofit call, converts the untyped
                // result through a Gson round trip into ProductDetailsEntity and opens the detail
                // screen with it. A null body, an unsuccessful body or a failed call only hides
                // the indicator.
                @Override
                public void onBuy(@NotNull ProductEntity product, int post) {
                    showIndicator();
                    ((Call) ApiConnection.getNoRxjavaInstance(ExclusiveV2Activity.this).createApi(AppApi.class)
                            .productDetail2(product.id, null)).enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(@NotNull Call<BaseResponse> call, @NotNull Response<BaseResponse> response) {
                            hideIndicator();
                            if (response.body() == null) return;
                            if (!response.body().success) return;
                            try {
                                Gson gson = new Gson();
                                ProductDetailsEntity productDetailsEntity = gson.fromJson(gson.toJson(response.body().result), ProductDetailsEntity.class);
                                Intent intent = ProductDetailsActivity.navigate(ExclusiveV2Activity.this, product.id, "", getIntent().getStringExtra("id"), gson.toJson(productDetailsEntity), null, null, true);
                                startActivity(intent);

                            } catch (Exception ignored) {

                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<BaseResponse> call, @NotNull Throwable t) {
                            hideIndicator();
                        }
                    });
                }

                @Override
                public void onLike(int position, String productId, boolean isLike) {
                    presenter.likeProduct(position, productId, isLike);
                }

                @Override
                public void onLogin() {
                    // The app's package name decides which of two login screens opens.
                    if (getPackageName().equals("com.geeko.ivrose")) {
                        startActivity(new Intent(ExclusiveV2Activity.this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(ExclusiveV2Activity.this, LoginBtfeelActivity.class));
                    }
                }
            });
        }

        mAdapter.setFilter(this.filter);

        mAdapter.setCollectionID(getIntent().getStringExtra("id"));

        mAdapter.setCollectionString("exclusive");

        // "fromPage" takes priority; without it the "menu" extra is passed, which may be null.
        if (getIntent().getStringExtra("fromPage") != null) {
            mAdapter.setFromPage(getIntent().getStringExtra("fromPage"));
        } else {
            mAdapter.setFromPage(getIntent().getStringExtra("menu"));
        }

        //事件 点击事件
        AmazonEventNameUtils.EVENTS_CLICK_ENENT(getIntent().getStringExtra("id"), "exclusive");

        viewDataBinding.tvMore.setVisibility(View.GONE);
        if (productList == null || productList.isEmpty()) {
            if (!isLoadMore) {
                mAdapter.setProducts(new ArrayList<>());
                mAdapter.notifyDataSetChanged();
                viewDataBinding.tvMore.setVisibility(View.VISIBLE);
            }
        } else {
            // The converted list, not the raw productList, is what is shown and counted toward
            // skip.
            List<ProductEntity> additionList = ProductListViewItem.getLstInfoList(this, productList);
            if (!isLoadMore) {
                mAdapter.setProducts((ArrayList<ProductEntity>) additionList);
                mAdapter.notifyDataSetChanged();
                layoutManager.scrollToPosition(0);
            } else {
                // Appends to the adapter's own list and notifies only the new range: with 40 items
                // shown and 20 added, positions 40 to 59 are inserted.
                ArrayList<ProductEntity> productList1 = mAdapter.getProducts();
                int key = productList1.size();
                if (!additionList.isEmpty()) {
                    productList1.addAll(additionList);
                    mAdapter.setProducts(productList1);
                    mAdapter.notifyItemRangeInserted(key, additionList.size());
                }
            }
            // Footer status 1 follows a page that added items and 2 one that added none; the
            // scroll listener sets 0 before it requests more.
            if (!additionList.isEmpty()) {
                skip = skip + additionList.size();
                mAdapter.setFooterStatus(1);
            } else {
                mAdapter.setFooterStatus(2);
            }
            hideLoading();
            isLoading = false;

            //事件 筛选搜索
            AmazonEventNameUtils.productListRefreshFilter(filter, skip, "exclusive");
        }
    }

    /**
     * A null result hides the filter bar and keeps any earlier mFilter. Otherwise hidden items are
     * dropped, the first two names label the bar, the "tags" item moves to the chip list and the
     * rest go to the drawer.
     */
    @Override
    public void filter(FilterEntity mFilter) {
        if (mFilter == null) {
            viewDataBinding.llFilter.setVisibility(View.GONE);
            return;
        }
        this.mFilter = mFilter;
        // Hidden items are removed only when there are at least two items. Stepping i back after a
        // removal rechecks the item that shifted into that slot: [color shown, size hidden, tags
        // shown] becomes [color, tags], so the labels read "Color" and "Tags".
        if (this.mFilter.filterItems.size() >= 2) {
            for (int i = 0; i < this.mFilter.filterItems.size(); i++) {
                if (!this.mFilter.filterItems.get(i).isDisplay) {
                    this.mFilter.filterItems.remove(i);
                    viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
                    i--;
                }
            }
            // The labels are set only when at least two displayed items remain after the removal
            // above.
            if (this.mFilter.filterItems.size() >= 2) {
                viewDataBinding.tv01.setText(UIUitls.toUpperCaseFirstOne(this.mFilter.filterItems.get(0).fieldName));
                viewDataBinding.tv02.setText(UIUitls.toUpperCaseFirstOne(this.mFilter.filterItems.get(1).fieldName));
            }
        }

        // Breaking right after the removal ends the loop before the for-each iterator can step
        // past the changed list; only the first "tags" item is taken.
        for (FilterItemEntity filterItemEntity : this.mFilter.filterItems) {
            if (filterItemEntity.fieldName.equals("tags")) {
                filterTags = filterItemEntity;
                this.mFilter.filterItems.remove(filterItemEntity);
                break;
            }
        }

        // Tapping a chip rebuilds the filter, so chips take effect at once, unlike drawer picks,
        // which wait for Apply.
        if (filterTags != null) {
            viewDataBinding.recyclerTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            int spacingInPixels = (int) getResources().getDimension(R.dimen.x20);
            viewDataBinding.recyclerTags.addItemDecoration(new HorizontalDecoration(spacingInPixels, 1));
            HotCollectionAdapter adapter = new HotCollectionAdapter(filterTags.selections);
            adapter.setEntityArrayList(filterTags.selectionEntity);
            adapter.setOnButtonClickListener(new HotCollectionAdapter.updataProductFilterColltion() {
                @Override
                public void updateProduct() {
                    createFilter();
                    refreshByFilter(filter);
                    hintKbTwo();
                }
            });
            viewDataBinding.recyclerTags.setAdapter(adapter);
            viewDataBinding.recyclerTags.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.recyclerTags.setVisibility(View.GONE);
        }

        // Runs only once the currency request has set unit. A max price of 0 falls back to 100; a
        // max of 250 sets maxMoney and the bar's maximum to 250 and the right label to unit
        // followed by "250".
        if (!TextUtils.isEmpty(unit)) {
            if (mFilter.getMaxPrice() != 0) {
                maxPrice = mFilter.getMaxPrice();
            } else {
                maxPrice = 100;
            }
            maxMoney = maxPrice;
            viewDataBinding.viewFilter.barPrice.setMaxValue(maxPrice);
            viewDataBinding.viewFilter.tvPerceV2.setText(unit + maxPrice);
        }

        // A new drawer adapter is created on each call, bound to the filtered mFilter items that
        // the Clear button later resets.
        viewDrawerFilterAdapter = new ViewDrawerFilterAdapter();
        viewDataBinding.viewFilter.rcvFilter.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.viewFilter.rcvFilter.setAdapter(viewDrawerFilterAdapter);
        viewDrawerFilterAdapter.setProductEntities(this.mFilter.filterItems);

    }

    /**
     * Redraws one grid cell, for example after a like changed its state.
     */
    @Override
    public void refreshItem(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void refreshItem(List<SortMoudle> productEntities) {

    }

    /**
     * Adding offers a snackbar action that opens the wish list; removing shows a plain message.
     */
    @Override
    public void likeProduct(boolean isLike) {
        if (isLike) {
            View.OnClickListener clickListener = v -> {
                Intent intent = new Intent(context(), WishListActivity.class);
                startActivity(intent);
            };
            showSnackBar(getString(R.string.snack_add_wishlist), getString(R.string.snack_go_to_wishlist), clickListener, null);
        } else {
            showSnackBar(getString(R.string.remove_wishlist));
        }
    }

    @Override
    public ProductExclusivePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void productsGals(List<PruductsGalsModule> productList, boolean isLoadMore) {

    }

    /**
     * Requests the next page when the footer scrolls into view and drives the exposure timer from
     * scroll state changes.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {

        int lastVisibleItemPosition = 0;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // findLastVisibleItemPositions fills one entry per span; sorting in place puts the
            // largest at the end. With two spans at [18, 17] the last visible position is 18.
            if (last == null)
                last = new int[layoutManager.getSpanCount()];
            layoutManager.findLastVisibleItemPositions(last);
            int[] ints;
            Arrays.sort(ints = last);
            lastVisibleItemPosition = ints[ints.length - 1];
            // Load the next page once the footer comes into view
            if (dy > 0 && lastVisibleItemPosition == mAdapter.getProducts().size()) {
                if (!viewDataBinding.srl.isRefreshing()) {
                    if (!isLoading) {
                        mAdapter.setFooterStatus(0);
                        // If fewer than 25 products are shown in total, footer status 2 is set and
                        // no further page is requested.
                        if (mAdapter.getProducts().size() < 25) {
                            mAdapter.setFooterStatus(2);
                        } else {
                            loadMore();
                        }
                    }
                }
            }
        }

        /**
         * Idle starts the exposure timer for the last visible position; any other state disposes
         * the timer, so only a list that has settled is reported.
         */
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                setTimeLong(lastVisibleItemPosition);
            } else {
                if (subscribe != null) {
                    subscribe.dispose();
                }
            }
        }
    }


    /**
     * Hides the soft keyboard when the input method is active and a focused view with a window
     * token exists.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Fetches the currency with Retrofit, parses its result as a JSON object and stores its "unit"
     * string, which also labels both price fields. A failed call, a null body, an unsuccessful
     * body or a parse error leaves unit empty.
     */
    public void getDataDollect() {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).getCurrencry().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.body() == null) return;
                if (!response.body().success) return;
                if (response.body().result.toString() == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response.body().result.toString());
                    unit = jsonObject.getString("unit");
                    viewDataBinding.viewFilter.tvPrice01.setText(jsonObject.getString("unit"));
                    viewDataBinding.viewFilter.tvPrice02.setText(jsonObject.getString("unit"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });
    }

    /**
     * On a press outside the focused EditText the keyboard is hidden before the normal dispatch.
     * Other actions go to the window first and then to onTouchEvent.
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
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * rectangle in window coordinates. A field at left 100, top 300, 200 wide and 50 high covers x
     * 100 to 300 and y 300 to 350; a touch at (50, 320) returns true, and a touch exactly on an
     * edge also counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * The price bar's maximum: 100 from this initializer until filter() replaces it.
     */
    public int maxPrice = 100;

    /**
     * Currency unit text; empty until the currency request succeeds, and filter() skips the price
     * setup while it is empty.
     */
    public String unit = "";

    /**
     * Countdown for the exposure timer, in one-second ticks.
     */
    public int adsTime = 0;

    /**
     * Sticky and on the main thread, so the most recent matching event arrives when initData
     * registers. Only PRODUCTLISTEXPOSURE events carrying a JSONObject are kept, tagged with
     * page_sort "category".
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTabChange(MessageEvent mMessageEvent) throws JSONException {
        if (mMessageEvent.message == MessageEvent.PRODUCTLISTEXPOSURE && mMessageEvent.option != null && mMessageEvent.option instanceof JSONObject) {
            jsonObject = (JSONObject) mMessageEvent.option;
            jsonObject.put("page_sort", "category");
        }
    }

    /**
     * Handle of the exposure timer; the scroll listener and onDestroy dispose it.
     */
    public Disposable subscribe;

    // Reports product exposure after the list has stayed idle for a moment
    public void setTimeLong(final int lastVisibleItemPosition) {
        // With adsTime at 1 the first tick, one second after idle, only counts down to 0, and the
        // second tick, at two seconds, reports the exposure and disposes the timer.
        adsTime = 1;
        subscribe = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (adsTime > 0) {
                    adsTime--;
                } else {
                    // Passes filter and jsonObject through, each as null when unset, with the
                    // adapter's products and the last visible position.
                    if (subscribe != null) {
                        if (filter != null && jsonObject != null) {
                            AmazonEventNameUtils.AddListItemProductListExposure(mAdapter.getProducts(), lastVisibleItemPosition, filter, jsonObject);
                        } else if (filter != null) {
                            AmazonEventNameUtils.AddListItemProductListExposure(mAdapter.getProducts(), lastVisibleItemPosition, filter, null);
                        } else if (jsonObject != null) {
                            AmazonEventNameUtils.AddListItemProductListExposure(mAdapter.getProducts(), lastVisibleItemPosition, null, jsonObject);
                        } else {
                            AmazonEventNameUtils.AddListItemProductListExposure(mAdapter.getProducts(), lastVisibleItemPosition, null, null);
                        }
                        subscribe.dispose();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (subscribe != null) {
                    subscribe.dispose();
                }
            }
        });
    }

    /**
     * Disposes a pending exposure timer and undoes the EventBus registration made in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * JSON options from the latest exposure event; used for the list page view in products() and
     * for exposure reports, and may be null.
     */
    public JSONObject jsonObject;


}
