/*
 * Shows a paged, filterable product grid for one category and routes each network result into the
 * list, the filter drawer or the cart. onCreate injects the presenter, then initData builds the
 * request filter, optionally seeded from a query string in the launch intent, and asks the
 * presenter for both the filter definition and the first page. The presenter answers through
 * filter() and products(), which fill mFilter and the adapter. Refreshes and load-more pages reuse
 * the shared filter and the skip offset. A separate currency request sets the price unit that
 * filter() needs before it will apply the server's maximum price.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter;
import com.dalvitro.dalvitro.view.adapter.SingleChoiceAdapter;
import com.dalvitro.dalvitro.view.adapter.ViewDrawerFilterAdapter;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.dalvitro.view.fragment.FilterFragment;
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView;
import com.dalvitro.dalvitro.view.presenter.ProductExclusivePresenter;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionProductsActivity extends MvpActivity<ProductFilterView, ProductExclusivePresenter> implements ProductFilterView {

    /**
     * Sparse map from int keys to filter fragments; nothing shown in this activity reads or writes
     * it after construction.
     */
    private SparseArray<FilterFragment> fragments = new SparseArray<>();
    /**
     * Paging offset passed to the presenter: reset to 0 on every refresh and advanced by the size
     * of each non-empty page in products().
     */
    private int skip;
    private ActivityCategoryDetailBinding viewDataBinding;
    private ProductCollectionAdapter mAdapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Filter definition received in filter(): the drawer's field list and the user's current
     * selections in each field's selectionEntity.
     */
    private FilterEntity mFilter;
    /**
     * Request filter sent to the presenter, rebuilt from mFilter's selections and the slider range
     * by createFilter(); its sorter is set by the sort popup and the sorter checkbox.
     */
    private FilterEntity filter;
    /**
     * Index of the last chosen sort entry; the popup and the sorter checkbox both map it to a
     * FilterEntity sorter constant.
     */
    private int sortPosition;
    public int minMoney = 0;
    public String unit = "";
    /**
     * Only maxPrice starts at 100; maxMoney starts at 0 until the slider is released or filter()
     * copies maxPrice into it.
     */
    public int maxMoney, maxPrice = 100;
    private String id;
    ViewDrawerFilterAdapter viewDrawerFilterAdapter;
    /**
     * Reused buffer of last-visible positions, one slot per staggered span, created on the first
     * scroll event.
     */
    private int[] last;
    /**
     * True while a load-more request is in flight, so further scroll events do not start a second
     * request.
     */
    private boolean isLoading;

    @Inject
    ProductExclusivePresenter presenter;

    /**
     * Builds the launch intent; filteres is a query string from which initData reads the color,
     * size, startPrice, endPrice and tags parameters.
     */
    public static Intent navigator(Context context, String id, String name, String filteres) {
        Intent intent = new Intent(context, PromotionProductsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("filter", filteres);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter field is already filled when the
        // base class's creation code runs.
        initialInjector();
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_detail);
        viewDataBinding.srl.setColorSchemeResources(R.color.colorAccent);
        initData();
        initEvent();
    }

    /**
     * Reads the intent, fires the filter-definition and first-page requests, and seeds the request
     * filter. The category id from the intent is used for productFilter and for any query-string
     * categoryId, but id is then replaced with "promotion-products", which every later page
     * request and createFilter() use.
     */
    private void initData() {
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            viewDataBinding.includeToolbar.tvTitle.setText(name);
        }
        viewDataBinding.llSort.setVisibility(View.VISIBLE);
        presenter.productFilter(id);
        // filter is still null on this first call, so createFilter runs; any mFilter selections
        // that have not yet arrived are absent, and startPrice and endPrice become "0" from the
        // default slider values.
        if (filter == null) {
            createFilter();
        }
        // Both branches hide the delivery sorter row; only the oversea branch also labels the
        // sorter with the session's oversea label.
        if (BaseApplication.mSession.oversea != null) {
            viewDataBinding.viewFilter.llDeliverySorter.setVisibility(View.GONE);
            viewDataBinding.viewFilter.tvSorter.setText(BaseApplication.mSession.oversea.label);
        } else {
            viewDataBinding.viewFilter.llDeliverySorter.setVisibility(View.GONE);
        }

        // A query-string filter overrides the prices from createFilter and adds one single-value
        // filter item each for color, size and tags when that parameter is non-empty; for example
        // "color=red&tags=x" adds two items.
        if (getIntent().getStringExtra("filter") != null) {
            String filterQuery = getIntent().getStringExtra("filter");
            String color = UrlParamFetcher.Companion.getParamByKey(filterQuery, "color");
            String size = UrlParamFetcher.Companion.getParamByKey(filterQuery, "size");
            String startPrice = UrlParamFetcher.Companion.getParamByKey(filterQuery, "startPrice");
            String endPrice = UrlParamFetcher.Companion.getParamByKey(filterQuery, "endPrice");
            String tags = UrlParamFetcher.Companion.getParamByKey(filterQuery, "tags");

            filter.currency = "USD";
            filter.categoryId = id;//传入分类id
            filter.endPrice = endPrice;
            filter.startPrice = startPrice;
            if (color != null && !color.equals("")) {
                FilterItemEntity filterItemEntity = new FilterItemEntity();
                filterItemEntity.fieldName = "color";
                filterItemEntity.title = "color";
                FilterSelectionEntity filterSelection = new FilterSelectionEntity();
                filterSelection.value = color;
                List<FilterSelectionEntity> filterSelectionList = new ArrayList<>();
                filterSelectionList.add(filterSelection);
                filterItemEntity.selections = filterSelectionList;
                filter.filterItems.add(filterItemEntity);
            }

            if (size != null && !size.equals("")) {
                FilterItemEntity filterItemEntity = new FilterItemEntity();
                filterItemEntity.fieldName = "size";
                filterItemEntity.title = "size";
                FilterSelectionEntity filterSelection = new FilterSelectionEntity();
                filterSelection.value = size;
                List<FilterSelectionEntity> filterSelectionList = new ArrayList<>();
                filterSelectionList.add(filterSelection);
                filterItemEntity.selections = filterSelectionList;
                filter.filterItems.add(filterItemEntity);
            }

            if (tags != null && !tags.equals("")) {
                FilterItemEntity filterItemEntity = new FilterItemEntity();
                filterItemEntity.fieldName = "tags";
                filterItemEntity.title = "tags";
                FilterSelectionEntity filterSelection = new FilterSelectionEntity();
                filterSelection.value = tags;
                List<FilterSelectionEntity> filterSelectionList = new ArrayList<>();
                filterSelectionList.add(filterSelection);
                filterItemEntity.selections = filterSelectionList;
                filter.filterItems.add(filterItemEntity);
            }
        }
        // From here on id no longer holds the intent's category id, and this first page request is
        // made with skip still 0.
        id = "promotion-products";
        presenter.productWithFilter(filter, skip, false, id);
    }

    /**
     * Builds the dependency component from the application component plus category and
     * product-filter modules and injects this activity's presenter.
     */
    private void initialInjector() {
        DaggerProductFilterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .categoryModule(new CategoryModule())
                .productFilterModule(new ProductFilterModule())
                .build()
                .inject(this);
    }


    /**
     * Wires every control once; the currency request is fired first so the price unit can arrive
     * while the filter and product requests are pending.
     */
    private void initEvent() {
        getDataDollect();
        // Setting any click listener makes the view clickable, so taps on this strip are consumed
        // here instead of reaching views beneath it.
        viewDataBinding.viewFilter.lineTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewDataBinding.viewFilter.ivFilterClose.setOnClickListener(v -> {
            viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
        });
        //设置bar的最大值
        viewDataBinding.viewFilter.barPrice.setMaxValue(maxPrice);
        //设置最小值
        viewDataBinding.viewFilter.barPrice.setMinValue(0);
        viewDataBinding.viewFilter.barPrice.setCallBack(new CustomCall01());
        // Pull-to-refresh reuses the current request filter as-is, resetting only the page offset.
        viewDataBinding.srl.setOnRefreshListener(() -> refreshByFilter(filter));
        viewDataBinding.includeToolbar.ibBack.setOnClickListener(v -> {
            finish();
        });
        viewDataBinding.includeToolbar.ibBag.setVisibility(View.VISIBLE);
        // The cart badge shows the session count read once at setup; it is not updated while this
        // screen is open.
        viewDataBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);
        viewDataBinding.includeToolbar.ibBag.setOnClickListener(v -> {
            startActivity(new Intent(this, ShoppingCartActivity.class));
        });

        //重置
        viewDataBinding.viewFilter.tvClear.setOnClickListener(v -> {
            // Reachable only while the drawer is visible, which llRefine allows only once mFilter
            // is set. Clearing selectionEntity also empties selection lists that createFilter
            // placed in filter by reference. No new request is sent until the user applies or
            // refreshes.
            filter.filterItems.clear();
            for (int i = 0; i < mFilter.filterItems.size(); i++) {
                mFilter.filterItems.get(i).selectionEntity.clear();
            }
            viewDrawerFilterAdapter.notifyDataSetChanged();
            viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
        });
        //筛选确定
        viewDataBinding.viewFilter.tvApply.setOnClickListener(v -> {

            // Rebuild first so the request carries the drawer's current selections and slider
            // range; refreshing before this would resend the old filter.
            createFilter();
            viewDataBinding.viewFilter.getRoot().setVisibility(View.GONE);
            refreshByFilter(filter);
            hintKbTwo();
        });

        viewDataBinding.linerSearch.setOnClickListener(v -> {
            startActivity(new Intent(this, SearchActivity.class));
        });
        viewDataBinding.viewFilter.cbSorter.setOnClickListener(v -> {
            // Only updates filter.sorter, without reloading; the new sort applies on the next
            // refresh. When unchecked, or when there is no oversea session, it falls back to the
            // sort chosen in the popup via sortPosition.
            if (filter == null) {
                createFilter();
            }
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
        });
        // The drawer opens only after filter() has delivered a definition; before that the tap
        // does nothing.
        viewDataBinding.llRefine.setOnClickListener(v -> {
            if (mFilter == null) {
                return;
            }
            viewDataBinding.viewFilter.getRoot().setVisibility(View.VISIBLE);
        });
        viewDataBinding.llSort.setOnClickListener(v -> {
            showSortList();
        });
        viewDataBinding.rcvProduct.addOnScrollListener(new ScrollListener());
    }

    /**
     * Replaces filter with a fresh object, so any sorter set earlier is dropped. Only fields with
     * at least one selection are copied, and their selections list is the same object as mFilter's
     * selectionEntity, not a copy. Prices come from the slider: releasing it at 10 and 80 gives
     * startPrice "10" and endPrice "80".
     */
    private void createFilter() {
        filter = new FilterEntity();
        filter.productCategoryIds = getIntent().getStringExtra("id");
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
        // categoryId takes whatever id holds now; after initData that is "promotion-products",
        // while productCategoryIds keeps the intent's id.
        filter.categoryId = id;//传入分类id
        filter.startPrice = String.valueOf(minMoney);
        filter.endPrice = String.valueOf(maxMoney);
    }


    /**
     * Fetches the currency settings, capitalises the first letter of the "unit" string and writes
     * it into both price captions and the range labels. It stores it in unit, which filter()
     * checks before applying the server's maximum price. Failures and responses without "unit"
     * leave unit empty.
     */
    public void getDataDollect() {
        Call<BaseResponse> call = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).getCurrencry();
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.body() != null) {
                    if (response.body().success) {
                        if (response.body().result.toString() == null) {
                            return;
                        }
                        try {
                            // result is re-parsed from its string form; a JSONException, for
                            // example from a missing "unit" key, is only printed, and the labels
                            // keep their previous text.
                            JSONObject jsonObject = new JSONObject(response.body().result.toString());
                            viewDataBinding.viewFilter.tvPrice01.setText(UIUitls.toUpperCaseFirstOne(jsonObject.getString("unit")));
                            viewDataBinding.viewFilter.tvPrice02.setText(UIUitls.toUpperCaseFirstOne(jsonObject.getString("unit")));
                            unit = UIUitls.toUpperCaseFirstOne(jsonObject.getString("unit"));
                            viewDataBinding.viewFilter.tvPerceV1.setText(unit + "0");
                            viewDataBinding.viewFilter.tvPerceV2.setText(unit + maxPrice);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Slider callback: saves the released range for the next createFilter and shows it with the
     * currency unit.
     */
    private class CustomCall01 implements DoubleHeadedDragonBar.DhdBarCallBack {
        //当松开控件时会把最小值和最大值传给你，用来保存
        @Override
        public void onEndTouch(float min, float max) {
            // Float positions are truncated toward zero, so releasing at 12.9 and 87.4 stores 12
            // and 87.
            minMoney = (int) min;
            maxMoney = (int) max;
            viewDataBinding.viewFilter.tvPerceV1.setText(unit + minMoney);
            viewDataBinding.viewFilter.tvPerceV2.setText(unit + maxMoney);
        }

        //分别描述minValue和maxValue应该是什么样的文字
        @Override
        public String getMinMaxString(int minValue, int maxValue) {
            // Builds the slider's own range text, for example 12 and 87 give "12~87"; the log line
            // is emitted on every call.
            Log.e("getMinMaxString", minValue + "~" + maxValue);
            return minValue + "~" + maxValue;
        }
    }

    /**
     * Opens a drop-down list of the product_sorter strings under the sort bar. Choosing an entry
     * sets the sorter, remembers the index, dismisses the popup and reloads from the first page.
     * The index-to-sorter mapping must stay in step with the string array and with the checkbox
     * handler.
     */
    private void showSortList() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.sortby_popowindows, null);
        // The last argument makes the popup focusable, so it takes key and outside-touch events
        // while shown.
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        List<String> lst = Arrays.asList(getResources().getStringArray(R.array.product_sorter));
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(lst);
        if (filter == null) {
            createFilter();
        }
        ListView lv_sortby = contentView.findViewById(com.geeko.bellewholesale.R.id.list_sortby);
        LinearLayout liner_01 = contentView.findViewById(com.geeko.bellewholesale.R.id.liner_01);
        lv_sortby.setAdapter(adapter);
        lv_sortby.setDividerHeight(0);
        // Positions above 4 match no case and keep the previous sorter, but sortPosition is still
        // updated.
        lv_sortby.setOnItemClickListener((parent, view, position, id) -> {
            if (filter == null) {
                createFilter();
            }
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
            // Stored so the next popup pre-selects this entry and the sorter checkbox can fall
            // back to it.
            sortPosition = position;
            // 菜单弹出时，点击菜单项外时，对话框消失
            liner_01.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (window != null && window.isShowing()) {
                        window.dismiss();
                    }
                    return false;
                }
            });
            adapter.setSelect(sortPosition);
            window.dismiss();

            refreshByFilter(filter);
        });
        window.setTouchable(true);

        // Returning false lets every touch go on to the popup's normal handling.
        window.setTouchInterceptor((v, event) -> false);
        window.showAsDropDown(viewDataBinding.llSort);
        adapter.setSelect(sortPosition);
    }

    /**
     * Restarts paging at offset 0 with isLoadMore false, so products() replaces the list instead
     * of appending.
     */
    private void refreshByFilter(FilterEntity filter) {
        skip = 0;
        presenter.productWithFilter(filter, skip, false, id);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // This flag blocks more load-more calls until products() clears it.
        isLoading = true;
        // Uses the running skip, so the next page starts after the products already shown.
        presenter.productWithFilter(filter, skip, true, id);
    }

    @Override
    public void showLoading() {
        // Drives the swipe-refresh spinner; ScrollListener also reads this state to avoid starting
        // a load-more during a refresh.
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
    public void showError(String message) {

    }

    /**
     * Receives each page. The adapter and its listeners are created once, on the first result. A
     * refresh replaces the list and scrolls to the top, while a load-more appends in place. A
     * non-empty page advances skip and re-enables loading; an empty load-more marks the end.
     */
    @Override
    public void products(List<ProductEntity> products, boolean isLoadMore) {
        // The layout manager is created together with the adapter, so ScrollListener relies on at
        // least one products() call having happened before scrolling.
        if (mAdapter == null) {
            mAdapter = new ProductCollectionAdapter();
            layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(viewDataBinding.rcvProduct, mAdapter);
            mAdapter.setOnButtonClickListener(new ProductCollectionAdapter.OnButtonClickListener() {
                @Override
                public void onBuy(@NotNull ProductEntity productEntity, int position) {
                    showIndicator();

                    // Buy flow: fetch the product detail, show the variant sheet, post the chosen
                    // variant and quantity to the cart, then open the cart on success. The
                    // progress indicator is hidden on both success and failure of the detail
                    // request.
                    Call<BaseResponse<ProductDetailEntity>> call = ApiConnection.getNoRxjavaInstance(PromotionProductsActivity.this).createApi(AppApi.class).productDetail2(productEntity.id, null);
                    call.enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                            hideIndicator();
                            if (response.isSuccessful() && response.body() != null && response.body().success) {
                                ProductDetailEntity detailEntity = response.body().result;
                                EditVariantOutFitsBottomSheet sheet = EditVariantOutFitsBottomSheet.editProduct(detailEntity);
                                getSupportFragmentManager().beginTransaction().add(sheet, "edit").commitAllowingStateLoss();
                                // Runs once the user confirms a variant; the choice is also stored
                                // on the list item as variantSlelect.
                                sheet.setOnEditVariantListener((selectVariant, quantity) -> {

                                    ShopthisOutfitModule shopthisOutfitModule = new ShopthisOutfitModule();
                                    productEntity.variantSlelect = selectVariant;
                                    List<ShopthisOutfitModule> mOutfitsBean = new ArrayList<>();
                                    shopthisOutfitModule.variantId = selectVariant.id;
                                    shopthisOutfitModule.quantity = quantity;
                                    mOutfitsBean.add(shopthisOutfitModule);
                                    // The body is a one-element JSON array of {variantId,
                                    // quantity}, serialised from mOutfitsBean.
                                    RequestBody requestBodyAdd = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JsonSerializerUtil().serialize(mOutfitsBean));
                                    ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class).addProductsAll(requestBodyAdd).enqueue(new Callback<BaseResponse>() {
                                        @Override
                                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                            Log.e("tag", call.toString());
                                            if (response.isSuccessful() && response.body() != null && response.body().success) {
                                                startActivity(new Intent(PromotionProductsActivity.this, ShoppingCartActivity.class));
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                                            Log.e("tag", call.toString());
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
                public void onLike(int position, String productId, boolean like) {
                    presenter.likeProduct(position, productId, like);
                }

                @Override
                public void onLogin() {
                    // The login screen depends on the app's package name, so one activity serves
                    // more than one build.
                    if (getPackageName().equals("com.geeko.ivrose")) {
                        startActivity(new Intent(PromotionProductsActivity.this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(PromotionProductsActivity.this, LoginBtfeelActivity.class));
                    }
                }
            });
        }

        // Collection metadata and the click event are re-sent on every page, not only on the first
        // one.
        mAdapter.setCollectionID(getIntent().getStringExtra("id"));
        mAdapter.setCollectionString("NewArrival");
        AmazonEventNameUtils.EVENTS_CLICK_ENENT(getIntent().getStringExtra("id"), "NewIn");
        // An empty refresh clears the list; an empty load-more keeps the current items and marks
        // the footer as finished.
        if (products == null || products.isEmpty()) {
            if (!isLoadMore) {
                mAdapter.setProducts(new ArrayList<>());
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.setFooterStatus(2);
            }
            isLoading = false;
        } else {
            // The cast on a refresh requires getLstInfoList to return an ArrayList, or a
            // ClassCastException is thrown.
            List<ProductEntity> proList = ProductListViewItem.getLstInfoList(this, products);
            if (!isLoadMore) {
                mAdapter.setProducts((ArrayList<ProductEntity>) proList);
                mAdapter.notifyDataSetChanged();
                layoutManager.scrollToPosition(0);
            } else {
                // Appends to the adapter's own list and notifies only the new range: with 25 old
                // items and 25 new ones, rows 25 to 49 are inserted.
                ArrayList<ProductEntity> oldProducts = mAdapter.getProducts();
                int oldLength = oldProducts.size();
                if (!proList.isEmpty()) {
                    oldProducts.addAll(proList);
                    mAdapter.setProducts(oldProducts);
                    mAdapter.notifyItemRangeInserted(oldLength, proList.size());
                }
            }
            // 页脚状态：1 可加载更多，2 加载结束
            if (!proList.isEmpty()) {
                skip += proList.size();
                mAdapter.setFooterStatus(1);
            } else {
                mAdapter.setFooterStatus(2);
            }
            hideLoading();
            isLoading = false;
        }
    }

    @Override
    public void productsGals(List<PruductsGalsModule> pruductsGals, boolean reset) {

    }

    /**
     * Receives the filter definition. A null result hides the filter bar and locks the drawer
     * closed. Otherwise it applies the maximum price, drops fields not marked for display, labels
     * the first two fields and binds them to the drawer list. The price update needs unit from
     * getDataDollect; if the currency reply comes later, maxPrice stays 100 and maxMoney stays 0.
     */
    @Override
    public void filter(FilterEntity filter) {
        if (filter == null) {
            viewDataBinding.llFilter.setVisibility(View.GONE);
            viewDataBinding.dlFilter.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            return;
        }
        // A server maximum of 0 falls back to 100; maxMoney is reset to the full range, so the
        // next createFilter sends endPrice equal to maxPrice.
        if (!TextUtils.isEmpty(unit)) {
            maxPrice = filter.getMaxPrice() != 0 ? filter.getMaxPrice() : 100;
            maxMoney = maxPrice;
            viewDataBinding.viewFilter.barPrice.setMaxValue(maxPrice);
            viewDataBinding.viewFilter.tvPerceV2.setText(unit + maxPrice);
        }
        mFilter = filter;
        // Hidden fields are pruned only when there are at least two. The i-- keeps the index on
        // the element that slid into the removed slot: for [A shown, B hidden, C hidden], B is
        // removed at i=1, then C is checked at i=1 and removed, leaving [A].
        if(mFilter.filterItems.size()>= 2){
            for (int i = 0; i < mFilter.filterItems.size(); i++) {
                if (!mFilter.filterItems.get(i).isDisplay) {
                    mFilter.filterItems.remove(i);
                    i--;
                }
            }
            // Checked again because pruning can leave fewer than two fields, which would make
            // get(1) fail.
            if (mFilter.filterItems.size() >= 2) {
                viewDataBinding.tv01.setText(UIUitls.toUpperCaseFirstOne(mFilter.filterItems.get(0).fieldName));
                viewDataBinding.tv02.setText(UIUitls.toUpperCaseFirstOne(mFilter.filterItems.get(1).fieldName));
            }
        }

        // A new drawer adapter is built on each call and holds mFilter.filterItems itself, so
        // drawer selections land in the same objects that createFilter reads.
        viewDrawerFilterAdapter = new ViewDrawerFilterAdapter();
        viewDataBinding.viewFilter.rcvFilter.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.viewFilter.rcvFilter.setAdapter(viewDrawerFilterAdapter);
        viewDrawerFilterAdapter.setProductEntities(mFilter.filterItems);
    }

    /**
     * Redraws one row, for example after a like; mAdapter must already exist from a products()
     * call.
     */
    @Override
    public void refreshItem(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void refreshItem(List<SortMoudle> sortMoudles) {

    }

    /**
     * Success offers a snackbar action that opens the wish list; failure shows only a plain
     * message.
     */
    @Override
    public void likeProduct(boolean isSuccess) {
        if (isSuccess) {
            View.OnClickListener action = v -> {
                startActivity(new Intent(context(), WishListActivity.class));
            };
            showSnackBar(getString(R.string.snack_add_wishlist), getString(R.string.snack_go_to_wishlist), action, null);
        } else {
            showSnackBar(getString(R.string.remove_wishlist));
        }
    }

    @Override
    public ProductExclusivePresenter getPresenter() {
        return presenter;
    }

    /**
     * Starts a load-more when the user scrolls down to the row just past the last product, unless
     * a refresh or another load is running.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Sized once to the span count, because findLastVisibleItemPositions fills one slot
            // per span.
            if (last == null) {
                last = new int[layoutManager.getSpanCount()];
            }
            last = layoutManager.findLastVisibleItemPositions(last);
            // Sorting puts the largest position last: with two spans reporting [25, 24], lastPos
            // is 25.
            Arrays.sort(last);
            int lastPos = last[last.length - 1];
            // Only downward scrolls count. lastPos equals the product count only at the row after
            // the last product, for example 25 with 25 products.
            if (dy > 0 && lastPos == mAdapter.getProducts().size() && !viewDataBinding.srl.isRefreshing() && !isLoading) {
                //不足25条数据则显示为加载结束（页脚状态：0 加载中，2 加载结束）
                mAdapter.setFooterStatus(0);
                // The check uses the total shown, not the last page size: with 20 products the
                // footer shows the end without a request, with 25 it loads the next page.
                if (mAdapter.getProducts().size() < 25) {
                    mAdapter.setFooterStatus(2);
                } else {
                    loadMore();
                }
            }
        }
    }

    /**
     * Hides the soft keyboard for the focused view, if there is one with a window token, after the
     * filter is applied.
     */
    private void hintKbTwo() {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * On a finger-down outside a focused EditText, hides the keyboard before normal dispatch.
     * Other actions go to the window first and then to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // Finger-down events still go through the normal activity dispatch, so the tap reaches
            // its target after the keyboard is hidden.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its on-screen box; any
     * other view, including null, returns false.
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
            // The bounds are exclusive: for a field at left 100 with width 200, a touch at x 300
            // counts as outside and hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
