/*
 * Shows a home page for one menu: shop views from a layout request, either in one list or under
 * menu tabs, plus a staggered product grid paged 24 items at a time. setDataAll runs the first
 * load: onDrawView sets up the views, then the layout, oversea info, banners and collections are
 * requested. When the layout holds a type 18 view the menus are fetched and turned into tabs, and
 * picking a tab or pulling to refresh reloads the grid through refresh. refresh, loadMoreData and
 * the product subscriber share skip and selectPostion for paging, and a scroll listener reports
 * the products in view once scrolling rests. A sticky currency event redraws and reloads the page.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.annotation.SuppressLint;
import android.app.FragmentTransaction;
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
import androidx.collection.ArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentHomeBinding;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.mapper.ConstantsMapper;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.CacheUtils;
import com.dalvitro.dalvitro.utils.ProductListViewItem;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.adapter.ProductListAdapter;
import com.dalvitro.dalvitro.view.adapter.ShopFragmentAdapter;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.dalvitro.view.customview.PromotionDialog;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.dalvitro.data.utils.ACache;
import com.garrivan.domain.entity.BannerEntity;
import com.garrivan.domain.entity.CollectionEntity;
import com.garrivan.domain.entity.DeskPromotion;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.MenuEntity;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.NormalDictionary;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.Shopv2Module;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.DefaultObserver;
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

/**
 * 首页主页
 */
public class HomeFragment extends RxFragment<Object> {

    /**
     * Index into menus of the selected tab; refresh and loadMoreData read it to pick the menu
     * whose products are requested, and refresh puts it back to 0 if reading it throws.
     */
    public int selectPostion = 0;
    /**
     * Menus from the menus request in tab order, so tab i shows menus.get(i); null until that
     * request succeeds and again for each new view.
     */
    private ArrayList<MenuEntity> menus;
    /**
     * Current menu id; updateMenuView sets it to the first menu, and it is carried across saved
     * state by onSaveInstanceState and onViewStateRestored.
     */
    private String currentMenuId;
    /**
     * True once the state is saved; showPromotionDialog then stops showing the dialog, since
     * showing a dialog fragment after the state is saved throws IllegalStateException.
     */
    private boolean hasSaveState;
    /**
     * Set when the menus request fails, so the next getData keeps the single list instead of
     * asking for menus again.
     */
    private boolean menusFailed;
    /**
     * Filter per menu, keyed by ConstantsMapper.connect("app_cache", menuId); FilterSubscriber
     * fills it and MenuPageChangedListener checks it before asking again.
     */
    private ArrayMap<String, FilterEntity> filters = new ArrayMap<>();

    /**
     * Left empty; loading starts from setDataAll.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Puts the menu id into the arguments, where getMenuId and getSelectMenuId read it, so those
     * two methods need a fragment built here or given the same argument.
     */
    public static HomeFragment forMenu(String menuId) {
        HomeFragment fragment = new HomeFragment();

        Bundle args = new Bundle();
        args.putString("menuId", menuId);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Menu id from the arguments; it is sent with the layout request and with the analytics
     * events.
     */
    public String getMenuId() {
        return getArguments().getString("menuId");
    }

    /**
     * Reads the same argument as getMenuId, not currentMenuId.
     */
    public String getSelectMenuId() {
        return getArguments().getString("menuId");
    }

    /**
     * The instance is retained across configuration changes. filters and skip keep their values
     * while the view is recreated through onCreateView, which resets isFlag and menus.
     */
    public HomeFragment() {
        setRetainInstance(true);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString("currentMenuId", currentMenuId);
        }
        // Only this method sets the flag, and only to true, so once the state is saved no later
        // promotion dialog is shown by this instance.
        hasSaveState = true;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            currentMenuId = savedInstanceState.getString("currentMenuId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every later view access goes through this binding, so the view methods need onCreateView
        // to have run first.
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // A new view has no product adapter, listeners or menu tabs yet, so the next setDataAll
        // sets it up and loads it as on the first load.
        isFlag = false;
        menus = null;
        return viewDataBinding.getRoot();
    }

    /**
     * Last banners received; kept so onDrawView can set them on each new ShopFragmentAdapter it
     * makes.
     */
    List<BannerEntity> bannerEntityList;

    List<CollectionEntity> collectionEntityList;

    /**
     * A new ShopFragmentAdapter is built on every call from the current shopViewBeans, which is
     * why the cached collections and banners are set on it again below; layout managers for both
     * shop lists are replaced too.
     */
    public void onDrawView() {
        shopFragmentAdapter = new ShopFragmentAdapter(shopViewBeans);
        viewDataBinding.rcvShop.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.rcvshopAll.setLayoutManager(new LinearLayoutManager(getContext()));
        // A buy press in a shop view opens the variant picker through buyNow; tab select ids from
        // this adapter are ignored.
        shopFragmentAdapter.onButtonListener = new ShopFragmentAdapter.OnButtonListener() {
            @Override
            public void onBuy(ProductEntity productEntity) {
                buyNow(productEntity);
            }

            @Override
            public void setTabSelectId(String id) {
            }
        };
        viewDataBinding.srl.setColorSchemeResources(R.color.mpsdk_black);
        // Only the first call for a view creates the product adapter and attaches the scroll,
        // refresh and load-more listeners. Later calls keep them, so listeners are not stacked.
        if (viewDataBinding.rcvProductList.getAdapter() == null) {
            productListAdapter = new ProductListAdapter();
            // RecyclerViewHelper attaches the adapter in a staggered grid and returns the layout
            // manager that the scroll listener later queries for spans.
            layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(viewDataBinding.rcvProductList, productListAdapter);
            viewDataBinding.rcvProductList.addOnScrollListener(new ListScrollListener());
            viewDataBinding.srl.setOnRefreshListener(() -> {
                refresh();
            });
            viewDataBinding.rcvProductList.setOnLoadMoreListener(() -> {
                loadMoreData();
            });
        }

        // The check keeps one registration per instance, as EventBus throws on a second register;
        // since the currency subscription is sticky, registering also delivers the last posted
        // sticky MessageEvent to onCurrencyChanged at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (null != collectionEntityList) {
            shopFragmentAdapter.setCollections(collectionEntityList);
        }
        if (null != bannerEntityList) {
            shopFragmentAdapter.setBanners(bannerEntityList);
        }
        // A tap on the like control passes the new state: true sends likeProduct and false sends
        // unLikeProduct for that product id.
        productListAdapter.setOnLikeClickListener((index, id, isLike) -> {
            if (isLike) {
                likeProduct(id);
            } else {
                unLikeProduct(id);
            }
        });
    }


    /**
     * Sends the like request asynchronously. On any response, successful or not, the id's
     * membership in the session wannalist set is flipped: present is removed, absent is added. A
     * failure changes nothing.
     */
    public void likeProduct(String productId) {
        AppApi appApi = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class);

        Call<BaseResponse<Object>> call = appApi.likeProductEdit(productId);
        call.enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                if(BaseApplication.mSession.allWannalistIds.contains(productId)) {
                    BaseApplication.mSession.allWannalistIds.remove(productId);
                } else {
                    BaseApplication.mSession.allWannalistIds.add(productId);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
            }
        });
    }

    /**
     * Sends the unlike request and flips the id in the session wannalist set on any response, as
     * likeProduct does; a failure leaves the set unchanged.
     */
    public void unLikeProduct(String productId) {
        AppApi appApi = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class);

        Call<BaseResponse<Object>> call = appApi.unlikeProductEdit(productId);
        call.enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                if(BaseApplication.mSession.allWannalistIds.contains(productId)) {
                    BaseApplication.mSession.allWannalistIds.remove(productId);
                } else {
                    BaseApplication.mSession.allWannalistIds.add(productId);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
            }
        });
    }

    /**
     * Buffer for findLastVisibleItemPositions with one slot per span, made on the first scroll and
     * reused after that.
     */
    private int[] last;

    /**
     * Tracks the furthest item shown while the grid scrolls and starts the exposure timer when
     * scrolling stops.
     */
    private class ListScrollListener extends RecyclerView.OnScrollListener {
        int lastVisibleItemPosition = 0;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (last == null) {
                last = new int[layoutManager.getSpanCount()];
            }
            // Each span reports its own last visible position; after sorting the largest is taken.
            // Example: spans reporting 8 and 7 sort to 7, 8 and give 8.
            int[] positions = layoutManager.findLastVisibleItemPositions(last);
            Arrays.sort(positions);
            lastVisibleItemPosition = positions[positions.length - 1];
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Idle starts the timer for the furthest item seen; any other state disposes the
            // running timer, so only a pause that outlasts the timer is reported.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                setTimeLong(lastVisibleItemPosition);
            } else {
                if (subscribe != null) {
                    subscribe.dispose();
                }
            }
        }
    }

    public boolean isFlag = false;

    //配置
    public void getData() {
        // Loads the home page layout for this menu. If any shop view has type 18, the page uses
        // the tab layout and fetches the menus, unless this load follows a failed menu request.
        // Otherwise the header is hidden and everything is shown in rcvshopAll.
        ApiConnection.getInstance(getActivity()).createApi(AppApi.class).shopV2MessageCode(getMenuId()).enqueue(new Callback<BaseResponse>() {
            // Retrofit calls this on the Android main thread, so the views can be changed here
            // directly.
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        shopViewBeans.clear();
                        Gson gson = new Gson();
                        // The result arrives untyped, so it is written back to JSON and parsed as
                        // Shopv2Module.ResultBean to get typed shop views.
                        String json = gson.toJson(response.body().result);
                        Shopv2Module.ResultBean resultBean = gson.fromJson(json, Shopv2Module.ResultBean.class);
                        shopViewBeans = resultBean.getShopView();
                        // A result without shop views returns before the adapter or the layout is
                        // touched.
                        if (shopViewBeans == null) {
                            return;
                        }
                        shopFragmentAdapter.setData(shopViewBeans);
                        boolean doHaveType18 = false;
                        // Only the first type 18 view matters and the loop stops there. Example:
                        // types 3, 18, 18 run the menu step once.
                        for (Shopv2Module.ResultBean.ShopViewBean shopViewBean : shopViewBeans) {
                            if (shopViewBean.getType() == 18) {
                                doHaveType18 = true;
                                // Menus already held are shown at once; a new menus request
                                // started below then replaces them.
                                if (menus != null) {
                                    updateMenuView();
                                }
                                // After a failed menu request this load keeps the single list;
                                // the next load asks for the menus again.
                                if (!menusFailed) {
                                    getMenus();
                                }
                                menusFailed = false;
                                break;
                            } else {
                                continue;
                            }
                        }
                        // No type 18 view: the tab header is hidden and all shop views go into
                        // rcvshopAll.
                        if (!doHaveType18) {
                            viewDataBinding.linearHead.setVisibility(View.GONE);
                            viewDataBinding.rcvshopAll.setVisibility(View.VISIBLE);
                            viewDataBinding.rcvshopAll.setAdapter(shopFragmentAdapter);
                        }
                    }
                } catch (Exception e) {
                    // A null body or a result that does not parse is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // getString needs an attached fragment, so the toast is shown only while there is
                // an activity.
                if (getActivity() != null) {
                    UIUitls.showToast(getString(R.string.net_unavailable));
                }
            }
        });
    }

    //banner
    private void getThemeCollectionFromServer() {
        // Requests banners, then collections; each subscriber keeps its list and passes it to the
        // current shop adapter.
        Observable<BaseResponse<List<BannerEntity>>> banner = appApi.banner();

        execute(new OverseaBannerSubscriber(), banner);
        getCollections();
    }

    /**
     * The isFlag guard makes the first load run only once for each view of this instance: view
     * setup, config, oversea info, banners and collections. Later reloads go through refresh or
     * the currency event.
     */
    public void setDataAll() {
        if (isFlag) {
            return;
        }
        onDrawView();
        getData();
        getOverseaInfo();
        getThemeCollectionFromServer();
        isFlag = true;
    }

    /**
     * get collections
     */
    public void getCollections() {
        // OverseaCollectionEntityNowSubscriber hands the collections to the shop adapter and keeps
        // them for the next onDrawView.
        Observable<BaseResponse<List<CollectionEntity>>> collections = appApi.collections();
        execute(new OverseaCollectionEntityNowSubscriber(), collections);

    }

    private class OverseaBannerSubscriber extends BaseObserver<List<BannerEntity>> {

        @Override
        protected void onHandleSuccess(List<BannerEntity> bannerEntityList) {
            HomeFragment.this.bannerEntityList = bannerEntityList;
            shopFragmentAdapter.setBanners(bannerEntityList);
        }
    }

    private class OverseaCollectionEntityNowSubscriber extends BaseObserver<List<CollectionEntity>> {

        @Override
        protected void onHandleSuccess(List<CollectionEntity> collectionEntityList) {
            shopFragmentAdapter.setCollections(collectionEntityList);
            HomeFragment.this.collectionEntityList = collectionEntityList;
        }
    }

    /**
     * get oversea info
     */
    private void getOverseaInfo() {
        Observable<BaseResponse<NormalDictionary>> normalDictionary = appApi.getOverSeaInfo();
        execute(new OverseaSubscriber(), normalDictionary);
    }

    /**
     * Static, since it only writes the oversea dictionary into the shared session and needs no
     * fragment state.
     */
    private static class OverseaSubscriber extends BaseObserver<NormalDictionary> {
        @Override
        protected void onHandleSuccess(NormalDictionary normalDictionary) {
            BaseApplication.mSession.oversea = normalDictionary;
        }
    }

    /**
     * get menus
     */

    private class MenuSubscriber extends DefaultObserver<ArrayList<MenuEntity>> {

        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onError(Throwable e) {
            // If menus fail to load, this falls back to the single list without tabs and loads the
            // page layout again, once, without asking for the menus.
            menusFailed = true;
            viewDataBinding.linearHead.setVisibility(View.GONE);
            viewDataBinding.rcvshopAll.setVisibility(View.VISIBLE);
            viewDataBinding.rcvshopAll.setAdapter(shopFragmentAdapter);
            getData();
        }

        /**
         * Filters are asked for the first menu only when the stream completes, because
         * getProductFilter reads menus, which onNext has set by then.
         */
        @Override
        public void onComplete() {
            getProductFilter(0);
        }

        @Override
        public void onNext(ArrayList<MenuEntity> menuEntities) {
            // updateMenuView adds only the tabs that are missing, so a repeated delivery does not
            // duplicate them.
            menus = menuEntities;
            updateMenuView();
        }
    }

    /**
     * Starts the menus request, swaps in one tab listener and calls updateMenuView; while menus
     * are still null that shows the single list, and onNext switches to tabs when they arrive.
     */
    private void getMenus() {
        Observable<BaseResponse<ArrayList<MenuEntity>>> observable = appApi.allMenus();
        execute(new MenuSubscriber(), observable);
        // Clearing first keeps a single listener even when getData runs more than once for the
        // same view.
        viewDataBinding.tabProduct.clearOnTabSelectedListeners();
        viewDataBinding.tabProduct.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                //修改选中的Tab字体颜色
                View view = tab.getCustomView();
                if (view != null) {
                    TextView title = (TextView) view.findViewById(R.id.tv_tab_title);
                    if (menus != null) {
                        // A selection reloads only once menus exist: the tab index becomes
                        // selectPostion and refresh loads that menu's first page.
                        selectPostion = tab.getPosition();
                        refresh();
                    }
                    title.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
                    // The selected title is made bold through its paint; onTabUnselected puts back
                    // the regular font without bold.
                    title.getPaint().setFakeBoldText(true);
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView title = (TextView) view.findViewById(R.id.tv_tab_title);
                    title.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
                    Typeface mTfRegular = TypefaceCompat.createFromResourcesFontFile(getActivity(), getActivity().getResources(), R.font.futura_book_font, "", Typeface.NORMAL);
                    title.setTypeface(mTfRegular);
                    title.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        updateMenuView();
    }

    /**
     * With no menus, the shop views go into rcvshopAll and the header is hidden. Otherwise they go
     * into rcvShop under the tabs, with one tab appended per menu that has none yet, and the first
     * menu becomes current.
     */
    private void updateMenuView() {
        if (menus == null || menus.size() == 0) {
            viewDataBinding.linearHead.setVisibility(View.GONE);
            viewDataBinding.rcvshopAll.setVisibility(View.VISIBLE);
            viewDataBinding.rcvshopAll.setAdapter(shopFragmentAdapter);
        } else {
            viewDataBinding.linearHead.setVisibility(View.VISIBLE);
            viewDataBinding.rcvshopAll.setVisibility(View.GONE);
            viewDataBinding.rcvShop.setAdapter(shopFragmentAdapter);
            currentMenuId = menus.get(0).id;
            // Starts at the current tab count, so only menus without a tab get one. Example: 2
            // tabs and 5 menus add tabs for indexes 2, 3 and 4.
            for (int i = viewDataBinding.tabProduct.getTabCount(); i < menus.size(); i++) {
                TabLayout.Tab tab = viewDataBinding.tabProduct.newTab();
                tab.setCustomView(getTabView(i));
                viewDataBinding.tabProduct.addTab(tab);
            }
        }
    }

    /**
     * On each page selection it makes that menu current, sends two analytics events and requests
     * the menu's filter when the map holds none.
     */
    private class MenuPageChangedListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The page position is used as an index into menus, so pages must follow menu order.
            currentMenuId = menus.get(position).id;
            AmazonEventNameUtils.EVENTS_ENENT(currentMenuId, "product_menu", "indexhome");
            // The position tag is "20-" plus the page index, for example "20-3" for the fourth
            // page.
            AmazonEventNameUtils.SensorsHomePitPositionClick("20-" + position, "recommendation@titleBar", "recommendation@titleBar@" + currentMenuId, "home");
            // Only the in-memory map is checked; a filter held only in ACache still leads to a
            // request.
            FilterEntity filter = filters.get(ConstantsMapper.connect("app_cache", currentMenuId));
            if (filter == null) {
                getProductFilter(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private FragmentHomeBinding viewDataBinding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injects appApi before super, and every request built from appApi needs this to have run.
        getComponent(MainActivityComponent.class).inject(this);
        super.onActivityCreated(savedInstanceState);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handle of the running exposure timer; setTimeLong replaces it, and both the scroll listener
     * and the timer dispose it.
     */
    public Disposable subscribe;

    /**
     * Shop views from the last layout response; getData clears and replaces it and onDrawView
     * builds each new ShopFragmentAdapter from it.
     */
    public List<Shopv2Module.ResultBean.ShopViewBean> shopViewBeans = new ArrayList<>();

    /**
     * Requests the filter of the menu at this index, which must lie within menus; nothing is sent
     * while menus are null or empty.
     */
    private void getProductFilter(final int selectPostion) {
        if (menus == null || menus.size() == 0) {
            return;
        }
        MenuEntity menuEntity = menus.get(selectPostion);
        Observable<BaseResponse<FilterEntity>> observable = appApi.productFilter(menuEntity.id);
        execute(new FilterSubscriber(menuEntity.id), observable);
    }

    /**
     * Holds the menu id of its request, so the result is stored under the menu it was asked for
     * even if the current menu changes meanwhile.
     */
    private class FilterSubscriber extends DefaultObserver<FilterEntity> {
        private final String menuId;

        FilterSubscriber(String menuId) {
            this.menuId = menuId;
        }

        @Override
        public void onNext(FilterEntity filterEntity) {
            // Same key that MenuPageChangedListener reads; the filter goes into the map and, as
            // JSON, into ACache. Errors are ignored and store nothing.
            String key = ConstantsMapper.connect("app_cache", menuId);
            filters.put(key, filterEntity);
            String filterJson = new JsonSerializerUtil().serialize(filterEntity);
            ACache.get(BaseApplication.getContext()).put(key, filterJson);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * The parameter shadows the field and is the tab index, which must lie within menus. Index 0
     * starts bold, matching the tab TabLayout selects when the first tab is added; others use the
     * regular font.
     */
    View getTabView(final int selectPostion) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_tab, null);
        TextView title = (TextView) view.findViewById(R.id.tv_tab_title);
        if(selectPostion == 0) {
            title.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
            title.getPaint().setFakeBoldText(true);
        } else {
            title.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
            Typeface mTfRegular = TypefaceCompat.createFromResourcesFontFile(getActivity(), getActivity().getResources(), R.font.futura_book_font, "", Typeface.NORMAL);
            title.setTypeface(mTfRegular);
            title.getPaint().setFakeBoldText(false);
        }
        TextView tagTextView = (TextView) view.findViewById(R.id.tv_tag);
        ImageView tagImageView = (ImageView) view.findViewById(R.id.iv_tag);
        // The menu flag picks the tag: 1 shows the image tag, 2 shows the newword text, and 0 or
        // any other value shows none.
        switch (menus.get(selectPostion).flag) {
            case 1:
                tagImageView.setVisibility(View.VISIBLE);
                break;
            case 2:
                tagTextView.setText(getActivity().getResources().getString(R.string.newword));
                tagTextView.setVisibility(View.VISIBLE);
                break;
            case 0:
            default:
                break;
        }
        title.setText(menus.get(selectPostion).name);
        return view;
    }

    private ProductListAdapter productListAdapter;
    private ShopFragmentAdapter shopFragmentAdapter;
    /**
     * Offset of the next page of products; refresh sets it to 0 and each non-empty page adds its
     * size.
     */
    int skip = 0;
    private StaggeredGridLayoutManager layoutManager;

    /**
     * Passes the promotions on to showPromotion, which decides whether the dialog appears.
     */
    private class PromotionSubscriber extends BaseObserver<ArrayList<DeskPromotion>> {
        @Override
        protected void onHandleSuccess(ArrayList<DeskPromotion> deskPromotions) {
            showPromotion(deskPromotions);
        }
    }

    /**
     * Handles one page of products. Its own isFlag, separate from the fragment field, picks append
     * (true, from loadMoreData) or replace (false, from refresh).
     */
    private class ObservableProductEntity extends BaseObserver<List<ProductEntity>> {
        boolean isFlag = false;

        public ObservableProductEntity(boolean isFlag) {
            this.isFlag = isFlag;
        }

        @Override
        protected void onHandleSuccess(List<ProductEntity> productEntities) {
            // Products go through ProductListViewItem before reaching the adapter; a null list
            // stays null.
            if (productEntities != null) {
                productEntities = ProductListViewItem.getLstInfoList(getActivity(), productEntities);
            }
            if (!isFlag) {
                productListAdapter.setData(productEntities);
                productListAdapter.notifyDataSetChanged();
            } else {
                productListAdapter.addMoreData(productEntities);
            }
            Log.e("加载", "" + (productEntities == null ? 0 : productEntities.size()));
            viewDataBinding.rcvProductList.stopLoadMore();
            productListAdapter.setMenuId(getMenuId());
            // A page under 24 products, the page size, is taken as the last and sets the footer to
            // status 1. Example: a page of 24 leaves the footer and moves skip from 0 to 24; a
            // next page of 10 sets status 1 and moves skip to 34.
            if (productEntities == null || productEntities.size() == 0 || productEntities.size() < 24) {
                productListAdapter.setFooterStatus(1);
            }
            if (productEntities != null && productEntities.size() > 0) {
                skip += productEntities.size();
            }
            if (productListAdapter != null) {
                if (productListAdapter.getData() != null) {
                    // Reports the adapter's total item count after this page, with the menu id, to
                    // analytics.
                    AmazonEventNameUtils.productListRefreshFilter(productListAdapter.getData().size(), getMenuId(), "indexhome");

                }
            }
        }
    }

    public void showLoading() {
        // The indicator belongs to the host activity, which must be a BaseActivity; nothing
        // happens while detached.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showIndicator();
        }
    }

    public void hideLoading() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideIndicator();
        }
    }

    /**
     * Sticky and delivered on the main thread, so it also runs for a currency change posted before
     * this fragment registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("WrongConstant")
    public void onCurrencyChanged(MessageEvent event) {
        // Only "change_currency" counts. The grid is reloaded only in tab mode, where the header
        // is visible; then tabs, adapters and the layout request are redone.
        if (event.message.equals("change_currency")) {
            if (viewDataBinding.linearHead.getVisibility() != View.GONE) {
                refresh();
            }
            updateMenuView();
            onDrawView();
            getData();
        }
    }

    /**
     * Field injected in onActivityCreated; it stays null until then.
     */
    @Inject
    AppApi appApi;

    /**
     * Fetches product detail so the user can choose a variant in a bottom sheet. The chosen
     * variant is then added to the cart, and the cart opens on success if the fragment still has
     * its activity. The loading indicator is hidden on both response and failure.
     */
    public void buyNow(ProductEntity product) {
        showLoading();
        ApiConnection.getNoRxjavaInstance(getActivity()).createApi(AppApi.class).productDetail2(product.id, null).enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().success) {
                        // The sheet is added by tag through the activity's fragment manager;
                        // commitAllowingStateLoss lets the add go through even after the state is
                        // saved.
                        EditVariantOutFitsBottomSheet sheet = EditVariantOutFitsBottomSheet.editProduct(response.body().result);
                        String sheetTag = "edit";
                        if (getActivity() != null && getActivity().getSupportFragmentManager() != null && getActivity().getSupportFragmentManager().beginTransaction() != null) {
                            getActivity().getSupportFragmentManager()
                                    .beginTransaction()
                                    .add(sheet, sheetTag)
                                    .commitAllowingStateLoss();
                            // On a chosen variant the product keeps it, and a one-item list
                            // holding the variant id and quantity is sent as a JSON body to the
                            // add-to-cart request.
                            sheet.setOnEditVariantListener((productVariant, quantity) -> {
                                ShopthisOutfitModule shopthisOutfitModule = new ShopthisOutfitModule();
                                product.variantSlelect = productVariant;
                                List<ShopthisOutfitModule> mProducts = new ArrayList<>();
                                shopthisOutfitModule.variantId = (productVariant.id);
                                shopthisOutfitModule.quantity = quantity;
                                mProducts.add(shopthisOutfitModule);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                        new JsonSerializerUtil().serialize(mProducts));
                                ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class).addProductsAll(body).enqueue(new Callback<BaseResponse>() {
                                    @Override
                                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                        Log.e("tag", call.toString());
                                        if (response.isSuccessful()) {
                                            // The cart opens only for a successful body while the
                                            // fragment still has an activity; failures are silent.
                                            if (response.body() != null && response.body().success && getActivity() != null) {
                                                startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<BaseResponse> call, Throwable t) {

                                    }
                                });
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ProductDetailEntity>> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Shows promotions only for a non-empty list and when the session holds message M1084, and
     * then only if CacheUtils says to or the message text is "0". Afterwards the promotion status
     * is set to false; exceptions are dropped.
     */
    private void showPromotion(ArrayList<DeskPromotion> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        MessageEntity messageEntity = BaseApplication.mSession.allMessages.get("M1084");

        if (messageEntity == null) {
            return;
        }
        try {
            if (CacheUtils.needShowPromotion() || "0".equals(messageEntity.message)) {

                showPromotionDialog(list);
                CacheUtils.setPromotionStatus(false);
            }
        } catch (Exception e) {

        }
    }

    private void showPromotionDialog(ArrayList<DeskPromotion> list) {
        PromotionDialog dialogFragment = PromotionDialog.Companion.forPromotions(list);
        // Uses the activity's platform fragment manager, so the fragment must be attached here.
        FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        if (!hasSaveState) {
            dialogFragment.show(ft, "pro");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration made in onDrawView lasts across recreated views and ends only here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Ticks left before the exposure event fires; setTimeLong sets it to 1.
     */
    public int adsTime = 0;

    /**
     * Counts down on a one-second interval emitted on an IO thread and handled on the main thread.
     * With adsTime 1, the tick at one second brings it to 0 and the tick at two seconds sends the
     * exposure event with the adapter data and lastVisibleItemPosition, then disposes the timer.
     */
    public void setTimeLong(final int lastVisibleItemPosition) {

        // 发送一个每秒发射一个结果的被观察者
        adsTime = 1;
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                //在异步线程发射事件
                .subscribeOn(Schedulers.io())
                //在主线程观察事件
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (adsTime > 0) {
                                    adsTime -= 1;
                                } else {
                                    // The field is assigned when subscribe returns, before the
                                    // first tick a second later, so it is set by the time this
                                    // branch runs.
                                    if (subscribe != null) {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("column", getMenuId());
                                        jsonObject.put("page_sort", "home");
                                        AmazonEventNameUtils.AddListItemProductListExposureV1(productListAdapter.getData(), lastVisibleItemPosition,null,jsonObject);
                                        subscribe.dispose();
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On error the timer is disposed and nothing is reported.
                                if (subscribe != null) {
                                    //解除订阅
                                    subscribe.dispose();
                                }
                            }
                        });
    }

    /**
     * Reloads the selected menu's first page: stops the swipe spinner, sets skip to 0 and asks for
     * 24 products from offset 0, which replace the grid. Nothing is requested while menus are
     * null.
     */
    public void refresh() {
        viewDataBinding.srl.setRefreshing(false);
        String menuId = null;
        skip = 0;
        try {
            if (menus != null) {
                menuId = menus.get(selectPostion).id;
                Observable<BaseResponse<ArrayList<ProductEntity>>> observable = appApi.productList(skip, 24, 0, menuId);
                execute(new ObservableProductEntity(false), observable);
            }
        } catch (Exception e) {
            // If reading the selected menu throws, for example an index past the end of menus, the
            // first tab is selected and its first page requested instead.
            selectPostion = 0;
            if (menus != null) {
                menuId = menus.get(selectPostion).id;
                Observable<BaseResponse<ArrayList<ProductEntity>>> observable = appApi.productList(skip, 24, 0, menuId);
                execute(new ObservableProductEntity(false), observable);
            }
        }
    }

    /**
     * Asks for the next 24 products from offset skip and appends them. The menu is the selected
     * one, or the first when selectPostion is out of range; with no menus an empty id is sent.
     * Example: skip 24 and tab 1 request offset 24 for menus.get(1).
     */
    public void loadMoreData() {
        String menuId = "";
        if (menus == null) {
            menuId = "";
        } else {
            if (selectPostion < menus.size()) {
                menuId = menus.get(selectPostion).id;
            } else {
                menuId = menus.get(0).id;
            }
        }
        Log.e("加载", "");
        Observable<BaseResponse<ArrayList<ProductEntity>>> observable = appApi.productList(skip, 24, 0, menuId);
        execute(new ObservableProductEntity(true), observable);
    }

}
