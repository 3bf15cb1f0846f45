/*
 * Runs a home tab made of a module list and a paged product grid under a row of category tabs. The
 * first lazyLoad calls getData, which fetches shop modules, fills the upper list and takes the tab
 * categories from them; updateMenuView then builds one tab per category and calls refresh to load
 * the first 24 products. Pull-to-refresh and tab selection restart paging from skip 0, load-more
 * asks for the next page at the current skip, and ObservableProductEntity either replaces or
 * appends the page and advances skip. Once scrolling stops, a short one-shot timer reports the
 * visible products, and any new scroll cancels it. Toolbar buttons open search, wishlist, cart and
 * notifications, the like toggles update the shared session's wishlist ids, and buyNow adds a
 * chosen variant to the cart.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.TypefaceCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentNewBinding;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.ProductListViewItem;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.NotificationActivity;
import com.dalvitro.dalvitro.view.activity.SearchActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.activity.WishListActivity;
import com.dalvitro.dalvitro.view.adapter.ProductListV2Adapter;
import com.dalvitro.dalvitro.view.adapter.ShopFragmentAdapter;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.Shopv2Module;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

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
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewFragment extends RxFragment<Object> {


    private FragmentNewBinding mBinding;
    /**
     * Category tabs taken from the last type 27 module that has categories. It stays null until
     * getData succeeds, and refresh and loadMoreData do nothing while it is null. getData only
     * sets it to a non-empty list, so index 0 always exists once it is set.
     */
    private ArrayList<Shopv2Module.ResultBean.ShopViewBean.categoriesModule> menus;
    private ShopFragmentAdapter shopFragmentAdapter;

    /**
     * Offset of the next page to request. refresh resets it to 0, and each non-empty page adds its
     * size: two full pages of 24 leave it at 48.
     */
    int skip = 0;
    private ProductListV2Adapter productListAdapter;
    /**
     * Holds the latest exposure timer from setTimeLong. It is disposed when scrolling starts again
     * or after the report is sent.
     */
    public Disposable subscribe;

    /**
     * Index into menus of the selected tab. onTabSelected sets it, and refresh resets it to 0 when
     * the index no longer fits menus.
     */
    public int selectPostion = 0;

    private StaggeredGridLayoutManager layoutManager;
    /**
     * Reused buffer holding the last visible position of each span. It is sized from the span
     * count on the first scroll.
     */
    private int[] last;
    /**
     * Becomes true once a page comes back short (fewer than 24 items). After that, every scroll
     * sets the footer to status 1. refresh clears it.
     */
    private boolean loadMore = false;
    /**
     * Makes lazyLoad do its work only once per fragment instance, so initData and getData are not
     * repeated.
     */
    private boolean hasLoadOnce;
    private String currentMenuId;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentNewBinding.inflate(inflater, container, false);
        // initView needs mBinding, so it can only run after inflation.
        initView();
        return mBinding.getRoot();
    }

    @Override
    protected void lazyLoad() {
        if (hasLoadOnce) {
            return;
        }
        hasLoadOnce = true;
        initData();
        getData();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Fills appApi from the activity's component. refresh and loadMoreData call appApi, so
        // injection has to happen before they run.
        getComponent(MainActivityComponent.class).inject(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Inject
    AppApi appApi;

    public void initView() {
        // The check stops a re-created view from registering twice, which the event bus rejects
        // with an exception. onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The shop adapter starts with the current shopViewBeans list, and getData later hands it
        // a new list through setData.
        shopFragmentAdapter = new ShopFragmentAdapter(shopViewBeans);
        mBinding.rcvShop.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rcvShop.setAdapter(shopFragmentAdapter);
        if (productListAdapter == null) {
            productListAdapter = new ProductListV2Adapter();
            // The helper returns the staggered layout manager that ListScrollListener queries for
            // the visible position of each span.
            layoutManager = RecyclerViewHelper.StaggeredLayoutHightDisplay(mBinding.rcvProductList, productListAdapter);
            mBinding.rcvProductList.addOnScrollListener(new ListScrollListener());
            mBinding.srl.setOnRefreshListener(() -> refresh());
            mBinding.rcvProductList.setOnLoadMoreListener(() -> loadMoreData());
        }
        // Buy buttons in the shop modules go to buyNow. Tab ids reported by that adapter are
        // ignored.
        shopFragmentAdapter.onButtonListener = new ShopFragmentAdapter.OnButtonListener() {

            @Override
            public void onBuy(ProductEntity productEntity) {
                buyNow(productEntity);
            }

            @Override
            public void setTabSelectId(String tabId) {

            }
        };
        mBinding.includeToolbar.ibSearch.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The adapter reports the new like state, and the matching API call updates the session's
        // wishlist ids only on success.
        productListAdapter.setOnLikeClickListener(new ProductListV2Adapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position, String id, boolean isLike) {
                if (isLike) {
                    likeProduct(id);
                } else {
                    unLikeProduct(id);
                }
            }
        });
        mBinding.includeToolbar.ivLike.setOnClickListener(v -> {
            // The wishlist needs a session. Without one, the host app's package name decides which
            // of the two login screens opens.
            if (!BaseApplication.mSession.hasLogin()) {
                if (getActivity().getPackageName().equals("com.example.storeapp")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginBtfeelActivity.class));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            } else {
                getContext().startActivity(new Intent(getContext(), WishListActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        mBinding.includeToolbar.ibBag.setOnClickListener(v -> {
                    startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
        );

        // Notifications also need login. Click tracking runs in every case here, whether a login
        // screen or the notification screen opens.
        mBinding.includeToolbar.notificationView.setOnClickListener(v -> {

            if (!BaseApplication.mSession.hasLogin()) {
                if (getActivity().getPackageName().equals("com.example.storeapp")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginBtfeelActivity.class));
                }
            } else {
                getActivity().startActivity(new Intent(getActivity(), NotificationActivity.class));
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both badges are capped at 99: a count of 150 shows 99, and counts up to 99 show as they
        // are. They are re-read from the session on every resume.
        if (BaseApplication.mSession.noReadNotificationCount > 99) {
            mBinding.includeToolbar.notificationView.setNotificationNum(99);
        } else {
            mBinding.includeToolbar.notificationView.setNotificationNum(BaseApplication.mSession.noReadNotificationCount);
        }
        if (BaseApplication.mSession.shoppingCartItemCount > 99) {
            mBinding.includeToolbar.ibBag.setNotificationNum(99);
        } else {
            mBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("WrongConstant")
    public void onCurrencyChanged(MessageEvent event) {
        event.message.equals("change_currency");

    }

    public void initData() {
    }

    public void refresh() {
        // Reloads the first page for the selected tab. It clears the end-of-list flag, stops the
        // refresh spinner right away and resets skip to 0, so the page replaces the list (isFlag
        // false).
        loadMore = false;
        mBinding.srl.setRefreshing(false);
        skip = 0;
        FilterEntity filterEntity;
        Observable<BaseResponse<List<ProductEntity>>> observable;
        try {
            // Does nothing before getData has supplied menus.
            if (menus != null) {
                // An out-of-range selectPostion makes get throw, and the catch retries with index
                // 0. For example, with 3 tabs and selectPostion 5, tab 0 is loaded.
                String id = menus.get(selectPostion).id;
                filterEntity = new FilterEntity();
                filterEntity.categoryId = id;
                // The page size of 24 is the same number ObservableProductEntity uses to detect a
                // short last page.
                observable = appApi.collectionNewIn(skip, 24, filterEntity);
                execute(new ObservableProductEntity(false), observable);
            }
        } catch (Exception e) {
            // Selected position no longer valid: fall back to the first menu
            selectPostion = 0;
            if (menus != null) {
                String id = menus.get(selectPostion).id;
                filterEntity = new FilterEntity();
                filterEntity.categoryId = id;
                observable = appApi.collectionNewIn(skip, 24, filterEntity);
                execute(new ObservableProductEntity(false), observable);
            }
        }
    }


    /**
     * 加载更多
     */
    public void loadMoreData() {
        String menuId;
        // Asks for the page at the current skip for the selected category, or for the first
        // category when selectPostion is out of range. The result is appended (isFlag true).
        if (menus != null) {
            if (selectPostion < menus.size()) {
                menuId = menus.get(selectPostion).id;
            } else {
                menuId = menus.get(0).id;
            }
            String id = menuId;
            FilterEntity filterEntity = new FilterEntity();
            filterEntity.categoryId = id;
            Observable<BaseResponse<List<ProductEntity>>> observable = appApi.collectionNewIn(skip, 24, filterEntity);
            execute(new ObservableProductEntity(true), observable);
        }
    }

    /**
     * Handles one product page. isFlag false replaces the adapter data (first page), and true
     * appends it (load more). Paging state is updated afterwards.
     */
    private class ObservableProductEntity extends BaseObserver<List<ProductEntity>> {
        boolean isFlag = false;

        public ObservableProductEntity(boolean isFlag) {
            this.isFlag = isFlag;
        }

        @Override
        protected void onHandleSuccess(List<ProductEntity> productEntities) {

            if (productEntities != null) {
                // Null pages skip the conversion and reach the adapter as null.
                productEntities = ProductListViewItem.getLstInfoList(getActivity(), productEntities);
            }
            if (!isFlag) {
                productListAdapter.setData(productEntities);
                productListAdapter.notifyDataSetChanged();
            } else {
                productListAdapter.addMoreData(productEntities);
            }


            // Ends the list's load-more state whether or not any items arrived.
            mBinding.rcvProductList.stopLoadMore();

            productListAdapter.setMenuId("New");

            // A null, empty or short page marks the end of the list. A page of 24 lets paging go
            // on, while a page of 10 sets footer status 1 and loadMore.
            if (productEntities == null || productEntities.size() == 0 || productEntities.size() < 24) {
                productListAdapter.setFooterStatus(1);
                loadMore = true;
            }
            // skip only grows by the number of items actually received: skip 24 plus a page of 10
            // gives 34.
            if (productEntities != null && productEntities.size() > 0) {
                skip += productEntities.size();
            }
            // Reports the total number of items now shown in the list.
            if (productListAdapter != null && productListAdapter.getData() != null)
                AmazonEventNameUtils.productListRefreshFilter(productListAdapter.getData().size(), "New", "indexhome");
        }
    }

    // Seconds to wait after scrolling stops before reporting list exposure
    public int adsTime = 0;

    public void setTimeLong(int lastVisibleItemPosition) {
        // With adsTime at 1, the first tick only counts down and the second tick sends the report,
        // so the report comes about two seconds after scrolling stops. The timer is then disposed.
        // Ticks are observed on the main thread, where the adapter data is read.
        adsTime = 1;
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (adsTime > 0) {
                            adsTime--;
                        } else {
                            if (subscribe != null) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("column", "new");
                                jsonObject.put("page_sort", "home");
                                // Passes the current list, the last visible position captured when
                                // scrolling stopped, and fixed column and page tags.
                                AmazonEventNameUtils.AddListItemProductListExposureV1(productListAdapter.getData(), lastVisibleItemPosition, null, jsonObject);
                                subscribe.dispose();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error only stops the timer, and no report is sent.
                        if (subscribe != null)
                            subscribe.dispose();
                    }
                });
    }


    /**
     * Tracks the furthest visible item and drives the exposure timer: the idle state starts a
     * timer, and any other state cancels the pending one.
     */
    private class ListScrollListener extends RecyclerView.OnScrollListener {
        int lastVisibleItemPosition = 0;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (last == null) {
                last = new int[layoutManager.getSpanCount()];
            }
            // Each span reports its own last visible position. Sorting and taking the final entry
            // gives the largest, so spans at 13 and 14 give 14.
            layoutManager.findLastVisibleItemPositions(last);
            Arrays.sort(last);
            lastVisibleItemPosition = last[last.length - 1];
            // Once the end is reached, each scroll keeps the footer at status 1.
            if (loadMore) {
                if (productListAdapter != null)
                    productListAdapter.setFooterStatus(1);
            }
        }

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
     * Modules shown by shopFragmentAdapter. getData empties this list, then replaces it with the
     * parsed one.
     */
    public List<Shopv2Module.ResultBean.ShopViewBean> shopViewBeans = new ArrayList<>();

    /**
     * 请求数据
     */
    public void getData() {
        // Loads the shop layout through its own API instance rather than the injected appApi. A
        // failure is ignored, and nothing is shown.
        ApiConnection.getInstance(getActivity()).createApi(AppApi.class).shopV2MessageCode("M1388").enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    // The list is emptied before the null check below, so a response with no shop
                    // view still empties the old list.
                    shopViewBeans.clear();
                    Gson gson = new Gson();
                    // The untyped result is turned into JSON and parsed back to get a typed
                    // ResultBean.
                    Shopv2Module.ResultBean result1 = gson.fromJson(gson.toJson(response.body().result), Shopv2Module.ResultBean.class);
                    // Returns before menus is touched, so no tabs are built in this case.
                    if (result1 == null || result1.getShopView() == null) return;
                    shopViewBeans = result1.getShopView();
                    shopFragmentAdapter.setData(shopViewBeans);
                    for (Shopv2Module.ResultBean.ShopViewBean shopViewBean : shopViewBeans) {
                        // Type 27 modules with at least one category supply the tab menu. Each
                        // match replaces menus, so the last match decides menus; the tabs are
                        // built once, after the loop.
                        if (shopViewBean.getType() == 27 && shopViewBean.categories != null && shopViewBean.categories.size() > 0) {
                            menus = shopViewBean.categories;
                        }
                    }
                    // Tabs are rebuilt only when menus is set. menus is never reset here, so a
                    // response with no category module keeps the earlier categories.
                    if (menus != null) {
                        updateMenuView();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });

    }

    public void updateMenuView() {
        // currentMenuId is set to the first category. Nothing else in this class reads it.
        currentMenuId = menus.get(0).id;
        try {
            // Clearing the listeners first means that removing and re-adding tabs, which reselects
            // the first tab, does not trigger an extra refresh. The listener is attached only
            // after the single refresh below.
            mBinding.tabProduct.clearOnTabSelectedListeners();
            mBinding.tabProduct.removeAllTabs();
            for (int i = 0; i < menus.size(); i++) {
                TabLayout.Tab tab = mBinding.tabProduct.newTab();
                tab.setCustomView(getTabView(i));//添加自定义的布局
                mBinding.tabProduct.addTab(tab);
            }
            refresh();
            mBinding.tabProduct.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                @SensorsDataInstrumented
                public void onTabSelected(TabLayout.Tab tab) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        TextView tab_title = view.findViewById(R.id.tv_tab_title);
                        //选择Tab

                        if (menus != null) {
                            // A tab's position equals its menus index, because tabs are added in
                            // menus order. refresh then restarts paging at skip 0 for that
                            // category.
                            selectPostion = tab.getPosition();
                            refresh();
                        }
                        // Selected and unselected titles use the same colour, so only the typeface
                        // and the fake bold mark the selection.
                        tab_title.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
                        tab_title.getPaint().setFakeBoldText(true);

                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View view = tab.getCustomView();
                    if (view != null) {

                        TextView tv_tab_title = view.findViewById(R.id.tv_tab_title);
                        tv_tab_title.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
                        // An unselected title goes back to the book font with fake bold turned
                        // off.
                        Typeface typeface = TypefaceCompat.createFromResourcesFontFile(getActivity(),
                                getActivity().getResources(),
                                R.font.futura_book_font,
                                "",
                                Typeface.NORMAL);
                        tv_tab_title.setTypeface(typeface);
                        tv_tab_title.getPaint().setFakeBoldText(false);

                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        } catch (Exception e) {
        }
    }

    //显示tab
    View getTabView(int i) {
        // Index 0 starts in the selected style, to match the first tab that TabLayout selects.
        // Every other index uses the unselected style.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_tab, null);
        TextView tv_tab_title = view.findViewById(R.id.tv_tab_title);
        if (i == 0) {
            tv_tab_title.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
            tv_tab_title.getPaint().setFakeBoldText(true);
        } else {
            tv_tab_title.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
            Typeface typeface = TypefaceCompat.createFromResourcesFontFile(getActivity(),
                    getActivity().getResources(),
                    R.font.futura_book_font,
                    "",
                    Typeface.NORMAL);
            tv_tab_title.setTypeface(typeface);
            tv_tab_title.getPaint().setFakeBoldText(false);

        }
        // The title comes from menus, so i must be less than menus.size().
        tv_tab_title.setText(menus.get(i).title);
        TextView tv_tag = view.findViewById(R.id.tv_tag);
        ImageView iv_tag = view.findViewById(R.id.iv_tag);

        return view;
    }


    /**
     * 点击购买
     *
     * @param productEntity
     */
    public void buyNow(ProductEntity productEntity) {

        // Fetches the product's details and opens a variant sheet. When the user picks a variant
        // and a quantity, that one item is added to the cart, and the cart opens on success. Both
        // detail callbacks hide the loading indicator shown here.
        showLoading();
        ApiConnection.getNoRxjavaInstance(getActivity())
                .createApi(AppApi.class)
                .productDetail2(productEntity.id, null).enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                hideLoading();
                // A failed HTTP status, an empty body or an unsuccessful body ends the flow
                // quietly, with no sheet.
                if (!response.isSuccessful() || response.body() == null || !response.body().success)
                    return;
                EditVariantOutFitsBottomSheet editVariantBottomSheet = EditVariantOutFitsBottomSheet.editProduct(response.body().result);
                // The sheet is added only while an activity is attached. commitAllowingStateLoss
                // lets the add go through even after the activity's state has been saved.
                if ((getActivity() != null) && (getActivity().getSupportFragmentManager() != null) && (getActivity().getSupportFragmentManager().beginTransaction() != null)) {
                    getActivity().getSupportFragmentManager().beginTransaction().add(editVariantBottomSheet, "edit").commitAllowingStateLoss();
                    editVariantBottomSheet.setOnEditVariantListener((variantSlelect, number) -> {
                        ShopthisOutfitModule productNoREntity = new ShopthisOutfitModule();
                        // Stores the chosen variant on the ProductEntity passed in, so the
                        // caller's object keeps the selection.
                        productEntity.variantSlelect = variantSlelect;
                        List<ShopthisOutfitModule> products = new ArrayList<>();
                        productNoREntity.variantId = variantSlelect.id;
                        productNoREntity.quantity = number;
                        products.add(productNoREntity);
                        // The request body is a JSON array with a single entry holding variantId
                        // and quantity.
                        String json = new JsonSerializerUtil().serialize(products);
                        RequestBody requestBody = RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8")
                                , json);
                        ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class).addProductsAll(requestBody).enqueue(new Callback<BaseResponse>() {
                            @Override
                            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                Log.e("tag", call.toString());
                                if (!response.isSuccessful() || response.body() == null || !response.body().success)
                                    return;
                                // The cart screen opens only after the add succeeds. A failure
                                // does nothing.
                                startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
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
                hideLoading();

            }
        });


    }

    public void showLoading() {
        // Casts the host to BaseActivity, so any activity that hosts this fragment must extend it.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showIndicator();
        }
    }

    public void hideLoading() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideIndicator();

        }
    }


    public void likeProduct(String id) {
        ApiConnection.getInstance(BaseApplication.getContext()).
                createApi(AppApi.class).likeProductEdit(id).enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                // Runs only on a successful response. It adds the id to allWannalistIds if
                // missing.
                if (!response.isSuccessful() || response.body() == null || !response.body().success)
                    return;
                if (!BaseApplication.mSession.allWannalistIds.contains(id)) {
                    BaseApplication.mSession.allWannalistIds.add(id);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {

            }
        });
    }

    public void unLikeProduct(String id) {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).unlikeProductEdit(id).enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                // Like likeProduct, this acts only on success; it removes the id.
                if (!response.isSuccessful() || response.body() == null || !response.body().success)
                    return;
                if (BaseApplication.mSession.allWannalistIds.contains(id)) {
                    BaseApplication.mSession.allWannalistIds.remove(id);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView. It runs when the fragment is destroyed, not when
        // its view is, so the subscription survives the view being re-created.
        EventBus.getDefault().unregister(this);
    }
}
