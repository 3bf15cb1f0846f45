/*
 * Shows a category's product grid with server-driven filters, a sort popup, a price range bar,
 * pull-to-refresh and paged loading, and reports list exposure and cart events to analytics.
 * onCreate injects the presenter, builds the first request filter from intent extras, and asks the
 * presenter for the category's filter options and first page; the presenter answers through
 * filter() and products(). Two FilterEntity objects are kept: mFilter holds the server's options,
 * and filter is the request that createFilter rebuilds from them before most refreshes. skip
 * tracks the paging offset, which is reset on refresh and advanced as pages arrive. A one-shot
 * timer reports which products stayed visible after scrolling stops.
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
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView;
import com.dalvitro.dalvitro.view.presenter.ProductCategoryDetailPresenter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.FilterItemEntity;
import com.garrivan.domain.entity.FilterSelectionEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.PruductsGalsModule;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.entity.SortMoudle;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the presenter's view: the presenter pushes filter options, product pages, like results
 * and loading state back through the ProductFilterView methods below.
 */
public class CategoryDetailJAVAActivity extends MvpActivity<ProductFilterView, ProductCategoryDetailPresenter>
        implements ProductFilterView {

    /**
     * Created on the first products() callback, so it is null until the first page arrives; later
     * pages reuse it.
     */
    private ProductCollectionAdapter mAdapter;
    private ActivityCategoryDetailBinding viewDataBinding;

    /**
     * Index into the sort choices, 0 to 4, set from the intent's sort value or the sort popup;
     * createFilter uses it to pick filter.sorter.
     */
    private int sortPosition;
    /**
     * Filled by the Dagger component in initialInjector and returned by getPresenter.
     */
    @Inject
    ProductCategoryDetailPresenter presenter;

    /**
     * Drawer list adapter, rebuilt in filter() each time options arrive; the clear button calls
     * notifyDataSetChanged on it.
     */
    ViewDrawerFilterAdapter viewDrawerFilterAdapter;

    /**
     * The "tags" filter item split off from mFilter in filter(); its choices are shown as a
     * horizontal chip row instead of in the drawer, and createFilter adds them back into the
     * request.
     */
    FilterItemEntity filterTags;

    /**
     * Layout manager returned by RecyclerViewHelper when the adapter is first built; last is a
     * reusable buffer with one entry per span.
     */
    private StaggeredGridLayoutManager layoutManager;
    private int[] last;

    /**
     * True while a load-more request is pending, so the scroll listener does not fire another;
     * products() clears it.
     */
    private boolean isLoading;
    /**
     * Offset of the next page, sent with every request; it is 0 on refresh and grows by the number
     * of items shown after each page.
     */
    private int skip;


    /**
     * Filter options as delivered to filter(), with non-displayed items and the tags item removed;
     * createFilter takes selections from its items' selectionEntity lists.
     */
    private FilterEntity mFilter;
    /**
     * Request filter built by createFilter, or from intent parameters in initData; it is sent to
     * the presenter and handed to the adapter and analytics.
     */
    FilterEntity filter;


    private String id;
    /**
     * Parent SKU list from the deep-link extra, passed to every product request alongside the
     * filter.
     */
    public String parentSkus;
    /**
     * Currency unit from getDataDollect with its first letter upper-cased, used as a prefix on the
     * price labels; it stays empty until that request succeeds, which filter() checks.
     */
    public String unit ="";
    /**
     * Price range chosen on the bar, copied into startPrice and endPrice by createFilter; both
     * start at 0.
     */
    public int minMoney;
    public int maxMoney;
    /**
     * Upper bound of the price bar, 100 unless the server filter reports a non-zero maximum.
     */
    public int maxPrice = 100;
    /**
     * Current exposure timer from setTimeLong; it is disposed before a new one starts, when
     * scrolling resumes, and in onDestroy.
     */
    public Disposable subscribe;
    /**
     * Ticks to wait before the exposure report fires; see setTimeLong.
     */
    public int adsTime;
    /**
     * Exposure context received through EventBus in onTabChange, with page_sort added; it is
     * attached to analytics calls when present.
     */
    public JSONObject jsonObject;

    /**
     * Builds the launch intent for the normal path; initData reads color, size, startPrice,
     * endPrice, tags, parentSkus and sort out of filterStr.
     */
    public static Intent navigator(Context context, String id, String name, String filterStr) {
        Intent intent = new Intent(context, CategoryDetailJAVAActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("filter", filterStr);
        return intent;
    }


    /**
     * Launch intent for deep links: parentSkus goes into the field that is sent with every
     * request, and no filter string is supplied.
     */
    public static Intent navigatorDeeplink(Context context, String id, String name, String parentSkus) {
        Intent intent = new Intent(context, CategoryDetailJAVAActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("parentSkus", parentSkus);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter is already set when the base class's
        // onCreate runs.
        initialInjector();
        super.onCreate(savedInstanceState);
        this.viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_detail);
        this.viewDataBinding.srl.setColorSchemeResources(R.color.colorAccent);
        // initData builds filter and sends the first requests; initEvent then wires the listeners
        // that later refresh with it.
        initData();
        initEvent();

    }

    private void initData() {
        // Registering here lets a sticky exposure event posted before this screen opened reach
        // onTabChange at once; onDestroy unregisters.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            viewDataBinding.includeToolbar.tvTitle.setText(name);
        }
        // Requests the category's filter options; the result comes back through filter().
        presenter.productFilter(id);
        // On first entry filter is still null, so createFilter builds one; if mFilter is not yet
        // set, that filter holds only the category id, the current minMoney and maxMoney, and the
        // sorter for sortPosition.
        if (this.filter == null) {
            createFilter();
        }
        // Both branches hide the delivery sorter; only when an overseas setting exists is its
        // label also put on the sorter text.
        if (BaseApplication.mSession.oversea != null) {
            viewDataBinding.viewFilter.llDeliverySorter.setVisibility(View.GONE);
            viewDataBinding.viewFilter.tvSorter.setText(BaseApplication.mSession.oversea.label);
        } else {
            viewDataBinding.viewFilter.llDeliverySorter.setVisibility(View.GONE);
        }
        // Parameters from the "filter" extra are read key by key and written onto the filter
        // created above.
        if (getIntent().getStringExtra("filter") != null) {
            String filterStr = getIntent().getStringExtra("filter");
            String color = UrlParamFetcher.Companion.getParamByKey(filterStr, "color");
            String size = UrlParamFetcher.Companion.getParamByKey(filterStr, "size");
            String startPrice = UrlParamFetcher.Companion.getParamByKey(filterStr, "startPrice");
            String endPrice = UrlParamFetcher.Companion.getParamByKey(filterStr, "endPrice");
            String tags = UrlParamFetcher.Companion.getParamByKey(filterStr, "tags");
            String parentSkus = UrlParamFetcher.Companion.getParamByKey(filterStr, "parentSkus");
            String sort = UrlParamFetcher.Companion.getParamByKey(filterStr, "sort");

            // Maps the sort value to its popup index, so the popup highlights it and later
            // createFilter calls keep it; any other value leaves sortPosition unchanged.
            switch (sort) {
                case "amour_sort_001 desc":
                    sortPosition = 0;
                    break;
                case "pc_best_seller_001 desc":
                    sortPosition = 1;
                    break;
                case "pc_new_arrival_001 desc":
                    sortPosition = 2;
                    break;
                case "sort_real_price asc":
                    sortPosition = 3;
                    break;
                case "sort_real_price desc":
                    sortPosition = 4;
                    break;
            }
            // The sort value is copied only when it equals one of the FilterEntity sorter
            // constants.
            if (!sort.equals("")) {
                if (sort.equals(FilterEntity.RECOMMENDATION_SORTER)
                        || sort.equals(FilterEntity.RECOMMENDATION_OVER_SEAS_SORTER)
                        || sort.equals(FilterEntity.BEST_SELLER_SORTER)
                        || sort.equals(FilterEntity.NEW_ARRIVAL_SORTER)
                        || sort.equals(FilterEntity.PRICE_LOW_TO_HIGH_SORTER)
                        || sort.equals(FilterEntity.PRICE_HIGH_TO_LOW_SORTER)) {
                    filter.sorter = sort;
                }
            }
            // Currency is fixed to USD for a filter opened from a parameter string.
            this.filter.categoryId = id;
            this.filter.currency = "USD";

            this.filter.parentSkus = parentSkus;

            // isUsd is set only when a start price is given; an end price alone leaves it unset.
            if (!TextUtils.isEmpty(startPrice)) {
                this.filter.startPrice = startPrice;
                this.filter.isUsd = true;
            }

            if (!TextUtils.isEmpty(endPrice)) this.filter.endPrice = endPrice;

            // Each of color, size and tags, when non-empty, becomes its own filter item with one
            // selection holding the raw value; the field name doubles as the title.
            if (color != null && !color.equals("")) {
                FilterItemEntity colorFilterItem = new FilterItemEntity();
                colorFilterItem.fieldName = "color";
                colorFilterItem.title = "color";

                FilterSelectionEntity colorSelect = new FilterSelectionEntity();
                colorSelect.value = color;

                List<FilterSelectionEntity> filterSelections = new ArrayList<>();
                filterSelections.add(colorSelect);


                colorFilterItem.selections = filterSelections;

                this.filter.filterItems.add(colorFilterItem);
            }


            if (size != null && !size.equals("")) {
                FilterItemEntity sizeFilterItem = new FilterItemEntity();
                sizeFilterItem.fieldName = "size";
                sizeFilterItem.title = "size";

                FilterSelectionEntity sizeSelect = new FilterSelectionEntity();
                sizeSelect.value = size;

                List<FilterSelectionEntity> filterSelections = new ArrayList<>();
                filterSelections.add(sizeSelect);

                sizeFilterItem.selections = filterSelections;

                this.filter.filterItems.add(sizeFilterItem);
            }


            if (tags != null && !tags.equals("")) {
                FilterItemEntity tagsFilterItem = new FilterItemEntity();
                tagsFilterItem.fieldName = "tags";
                tagsFilterItem.title = "tags";

                FilterSelectionEntity tagsSelect = new FilterSelectionEntity();
                tagsSelect.value = tags;

                List<FilterSelectionEntity> filterSelections = new ArrayList<>();
                filterSelections.add(tagsSelect);

                tagsFilterItem.selections = filterSelections;

                this.filter.filterItems.add(tagsFilterItem);
            }
        }
        // The deep-link extra is kept apart from filter.parentSkus; both reach the presenter, one
        // inside the filter and one as its own argument.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("parentSkus"))) {
            this.parentSkus = getIntent().getStringExtra("parentSkus");
        }
        // The first request is sent with an empty sorter regardless of the sort parsed above;
        // sortPosition still carries that choice into later filters built by createFilter.
        filter.sorter = "";
        // skip is 0 here, so this loads the first page as a replacement rather than an append.
        presenter.productWithFilter(this.filter, skip, this.parentSkus,false);
    }

    /**
     * Builds the Dagger component from the application component and both modules, and injects
     * presenter into this activity.
     */
    private void initialInjector() {
        DaggerProductFilterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .categoryModule(new CategoryModule())
                .productFilterModule(new ProductFilterModule())
                .build().inject(this);
    }

    private void initEvent() {
        AmazonEventNameUtils.EVENTS_CLICK_ENENT(getIntent().getStringExtra("id"), "category");
        // Pull-to-refresh resends the current filter from offset 0.
        viewDataBinding.srl.setOnRefreshListener(() -> refreshByFilter(filter));
        viewDataBinding.includeToolbar.ibBack.setOnClickListener(v -> finish());

        // getMinMaxString returns and logs the two values as "left~right"; onEndTouch stores the
        // chosen range with decimals cut off, e.g. 12.7 and 80.2 become 12 and 80. The request
        // only changes after Apply rebuilds filter.
        viewDataBinding.viewFilter.barPrice.setCallBack(new DoubleHeadedDragonBar.DhdBarCallBack() {
            @Override
            public String getMinMaxString(int leftValue, int rightValue) {
                Log.e("getMinMaxString", "" + leftValue + "~" + rightValue);
                return leftValue + "~" + rightValue;
            }

            @Override
            public void onEndTouch(float leftValue, float rightValue) {
                minMoney = (int) leftValue;
                maxMoney = (int) rightValue;
                viewDataBinding.viewFilter.tvPerceV1.setText(unit + minMoney);
                viewDataBinding.viewFilter.tvPerceV2.setText(unit + maxMoney);
            }
        });

        viewDataBinding.includeToolbar.ibBag.setVisibility(View.VISIBLE);
        // The badge shows the cart count held in the session when the screen is set up.
        viewDataBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);
        viewDataBinding.includeToolbar.ibBag.setOnClickListener(v -> startActivity(new Intent(this, ShoppingCartActivity.class)));
        // Clearing empties every drawer selection list in place, so the rebuilt filter has no
        // drawer selections. Tag chip choices and the price range are kept, because createFilter
        // reads filterTags, minMoney and maxMoney unchanged.
        viewDataBinding.viewFilter.tvClear.setOnClickListener(v1 -> {//清除按钮
            viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
            filter.filterItems.clear();
            for (int i = 0; i < mFilter.filterItems.size(); i++) {
                mFilter.filterItems.get(i).selectionEntity.clear();
            }
            createFilter();
            refreshByFilter(filter);
            viewDrawerFilterAdapter.notifyDataSetChanged();
        });

        // A click listener makes the view clickable, so taps on it are consumed rather than
        // passing to views beneath.
        viewDataBinding.viewFilter.lineTouch.setOnClickListener(v -> {

        });


        viewDataBinding.viewFilter.ivFilterClose.setOnClickListener(v -> viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE));

        // Apply reads the drawer selections and price range into a fresh filter, hides the drawer,
        // and refreshes from the first page.
        viewDataBinding.viewFilter.tvApply.setOnClickListener((view) -> {//确定按钮
            createFilter();
            viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
            refreshByFilter(filter);

            hintKbTwo();

        });
        viewDataBinding.linerSearch.setOnClickListener(v -> {
            startActivity(new Intent(CategoryDetailJAVAActivity.this, SearchActivity.class));
        });

        // The drawer opens only after filter() has delivered mFilter.
        viewDataBinding.llRefine.setOnClickListener((view) -> {
            if (mFilter == null) return;
            viewDataBinding.viewFilter.getRoot().setVisibility(View.VISIBLE);

        });
        viewDataBinding.llSort.setOnClickListener((view) -> {
            showSortList();
        });
        // Load-more and the exposure timer are both driven from this listener.
        viewDataBinding.rcvProduct.addOnScrollListener(new ScrollListener());
        getDataDollect();
    }

    /**
     * Fetches the currency and fills the price labels with its unit and the range 0 to maxPrice;
     * failures leave the labels unchanged. filter() updates the bar maximum only once unit is
     * known, so whether the bar gets the server maximum depends on which reply arrives first.
     */
    public void getDataDollect() {
        AppApi service = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class);
        service.getCurrencry().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.body() == null) return;
                if (response.body().success) {

                    if (response.body().result.toString() == null) return;
                    try {
                        // The result is read back as a JSON object, and its "unit" string is shown
                        // in both currency labels.
                        JSONObject jsonObject = new JSONObject(response.body().result.toString());
                        viewDataBinding.viewFilter.tvPrice01.setText(jsonObject.getString("unit"));
                        viewDataBinding.viewFilter.tvPrice02.setText(jsonObject.getString("unit"));
                        unit = UIUitls.toUpperCaseFirstOne(jsonObject.getString("unit"));
                        viewDataBinding.viewFilter.tvPerceV1.setText(unit+0);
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
     * Rebuilds filter from scratch on each call: one request item per drawer item that has
     * selections, plus the tags item when any chip is selected, then the category, price range and
     * sorter. Selection lists are assigned, not copied, so each request item shares its list with
     * mFilter or filterTags.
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

        if (filterTags != null
                && filterTags.selectionEntity != null
                && filterTags.selectionEntity.size() > 0) {
            FilterItemEntity filterItemEntity = new FilterItemEntity();
            filterItemEntity.fieldName = filterTags.fieldName;
            filterItemEntity.selections = filterTags.selectionEntity;
            filter.filterItems.add(filterItemEntity);
        }

        filter.categoryId = id;
        // Prices are sent as whole-number strings, e.g. a range of 12 to 80 gives "12" and "80".
        filter.startPrice = String.valueOf(minMoney);
        filter.endPrice = String.valueOf(maxMoney);
        // Position 0 picks the overseas recommendation sorter when the session has an overseas
        // setting; a value outside 0 to 4 leaves sorter as FilterEntity initializes it.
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
     * Shows the sort choices as a drop-down under the sort button with the current choice
     * selected; picking one updates filter.sorter and sortPosition, then refreshes from the first
     * page.
     */
    private void showSortList() {
        String[] strings = getResources().getStringArray(R.array.product_sorter);
        View contentView = LayoutInflater.from(this).inflate(R.layout.sortby_popowindows, null);
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, and the last argument makes
        // the popup focusable.
        PopupWindow popupWindow = new PopupWindow(contentView, -1, -2, true);
        SingleChoiceAdapter singleChoiceAdapter = new SingleChoiceAdapter(Arrays.asList(strings));

        if (filter == null) {
            createFilter();
        }
        ListView listview = contentView.findViewById(com.geeko.bellewholesale.R.id.list_sortby);

        LinearLayout liner01 = contentView.findViewById(com.geeko.bellewholesale.R.id.liner_01);
        listview.setAdapter(singleChoiceAdapter);
        listview.setDividerHeight(0);


        listview.setOnItemClickListener((parent, view, position, id) -> {
            if (filter == null) {
                createFilter();
            }

            // The touch listener that dismisses the popup from liner01 is attached only once an
            // item has been clicked.
            liner01.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    popupWindow.dismiss();
                    return false;
                }
            });

            // Positions follow the order of the product_sorter array, and this mapping must stay
            // in step with the one in createFilter, which rebuilds the sorter from sortPosition.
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

            sortPosition = position;

            viewDataBinding.viewFilter.cbSorter.setChecked(false);
            singleChoiceAdapter.setSelect(sortPosition);
            popupWindow.dismiss();
            refreshByFilter(filter);
        });

        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((v, event) -> {
            return false;
            // 这里如果返回true的话，touch事件将被拦截
            // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
        });
        popupWindow.showAsDropDown(viewDataBinding.llSort);
        singleChoiceAdapter.setSelect(sortPosition);
    }

    /**
     * Every refresh restarts paging at offset 0 and asks for a replacement list, not an append.
     */
    private void refreshByFilter(FilterEntity filter) {
        this.skip = 0;
        presenter.productWithFilter(filter, skip, parentSkus, false);
    }

    /**
     * Uses the current skip, which products() moved past the items already shown; isLoading blocks
     * repeat calls until the page arrives.
     */
    private void loadMore() {
        this.isLoading = true;
        presenter.productWithFilter(filter, skip, parentSkus,true);
    }

    @Override
    public void showLoading() {
        viewDataBinding.srl.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        viewDataBinding.srl.setRefreshing(false);
    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void refreshItem(List<SortMoudle> moudles) {

    }


    /**
     * Receives each page from the presenter: builds the adapter and its listeners on the first
     * call, then replaces the list on refresh or appends to it on load more, updates skip and the
     * footer, and starts the exposure timer after a refresh.
     */
    @Override
    public void products(List<ProductEntity> productEntities, boolean isLoadMore) {
        if (mAdapter == null) {
            // The page-view event and the adapter's page content come from the exposure JSON only
            // if onTabChange has already stored it.
            if (jsonObject != null) {
                AmazonEventNameUtils.SensorsHomePitProductListPageView(jsonObject);
            }
            mAdapter = new ProductCollectionAdapter();
            if (jsonObject != null) {
                try {
                    mAdapter.setPage_content(jsonObject.getString("resource_content"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(viewDataBinding.rcvProduct, mAdapter);
            mAdapter.setOnButtonClickListener(new ProductCollectionAdapter.OnButtonClickListener() {
                @Override
                public void onBuy(@NotNull ProductEntity entity, int position) {
                    showIndicator();
                    AppApi service = ApiConnection.getNoRxjavaInstance(CategoryDetailJAVAActivity.this).createApi(AppApi.class);
                    Call<BaseResponse<ProductDetailEntity>> detailCall = service.productDetail2(entity.id, null);
                    detailCall.enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                            // The indicator is hidden on both the response path and the failure
                            // path.
                            hideIndicator();
                            if (response.isSuccessful() && response.body() != null && response.body().success) {
                                EditVariantOutFitsBottomSheet popupFragment = EditVariantOutFitsBottomSheet.editProduct(response.body().result);
                                // commitAllowingStateLoss lets the sheet be added even after the
                                // activity state has been saved, at the cost of losing that
                                // transaction on restore.
                                getSupportFragmentManager().beginTransaction()
                                        .add(popupFragment, "edit")
                                        .commitAllowingStateLoss();
                                popupFragment.setOnEditVariantListener((variantEntity, quantity) -> {
                                    ShopthisOutfitModule module = new ShopthisOutfitModule();
                                    entity.variantSlelect = variantEntity;
                                    List<ShopthisOutfitModule> moduleList = new ArrayList<>();
                                    module.variantId = variantEntity.id;
                                    module.quantity = quantity;
                                    moduleList.add(module);
                                    // The body is the JSON of a list holding one module with the
                                    // variant id and quantity.
                                    RequestBody requestBody = RequestBody.create(
                                            MediaType.parse("application/json; charset=utf-8"),
                                            new JsonSerializerUtil().serialize(moduleList));
                                    AppApi service = ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class);
                                    service.addProductsAll(requestBody).enqueue(new Callback<BaseResponse>() {
                                        @Override
                                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                            if (response.isSuccessful() && response.body() != null && response.body().success) {
                                                AmazonEventNameUtils.SensorsHomeAddToCartButtonClick("category", "true", "", "category");
                                                startActivity(new Intent(CategoryDetailJAVAActivity.this, ShoppingCartActivity.class));
                                            } else {
                                                AmazonEventNameUtils.SensorsHomeAddToCartButtonClick("category", "true", response.message(), "category");
                                            }


                                            // The detail event is sent whether or not the add
                                            // succeeded, as long as filter exists.
                                            if (filter != null) {
                                                AmazonEventNameUtils.SensorsHomeAddToCartDetail(filter.sorter, filter.getListAttribute(), String.valueOf(position), entity.id);
                                            }

                                        }

                                        @Override
                                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                                        }
                                    });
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
                public void onLike(int productId, String id, boolean isLike) {
                    presenter.likeProduct(productId, id, isLike);
                }

                @Override
                public void onLogin() {
                    // The login screen is chosen by the app's package name.
                    if (getPackageName().equals("com.geeko.ivrose")) {
                        startActivity(new Intent(CategoryDetailJAVAActivity.this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(CategoryDetailJAVAActivity.this, LoginBtfeelActivity.class));
                    }


                }
            });
        }
        // These adapter settings are applied again on every page, so the adapter always carries
        // the current filter and source page.
        mAdapter.setFilter(filter);


        mAdapter.setCollectionID(getIntent().getStringExtra("id"));
        mAdapter.setCollectionString("category");

        // The source page comes from the "fromPage" extra, falling back to the "menu" extra.
        if (getIntent().getStringExtra("fromPage")!=null){
            mAdapter.setFromPage(getIntent().getStringExtra("fromPage"));
        }else {
            mAdapter.setFromPage(getIntent().getStringExtra("menu"));
        }


        viewDataBinding.tvMore.setVisibility(View.GONE);
        // An empty or null page clears the grid and shows tvMore on refresh, or sets footer status
        // 1 when loading more; either way it returns before skip changes.
        if (productEntities == null || productEntities.isEmpty()) {
            if (!isLoadMore) {
                mAdapter.setProducts(new ArrayList<>());
                mAdapter.notifyDataSetChanged();
                viewDataBinding.tvMore.setVisibility(View.VISIBLE);
            } else {
                mAdapter.setFooterStatus(1);
            }
            return;
        }

        if (productEntities.size() == 0){
            return;
        }

        List<ProductEntity> listInfoList;
        // An odd-sized page loses its last product so that an even count is passed on, e.g. 21
        // products become 20; the removal changes the caller's list.
        if (productEntities.size() % 2 == 0) {
            listInfoList = ProductListViewItem.getLstInfoList(this, productEntities);
        } else {
            productEntities.remove(productEntities.size()-1);
            listInfoList = ProductListViewItem.getLstInfoList(this, productEntities);
        }

        viewDataBinding.tvMore.setVisibility(View.GONE);
        if (!isLoadMore) {
            this.mAdapter.setProducts((ArrayList<ProductEntity>) listInfoList);
            mAdapter.notifyDataSetChanged();
            // A refresh scrolls back to the top; fewer than 10 items sets footer status 1.
            layoutManager.scrollToPosition(0);
            if (listInfoList.size() < 10)
                mAdapter.setFooterStatus(1);

            // After a refresh the exposure timer reports up to index 5 at most: 8 products give 5,
            // and 3 products give 2.
            if (mAdapter.getProducts().size() > 5){
                setTimeLong(5);
            }else{
                setTimeLong(mAdapter.getProducts().size()-1);
            }
        } else {
            // Appends to the adapter's own list and notifies only the new range, e.g. 20 existing
            // and 20 new items insert positions 20 to 39.
            ArrayList<ProductEntity> newProducts = mAdapter.getProducts();
            int oldCount = newProducts.size();
            if (!listInfoList.isEmpty()) {
                newProducts.addAll(listInfoList);
                this.mAdapter.setProducts(newProducts);
                mAdapter.notifyItemRangeInserted(oldCount, listInfoList.size());
            }
        }
        // skip grows by the items shown, e.g. from 0 to 20 after a first page of 20, so the next
        // load more starts at 20.
        if (!listInfoList.isEmpty()) {
            skip = skip + listInfoList.size();
            mAdapter.setFooterStatus(0);
        } else {
            mAdapter.setFooterStatus(2);
        }

        AmazonEventNameUtils.productListRefreshFilter(mFilter, skip, id);

        // Ends the refresh spinner and lets the scroll listener request another page.
        hideLoading();
        isLoading = false;
    }


    @Override
    public void productsGals(List<PruductsGalsModule> pruductsGalsModules, boolean isRefresh) {

    }

    /**
     * Receives the category's filter options: updates the price bar, keeps the result in mFilter,
     * moves the tags item into the chip row, and fills the drawer with the remaining items.
     */
    @Override
    public void filter(FilterEntity filter) {
        // Without options the filter bar is hidden and mFilter stays unset, so Refine does
        // nothing.
        if (filter == null) {
            viewDataBinding.llFilter.setVisibility(View.GONE);
            return;
        }
        // The bar maximum is taken from the server only when the currency unit has already
        // arrived; a zero maximum falls back to 100, and maxMoney is reset to the new top.
        if (!TextUtils.isEmpty(unit)) {
            if (filter.getMaxPrice() != 0) {
                maxPrice = filter.getMaxPrice();
            }else{
                maxPrice = 100;
            }
            maxMoney = maxPrice;
            viewDataBinding.viewFilter.barPrice.setMaxValue(maxPrice);
            viewDataBinding.viewFilter.tvPerceV2.setText(unit + maxPrice);
        }

        mFilter = filter;
        // Hidden items are dropped only when there are at least two items. i is stepped back after
        // each removal so the item shifted into that slot is checked, e.g. after removing index 1
        // of [A, B, C], C is checked next at index 1. The first two remaining names label tv01 and
        // tv02.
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
        // The break right after the removal ends the loop, so the for-each iterator is not
        // advanced over the changed list.
        for (FilterItemEntity item : mFilter.filterItems) {
            if (item.fieldName.equals("tags")) {
                filterTags = item;
                mFilter.filterItems.remove(item);
                break;
            }
        }
        if (filterTags != null) {
            viewDataBinding.recyclerTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            // Chips display filterTags.selections, and choices are read back from
            // filterTags.selectionEntity; each chip change rebuilds filter and refreshes from the
            // first page.
            HotCollectionAdapter albumAdapter = new HotCollectionAdapter(filterTags.selections);
            albumAdapter.setEntityArrayList(filterTags.selectionEntity);
            viewDataBinding.recyclerTags.setAdapter(albumAdapter);
            viewDataBinding.recyclerTags.setVisibility(View.VISIBLE);
            albumAdapter.setOnButtonClickListener(new HotCollectionAdapter.updataProductFilterColltion() {
                @Override
                public void updateProduct() {
                    createFilter();
                    refreshByFilter(CategoryDetailJAVAActivity.this.filter);
                    hintKbTwo();
                }
            });

        } else {
            viewDataBinding.recyclerTags.setVisibility(View.GONE);
        }
        // With a single remaining item only tv01 is labelled, and the second control is hidden.
        if (this.mFilter.filterItems.size() == 1) {
            viewDataBinding.tv01.setText(UIUitls.toUpperCaseFirstOne(mFilter.filterItems.get(0).fieldName));
            viewDataBinding.llColor.setVisibility(View.GONE);
        }
        // A new drawer adapter is made each time options arrive and is given mFilter's item list.
        viewDrawerFilterAdapter = new ViewDrawerFilterAdapter();
        viewDataBinding.viewFilter.rcvFilter.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.viewFilter.rcvFilter.setAdapter(viewDrawerFilterAdapter);
        viewDrawerFilterAdapter.setProductEntities(mFilter.filterItems);
    }

    @Override
    public void refreshItem(int productIndex) {
        // Redraws the product at the given adapter position.
        mAdapter.notifyItemChanged(productIndex);
    }

    @Override
    public ProductCategoryDetailPresenter getPresenter() {
        return presenter;
    }

    /**
     * Called by the presenter after a like or unlike; a like offers a snack bar action that opens
     * the wish list, and either way an add-to-wishlist event is sent.
     */
    @Override
    public void likeProduct(boolean isLike) {
        if (isLike) {
            View.OnClickListener snackBarListener = v -> {
                this.startActivity(new Intent(context(), WishListActivity.class));
            };
            this.showSnackBar(getString(R.string.snack_add_wishlist),
                    getString(R.string.snack_go_to_wishlist), snackBarListener, null);
        } else {
            showSnackBar(getString(R.string.remove_wishlist));
        }
        AmazonEventNameUtils.SensorsHomeAddToWishList("category", "true", "", "category");
    }


    /**
     * Hides the keyboard for the focused view, but only when the input method is active and that
     * view has a window token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }


    /**
     * Sticky delivery hands over the last posted event as soon as initData registers; only
     * PRODUCTLISTEXPOSURE events with a JSONObject option are kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onTabChange(MessageEvent event) throws JSONException {
        String tabChange = event.message;
        if (tabChange == MessageEvent.PRODUCTLISTEXPOSURE){
            if (event.option!=null && event.option instanceof JSONObject){
                this.jsonObject=(JSONObject)event.option;
                // The stored JSON is tagged with page_sort "category", and that same object is
                // reused by products() and setTimeLong.
                this.jsonObject.put("page_sort","category");
            }
        }
    }


    /**
     * Triggers load more when the user scrolls down to the end of the list, and schedules the
     * exposure report once scrolling stops.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        /**
         * 记录一次滚动中最后一项的位置
         */
        int lastVisibleItemPosition = 0;

        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {

            super.onScrolled(view, dx, dy);
            // The buffer is sized once to the span count; sorting it puts the furthest
            // last-visible position at the end.
            if (last == null) {
                last = new int[layoutManager.getSpanCount()];
            }
            layoutManager.findLastVisibleItemPositions(last);
            Arrays.sort(last);
            lastVisibleItemPosition = last[last.length - 1];
            // A position equal to the product count is the slot just past the last product. For
            // example, 20 products with last-visible positions [18, 20] give 20 and trigger a
            // load; scrolling up or a running refresh never loads.
            if (dy > 0 && (lastVisibleItemPosition == mAdapter.getProducts().size())
                    && !viewDataBinding.srl.isRefreshing()) {
                if (!isLoading) {
                    mAdapter.setFooterStatus(0);
                    // Lists under 10 products get footer status 1 instead of a request.
                    if (mAdapter.getProducts().size() < 10) {
                        mAdapter.setFooterStatus(1);
                    } else {
                        loadMore();
                    }
                }
            }


        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When scrolling stops, the exposure timer starts for the furthest visible position;
            // any other state cancels a pending report.
            if (newState== RecyclerView.SCROLL_STATE_IDLE){
                setTimeLong(lastVisibleItemPosition);
            }else{
                if (subscribe!=null) subscribe.dispose();
            }
        }
    }



    /**
     * Starts a one-shot exposure report for products up to lastVisibleItemPosition, replacing any
     * pending one. With adsTime at 1, the first tick after one second only counts down; the second
     * tick, about two seconds in, sends the report and disposes the timer. filter and jsonObject
     * are passed when set and null otherwise.
     */
    public void setTimeLong(int lastVisibleItemPosition){
        if (subscribe != null) subscribe.dispose();
        adsTime = 1;
        // Ticks are handled on the main thread, where the adapter's product list is read.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (adsTime > 0) {
                            adsTime--;
                        } else {
                            if (subscribe == null) return;
                            if (filter!=null && jsonObject!=null){
                                AmazonEventNameUtils.AddListItemProductListExposure(mAdapter.getProducts(),lastVisibleItemPosition,filter, jsonObject);
                            }else if (filter != null) {
                                AmazonEventNameUtils.AddListItemProductListExposure(mAdapter.getProducts(),lastVisibleItemPosition,filter,null);
                            } else if (jsonObject!=null){
                                AmazonEventNameUtils.AddListItemProductListExposure(mAdapter.getProducts(),lastVisibleItemPosition,null, jsonObject);
                            }else{
                                AmazonEventNameUtils.AddListItemProductListExposure(mAdapter.getProducts(),lastVisibleItemPosition,null, null);
                            }
                            subscribe.dispose();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends the timer without a report.
                        if (subscribe == null) return;
                        subscribe.dispose();
                    }
                });
    }

    /**
     * Stops any pending exposure report and unregisters from EventBus, pairing the register in
     * initData.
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
     * On each press, hides the keyboard when the focused view is an EditText and the press lands
     * outside it, then dispatches normally; other actions go to the window first and fall back to
     * onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only for a focused EditText when the touch is outside its window box or on its
     * edge. For a field at left 100 with width 200, spanning 100 to 300, x = 350 or x = 100
     * returns true, while x = 150 returns false if y is inside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

}
