/*
 * Runs the home screen: a toolbar with search, notification, bag and wish-list buttons, and a tab
 * strip tied to a pager whose pages are HomeFragment instances, one per menu entry. onCreateView
 * wires the click handlers, builds the pager adapter and requests the menu list. When the menu
 * reply arrives, menus is replaced, the first menu's site is stored through HeadInterceptor, tabs
 * get custom views and unread and cart counts are requested. Selecting a tab or page stores that
 * menu's site and refreshes its cached page. Three seconds after creation a session id is fetched
 * and a promotion or lottery dialog may appear.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.annotation.SuppressLint;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.TypefaceCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentHometabBinding;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.CacheUtils;
import com.dalvitro.dalvitro.utils.DeepLinkUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.NotificationActivity;
import com.dalvitro.dalvitro.view.activity.SearchActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.activity.WishListActivity;
import com.dalvitro.dalvitro.view.customview.PromotionDialog;
import com.dalvitro.dalvitro.view.customview.SimpleLuckyDrawWebViewDialog;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.ChicMePage;
import com.dalvitro.data.net.CookiesManager;
import com.dalvitro.data.net.HeadInterceptor;
import com.dalvitro.data.utils.ACache;
import com.garrivan.domain.entity.BaseInfoResponse;
import com.garrivan.domain.entity.DeskPromotion;
import com.garrivan.domain.entity.MenusModule;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewManager;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeTabFragment extends RxFragment<Object> {
    @Inject
    AppApi appApi;

    ReviewManager manager;
    private FragmentHometabBinding viewDataBinding;
    private ProductPagerAdapter mAdapter;

    /**
     * Set when onSaveInstanceState runs and not reset in this class; while true, the promotion
     * dialog and the one-time lottery dialog are skipped, because showing a dialog after state is
     * saved can throw IllegalStateException.
     */
    private boolean hasSaveState;

    /**
     * Page fragments keyed by menu value, filled only by the adapter's getItem; lookups elsewhere
     * return null until the pager has built that page, so refreshes reach only built pages. Two
     * menus with the same value would share one fragment.
     */
    private HashMap<String, Fragment> itemFragments = new HashMap(5);

    /**
     * Starts empty so the size checks in onResume and setUserVisibleHint pass safely before the
     * menu reply; the reply replaces the list rather than adding to it.
     */
    private ArrayList<MenusModule.AndroidBean> menus = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hometab, container, false);
        // The binding must exist before these steps because each reads views from it; initView
        // also starts the menu request, whose callback needs the adapter that initView creates.
        initEvent();
        initView();
        initData();
        return viewDataBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        hasSaveState = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so appApi is still null during initView; the code that uses it
        // runs later, from the menu reply or the three-second delayed task.
        getComponent(MainActivityComponent.class).inject(this);
    }

    /**
     * Nothing is deferred here; loading starts in onCreateView.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bag badge is refreshed from the session count every time the screen resumes.
        viewDataBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);
        if (menus.size()>0){
            setSelectPosition();
        }
    }

    /**
     * Walks menus in order and stops at the first whose site equals HeadInterceptor's current
     * site: selects that tab, styles its title dark and bold, and refreshes its page if that page
     * has been built. With sites [a, b] and current site b, tab 1 is selected. If nothing matches,
     * nothing changes; any exception on the way ends the attempt silently.
     */
    public void setSelectPosition(){
        try {
            for (int i = 0; i < menus.size(); i++) {
                if (menus.get(i).getSite().equals(HeadInterceptor.getWebsite())) {
                    viewDataBinding.tabHome.getTabAt(i).select();
                    View tabView = viewDataBinding.tabHome.getTabAt(i).getCustomView();
                    if (tabView != null) {
                        TextView textView = tabView.findViewById(R.id.tv_tab_title);
                        textView.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
                        textView.getPaint().setFakeBoldText(true);
                    }
                    HomeFragment fragment = (HomeFragment) itemFragments.get(menus.get(i).getValue());
                    if (fragment != null) {
                        fragment.setDataAll();
                    }
                    return;
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * The reply is handled by OverseashopCustomerBaseInfo, which updates the session counts and
     * both badges.
     */
    public void getCustomerBaseInfo() {
        Observable<BaseResponse<BaseInfoResponse>> observable = appApi.getCustomerBaseInfo();
        execute(new OverseashopCustomerBaseInfo(), observable);
    }

    @SuppressLint("WrongConstant")
    private void initEvent() {
        /**
         *  埋点 点击事件
         * */
        AmazonEventNameUtils.EVENTS_CLICK_ENENT("index","index");
        viewDataBinding.includeToolbar.ibSearch.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewDataBinding.includeToolbar.notificationView.setOnClickListener(v -> {
            // Login gate: with no login, one of two login screens is opened, chosen by the app's
            // package name, and the notification screen is not opened.
            if (!BaseApplication.mSession.hasLogin()) {
                if (getActivity().getPackageName().equals("com.geeko.ivrose")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginBtfeelActivity.class));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            getContext().startActivity(new Intent(getContext(), NotificationActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewDataBinding.includeToolbar.ibBag.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewDataBinding.includeToolbar.ivLike.setOnClickListener(v -> {
            // Same login gate as the notification button, in front of the wish list.
            if (!BaseApplication.mSession.hasLogin()) {
                if (getActivity().getPackageName().equals("com.geeko.ivrose")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginBtfeelActivity.class));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            getContext().startActivity(new Intent(getContext(), WishListActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Any exception while building or recording the event, such as a missing configInfo, is
        // printed and setup continues.
        try {
            BaseApplication.recordAmazonEvent(BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.MAIN_HOME)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.MAIN_HOME));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        // The child fragment manager makes this fragment own the page fragments.
        mAdapter = new ProductPagerAdapter(getChildFragmentManager());
        viewDataBinding.vpHome.setAdapter(mAdapter);
        viewDataBinding.vpHome.setHeaderHeight(30);
        // With a pager attached this way, TabLayout rebuilds its tabs from the adapter's titles
        // each time the adapter changes, which is why updateMenuView has to reattach the custom
        // tab views after notifyDataSetChanged.
        viewDataBinding.tabHome.setupWithViewPager(viewDataBinding.vpHome);
        viewDataBinding.vpHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The site is switched before the refresh, so the refreshed page sees the newly
                // chosen site.
                HeadInterceptor.setWebsite(menus.get(position).getSite());
                HomeFragment fragment = (HomeFragment) itemFragments.get(menus.get(position).getValue());
                if (fragment != null) {
                    fragment.setDataAll();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewDataBinding.tabHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                // Same site switch and page refresh as onPageSelected, plus the title restyling
                // that only the tab callback can reach.
                HeadInterceptor.setWebsite(menus.get(tab.getPosition()).getSite());
                HomeFragment fragment = (HomeFragment) itemFragments.get(menus.get(tab.getPosition()).getValue());
                if (fragment != null) {
                    fragment.setDataAll();
                }

                if (tabView != null) {
                    TextView textView = tabView.findViewById(R.id.tv_tab_title);
                    textView.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
                    textView.getPaint().setFakeBoldText(true);

                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    TextView textView = tabView.findViewById(R.id.tv_tab_title);
                    textView.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                    // Unselected titles go grey, take the heavy font resource and drop fake bold;
                    // the selected branch only changes colour and bold.
                    textView.setTypeface(TypefaceCompat.createFromResourcesFontFile(getActivity(), getActivity().getResources(), R.font.futura_heavy_font, "", Typeface.NORMAL));
                    textView.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The menu list is fetched under message code M1333 with a call built separately from the
        // injected appApi, so it does not depend on injection having run.
        ApiConnection.getInstance(getActivity()).createApi(AppApi.class)
                .shopV2MessageCode("M1333")
                .enqueue(new retrofit2.Callback<BaseResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                        Gson gson = new Gson();
                        if (response != null) {
                            if (response.body() != null) {
                                if (response.body().result != null) {
                                    // result is untyped, so it is turned back into JSON and parsed
                                    // again as MenusModule.
                                    MenusModule menusModule = gson.fromJson(gson.toJson(response.body().result), MenusModule.class);
                                    if (menusModule != null) {
                                        if (menusModule.getAndroid() != null) {
                                            menus = (ArrayList<MenusModule.AndroidBean>) menusModule.getAndroid();
                                            // With one menu or none the tab strip is hidden; with
                                            // one, the pager still shows that single page.
                                            if(menus==null||menus.size()==1){
                                                viewDataBinding.tabHome.setVisibility(View.GONE);
                                            }
                                            if (menus != null && !menus.isEmpty()) {
                                                // The first menu's site becomes current, matching
                                                // getTabView styling tab 0 as selected.
                                                HeadInterceptor.setWebsite(menus.get(0).getSite());
                                            }

                                            // This call sets up tabs that exist before the adapter
                                            // is notified; getMenus runs it again after the
                                            // adapter change rebuilds the tabs.
                                            updateMenuView();
                                            getMenus();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {
                        // On failure the error is only logged; menus stays as it was, so no tabs
                        // or pages are built.
                        Log.e("response", t.toString());
                    }
                });

    }

    public void initData() {
        // Created on the thread running onCreateView, so the delayed task runs on that thread's
        // looper.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // Three seconds later the fragment may no longer be attached; then none of the three
            // steps run.
            if (getActivity() == null) {
                return;
            }
            getSuid();
            loadPromotion();
            initPromotionButton();
        }, 3000L);
    }

    /**
     * Shows the floating promotion button whenever message M1068 exists, but loads its image only
     * when that message is enabled. A click follows the message's deep link unless M1220 exists
     * and is enabled; in that case it opens the lottery dialog, adding the access token to the URL
     * when logged in.
     */
    private void initPromotionButton() {
        if (BaseApplication.mSession == null || BaseApplication.mSession.allMessages == null) {
            return;
        }

        MessageEntity entity = BaseApplication.mSession.allMessages.get("M1068");
        if (entity == null) {
            return;
        }
        viewDataBinding.ibPromotion.setVisibility(View.VISIBLE);
        if (getActivity() != null && !isDetached() && entity.enable) {
            Glide.with(getContext()).load(entity.imageUrl).centerCrop().into(viewDataBinding.ibPromotion);
        }
        viewDataBinding.ibPromotion.setOnClickListener(v -> {
            if (BaseApplication.mSession.allMessages.get("M1220") == null
                    || BaseApplication.mSession.allMessages.get("M1220").enable == false) {
                DeepLinkUtils.getInstance().deepLink(HomeTabFragment.this.getActivity(), entity.message);
                AmazonEventNameUtils.EVENTS_ENENT("fixed-icon", "fixed-icon", "indexhome");
            } else {
                String url = BaseApplication.mSession.hasLogin() ? "https://www.shop.example/i/lottery?isApp=true&accessToken=" + BaseApplication.mSession.getAccessToken() : "https://www.shop.example/i/lottery?isApp=true";
                new SimpleLuckyDrawWebViewDialog();
                SimpleLuckyDrawWebViewDialog.Companion.forMessage(url).show(HomeTabFragment.this.getActivity().getFragmentManager(), "insuranceMsg");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }


    /**
     * With M1220 missing or disabled, desk promotions are fetched. Otherwise the lottery dialog
     * opens at most once per cache lifetime, and only if state has not been saved and the activity
     * has a fragment manager; every other case falls back to fetching promotions.
     */
    private void loadPromotion() {
        if (BaseApplication.mSession.allMessages.get("M1220") == null
                || BaseApplication.mSession.allMessages.get("M1220").enable == false) {
            if (getActivity() == null) {
                return;
            }
            Observable<BaseResponse<ArrayList<DeskPromotion>>> promotionsObservable = appApi.getPromotions();
            execute(new PromotionSubscriber(), promotionsObservable);
        } else {
            if (getActivity() == null) {
                return;
            }
            if (ACache.get(getActivity()).getAsString("productLucky") == null && !hasSaveState) {
                // The key is stored for 86400 seconds (one day) before the dialog is shown, so any
                // later call within that day finds it and fetches promotions instead.
                ACache.get(getActivity()).put("productLucky", "productLucky", 86400);
                String url = BaseApplication.mSession.hasLogin() ? "https://www.shop.example/i/lottery?isApp=true&accessToken=" + BaseApplication.mSession.getAccessToken() : "https://www.shop.example/i/lottery?isApp=true";
                if (getActivity().getFragmentManager() != null) {
                    new SimpleLuckyDrawWebViewDialog();
                    SimpleLuckyDrawWebViewDialog.Companion.forMessage(url).show(getActivity().getFragmentManager(), "insuranceMsg");
                } else {
                    Observable<BaseResponse<ArrayList<DeskPromotion>>> promotionsObservable = appApi.getPromotions();
                    execute(new PromotionSubscriber(), promotionsObservable);
                }
            } else {
                Observable<BaseResponse<ArrayList<DeskPromotion>>> promotionsObservable = appApi.getPromotions();
                execute(new PromotionSubscriber(), promotionsObservable);
            }
        }
    }

    /**
     * Needs a non-empty list and message M1084. The dialog shows when CacheUtils reports a pending
     * promotion or when M1084's message is "0"; afterwards the pending flag is cleared, so later
     * lists are shown only through the "0" rule. If either CacheUtils call throws, the error is
     * swallowed.
     */
    private void showPromotion(ArrayList<DeskPromotion> promotions) {
        if (promotions == null || promotions.isEmpty()) {
            return;
        }

        MessageEntity entity = BaseApplication.mSession.allMessages.get("M1084");

        if (entity == null) {
            return;
        }

        try {
            boolean needShowPromotion = CacheUtils.needShowPromotion();

            if (needShowPromotion || "0".equals(entity.message)) {
                showPromotionDialog(promotions);
                CacheUtils.setPromotionStatus(false);
            }
        } catch (Exception ignore) {
        }
    }

    private void showPromotionDialog(ArrayList<DeskPromotion> promotions) {
        PromotionDialog promotionDialog =
                PromotionDialog.Companion.forPromotions(promotions);

        // Uses the platform fragment manager of the activity, not the support one, because
        // PromotionDialog is shown with a platform FragmentTransaction.
        FragmentTransaction trans = getActivity().getFragmentManager().beginTransaction();

        // Skipped once state is saved.
        if (!hasSaveState) promotionDialog.show(trans, "pro");
    }

    /**
     * notifyDataSetChanged rebuilds the pages and, through the pager link, the tabs;
     * updateMenuView then reattaches custom views and the counts are requested. Setting the
     * offscreen limit to the menu count keeps every page alive, so with 4 menus all 4 stay
     * attached along with their entries in itemFragments.
     */
    public void getMenus() {
        mAdapter.notifyDataSetChanged();
        updateMenuView();
        getCustomerBaseInfo();
        if (menus != null) {
            viewDataBinding.vpHome.setOffscreenPageLimit(menus.size());
        }

    }

    /**
     * Gives every current tab a freshly inflated custom view from the adapter, tab 0 styled as
     * selected; any exception stops the loop quietly.
     */
    private void updateMenuView() {
        try {
            for (int i = 0; i < viewDataBinding.tabHome.getTabCount(); i++) {
                viewDataBinding.tabHome.getTabAt(i).setCustomView(mAdapter.getTabView(i));
            }
        } catch (Exception e) {

        }
    }

    private class ProductPagerAdapter extends FragmentPagerAdapter {

        ProductPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Reuses the cached fragment for this menu value, or creates one with forMenu and
            // caches it, so later tab switches can refresh it.
            HomeFragment fragment = (HomeFragment) itemFragments.get(menus.get(position).getValue());
            if (fragment == null) {
                fragment = HomeFragment.forMenu(menus.get(position).getValue());
                itemFragments.put(menus.get(position).getValue(), fragment);
            }
            return fragment;
        }

        @NonNull
        View getTabView(int position) {
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_tab, null);
            TextView textView = (TextView) tabView.findViewById(R.id.tv_tab_title);
            // Only position 0 starts styled as selected, since the first menu's site is the one
            // made current when the menus arrive.
            if (position == 0) {
                textView.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
                textView.getPaint().setFakeBoldText(true);
            } else {
                textView.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                textView.setTypeface(TypefaceCompat.createFromResourcesFontFile(getActivity(), getActivity().getResources(), R.font.futura_heavy_font, "", Typeface.NORMAL));
                textView.getPaint().setFakeBoldText(false);
            }

            TextView mTag = (TextView) tabView.findViewById(R.id.tv_tag);
            ImageView mTagImg = (ImageView) tabView.findViewById(R.id.iv_tag);

            textView.setText(menus.get(position).getTitle());
            return tabView;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return menus == null ? 0 : menus.size();
        }

        @Override
        public String getPageTitle(int position) {
            return menus.get(position).getTitle();
        }
    }

    /**
     * Fetches a session id and, on a successful reply with a result, stores its string form in
     * CookiesManager.Cookies; failed calls and unsuccessful replies leave the stored value
     * unchanged.
     */
    public void getSuid() {
        ApiConnection.getInstance(getActivity()).createApi(AppApi.class)
                .getSuidV2()
                .enqueue(new retrofit2.Callback<BaseResponse>() {

                    @Override
                    public void onResponse(retrofit2.Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                        if (response == null || !response.isSuccessful()) {
                            return;
                        }

                        if(response.body().result!=null){
                            CookiesManager.Cookies = response.body().result.toString();
                        }

                    }

                    @Override
                    public void onFailure(retrofit2.Call<BaseResponse> call, Throwable t) {

                    }
                });


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When this fragment becomes visible after the menus have loaded, the tab matching the
        // current site is reselected and its page refreshed.
        if (isVisibleToUser){
            if (menus.size()>0){
                setSelectPosition();
            }
        }
    }

    /**
     * Stores the raw counts in the session but caps both badges at 99; 150 unread notifications
     * are kept as 150 and shown as 99.
     */
    private class OverseashopCustomerBaseInfo extends BaseObserver<BaseInfoResponse> {

        @Override
        protected void onHandleSuccess(BaseInfoResponse baseInfoResponse) {
            BaseApplication.mSession.noReadNotificationCount = baseInfoResponse.noReadNotificationCount;
            BaseApplication.mSession.shoppingCartItemCount = baseInfoResponse.shoppingCartItemCount;
            if (baseInfoResponse.noReadNotificationCount > 99) {
                viewDataBinding.includeToolbar.notificationView.setNotificationNum(99);
            } else {
                viewDataBinding.includeToolbar.notificationView.setNotificationNum(baseInfoResponse.noReadNotificationCount);
            }
            if (BaseApplication.mSession.shoppingCartItemCount > 99) {
                viewDataBinding.includeToolbar.ibBag.setNotificationNum(99);
            } else {
                viewDataBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);
            }
        }
    }

    /**
     * Passes the fetched desk promotions to showPromotion.
     */
    private class PromotionSubscriber extends BaseObserver<ArrayList<DeskPromotion>> {

        @Override
        protected void onHandleSuccess(ArrayList<DeskPromotion> promotions) {
            showPromotion(promotions);
        }
    }
}
