/*
 * Shows a two-level category browser: a row of site tabs, a left list of top-level categories and
 * a right list of the selected category's children and image groups. The tab menu is fetched on
 * the first lazy load. Each tab selection switches HeadInterceptor's website, then either shows
 * the categories cached in hashMapCategory for that site or asks the presenter to load them, and
 * the presenter answers through categories(). setCategory binds the left list and setCategoryV2
 * fills the right one, or follows a deep link when a category has neither children nor image
 * groups. The toolbar buttons open search, the bag, the wish list and notifications, and the
 * fragment stays on EventBus from onCreateView until onDestroy.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.TypefaceCompat;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentCategoryBinding;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.NavigatorUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.NotificationActivity;
import com.dalvitro.dalvitro.view.activity.SearchActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.activity.WishListActivity;
import com.dalvitro.dalvitro.view.adapter.MainCategoryAdapter;
import com.dalvitro.dalvitro.view.adapter.MainCategoryV2Adapter;
import com.dalvitro.dalvitro.view.mvpview.CategoryView;
import com.dalvitro.dalvitro.view.presenter.CategoryPresenter;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.ChicMePage;
import com.dalvitro.data.net.HeadInterceptor;
import com.garrivan.domain.entity.CategoryEntity;
import com.garrivan.domain.entity.MenusModule;
import com.garrivan.domain.module.BaseResponse;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The presenter is injected in onActivityCreated, so code that uses presenter, such as the tab
 * listener and setSelectPosition, must run after that point; lazyLoad is where data loading
 * starts.
 */
public class CategoryFragment extends MvpLazyFragment<CategoryView, com.dalvitro.dalvitro.view.presenter.CategoryPresenter> implements CategoryView {

    @Inject
    com.dalvitro.dalvitro.view.presenter.CategoryPresenter presenter;

    private FragmentCategoryBinding mViewBinding;
    /**
     * Keyed by the site string from HeadInterceptor.getWebsite() and only ever given non-empty
     * lists. setCategoryV2 edits the cached entities in place by setting children and isFlag, so a
     * cached list comes back already merged.
     */
    public HashMap<String, List<CategoryEntity>> hashMapCategory = new HashMap<>();
    /**
     * Position i in this list is tab position i, because updataData adds the tabs in list order;
     * the network response replaces the whole list.
     */
    private ArrayList<MenusModule.AndroidBean> menus = new ArrayList<>();
    /**
     * Once true, lazyLoad only reselects the current site's tab and refreshes its categories
     * instead of fetching the menu again.
     */
    private boolean hasLoadOnce;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mViewBinding = FragmentCategoryBinding.inflate(inflater, container, false);
        initEvent();
        return mViewBinding.getRoot();
    }

    private void initEvent() {
        // EventBus throws if the same subscriber registers twice, and this method runs again
        // whenever the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mViewBinding.includeToolbar.notificationView.setOnClickListener(v -> {
            // Users without a session go to one of two login screens, chosen by comparing the
            // app's package name with a fixed value; signed-in users open the target screen
            // directly.
            if (!BaseApplication.mSession.hasLogin()){
                if (getActivity().getPackageName().equals("com.geeko.ivrose")){
                    startActivity(new Intent(getContext(),LoginActivity.class));
                }else {
                    startActivity(new Intent(getContext(),LoginBtfeelActivity.class));
                }
            }else {
                context().startActivity(new Intent(context(),NotificationActivity.class));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Guarded so that a failure in the analytics client or in the session's config info does
        // not stop the toolbar setup that follows.
        try {
            BaseApplication.recordAmazonEvent(BaseApplication.analytics.getEventClient()
                    .createEvent(AmazonEventName.MAIN_CATEGORY)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.MAIN_CATEGORY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mViewBinding.includeToolbar.ibSearch.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mViewBinding.includeToolbar.notificationView.setOnClickListener(v -> {
            if (!BaseApplication.mSession.hasLogin()){
                if (getActivity().getPackageName().equals("com.geeko.ivrose")){
                    startActivity(new Intent(getContext(),LoginActivity.class));
                }else {
                    startActivity(new Intent(getContext(),LoginBtfeelActivity.class));
                }

            }else {
                getContext().startActivity(new Intent(getContext(),NotificationActivity.class));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The badge shows at most 99, so 150 unread shows 99 and 42 shows 42. This count is read
        // only here; the bag badge is also refreshed in onResume and on bag_count events.
        if (BaseApplication.mSession.noReadNotificationCount > 99) {
            mViewBinding.includeToolbar.notificationView.setNotificationNum(99);
        } else {
            mViewBinding.includeToolbar.notificationView.setNotificationNum(BaseApplication.mSession.noReadNotificationCount);

        }

        if (BaseApplication.mSession.shoppingCartItemCount > 99) {
            mViewBinding.includeToolbar.ibBag.setNotificationNum(99);
        } else {
            mViewBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);

        }
        mViewBinding.includeToolbar.ibBag.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mViewBinding.includeToolbar.ivLike.setOnClickListener(v -> {
            // Same login rule as the notification button, leading to the wish list for signed-in
            // users.
            if (!BaseApplication.mSession.hasLogin()) {
                if (getActivity().getPackageName().equals("com.geeko.ivrose")){
                    startActivity(new Intent(getContext(),LoginActivity.class));
                }else {
                    startActivity(new Intent(getContext(),LoginBtfeelActivity.class));
                }
            } else {
                getContext().startActivity(new Intent(getContext(), WishListActivity.class));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection comes before the super call so the presenter is already set when the base
        // class's onActivityCreated runs.
        getComponent(MainActivityComponent.class).inject(this);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Requests the tab menu by message code; on Android, Retrofit delivers this callback on the
     * main thread, so the views can be touched directly.
     */
    public void getM1333Data() {
        AppApi api = ApiConnection.getInstance(getActivity()).createApi(AppApi.class);
        Call<BaseResponse> call = api.shopV2MessageCode("M1333");
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A null body, as with an error status, ends here with no tabs built, and lazyLoad
                // will not ask again because hasLoadOnce is already true.
                if (response.body() == null) {
                    return;
                }
                Gson gson = new Gson();
                // The result is turned back into JSON and parsed as MenusModule, converting
                // whatever generic object Gson produced for it into the typed model.
                String s = gson.toJson(response.body().result);
                MenusModule module = gson.fromJson(s, MenusModule.class);
                if (module != null && module.getAndroid() != null) {
                    // The cast holds because Gson builds an ArrayList for a List-typed field by
                    // default.
                    menus = (ArrayList<MenusModule.AndroidBean>) module.getAndroid();
                    // With a single menu entry there is nothing to choose, so the tab row is
                    // hidden, but updataData still loads that site's categories.
                    if (menus == null || menus.size() == 1) {
                        mViewBinding.tabHome.setVisibility(View.GONE);
                    }

                    updataData();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.e("response", t.toString());
            }
        });

    }

    @Override
    protected void lazyLoad() {
        // Later calls skip the network and reselect the tab for the current website, which also
        // rebinds its categories.
        if (hasLoadOnce) {
            if (menus.size() > 0) {
                setSelectPosition();
            }
            return;
        }
        hasLoadOnce = true;
        getM1333Data();
    }

    /**
     * Tabs are added with selection off, and setSelectPosition selects the current site's tab
     * before the listener below is attached, so the first selection fires no listener;
     * setSelectPosition loads the first category list itself.
     */
    public void updataData() {
        try {
            for (int i = 0; i < menus.size(); i++) {
                TabLayout.Tab tab = mViewBinding.tabHome.newTab();
                tab.setCustomView(getTabView(i));
                tab.setTag(i);
                mViewBinding.tabHome.addTab(tab, false);

            }
            setSelectPosition();
                mViewBinding.tabHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onTabSelected(TabLayout.Tab tab) {
                        View view = tab.getCustomView();
                        // The website is switched before loading, so the presenter's request and
                        // the cache key used in categories() both refer to the newly selected
                        // site.
                        HeadInterceptor.setWebsite(menus.get(tab.getPosition()).getSite());
                        // A cached site is rebound with no request; only sites with no non-empty
                        // result yet go to the presenter.
                        if (hashMapCategory.get(menus.get(tab.getPosition()).getSite()) != null) {
                            setCategory(hashMapCategory.get(menus.get(tab.getPosition()).getSite()));
                        } else {
                            presenter.initialize();
                        }

                        if (view != null) {
                            TextView tv = (TextView) view.findViewById(R.id.tv_tab_title);
                            tv.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
                            tv.getPaint().setFakeBoldText(true);//加粗
                        }
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        View view = tab.getCustomView();
                        if (view != null) {
                            TextView tv = (TextView) view.findViewById(R.id.tv_tab_title);
                            tv.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                            // Unselected titles get the heavy font with fake bold turned off; a
                            // selected title keeps its typeface and only gains fake bold.
                            tv.setTypeface(TypefaceCompat.createFromResourcesFontFile(getActivity(),getActivity().getResources(), R.font.futura_heavy_font,"",0));
                            tv.getPaint().setFakeBoldText(false);
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

        } catch (Exception e) {

        }

    }

    /**
     * Selects and styles the first tab whose site equals the current website. If no site matches,
     * no tab changes, and a missing tab at that index ends the search; the categories are loaded
     * for the current website either way.
     */
    public void setSelectPosition() {
        try {
            for (int i = 0; i < menus.size(); i++) {
                if (Objects.equals(menus.get(i).getSite(), HeadInterceptor.getWebsite())) {
                    TabLayout.Tab selectTab = mViewBinding.tabHome.getTabAt(i);
                    if (selectTab == null) {
                        break;
                    }
                    selectTab.select();
                    View view = selectTab.getCustomView();
                    if (view != null) {
                        TextView tv = (TextView) view.findViewById(R.id.tv_tab_title);
                        tv.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
                        tv.getPaint().setFakeBoldText(true);//加粗
                    }
                    break;
                }
            }
            // Runs whether or not a tab matched, so the category lists always follow
            // HeadInterceptor's website.
            if (hashMapCategory.get(HeadInterceptor.getWebsite()) != null) {
                setCategory(hashMapCategory.get(HeadInterceptor.getWebsite()));
            } else {
                presenter.initialize();
            }
        } catch (Exception e) {

        }
    }

    View getTabView(int position) {
        // Inflated without a parent; TabLayout supplies the layout params when the custom view is
        // attached.
        View mTabsView = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_tab, null);
//        调用自定义TabView
        TextView tvTabTitle = mTabsView.findViewById(R.id.tv_tab_title);
        // The tab for the current website starts out styled as selected, and the other tabs get
        // the unselected colour and font.
        if (Objects.equals(menus.get(position).getSite(), HeadInterceptor.getWebsite())) {
            tvTabTitle.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
            tvTabTitle.getPaint().setFakeBoldText(true);//加粗
        } else {
            tvTabTitle.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
            tvTabTitle.setTypeface(TypefaceCompat.createFromResourcesFontFile(getActivity(),getActivity().getResources(), R.font.futura_heavy_font,"",0));
            tvTabTitle.getPaint().setFakeBoldText(false);
        }
        TextView tvTag = mTabsView.findViewById(R.id.tv_tag);
        ImageView ivTag = mTabsView.findViewById(R.id.iv_tag);


        // The title is taken from the same menu entry whose site picked the style above.
        tvTabTitle.setText(menus.get(position).getTitle());
        return mTabsView;
    }

    /**
     * Both loading calls cast the host, so this fragment has to live inside a BaseActivity.
     */
    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).showIndicator();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).hideIndicator();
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

    @Override
    public Context context() {
        // Returns null once the fragment is detached, and the notification listener calls
        // startActivity on it.
        return getActivity();
    }

    @Override
    public com.dalvitro.dalvitro.view.presenter.CategoryPresenter getPresenter() {
        return presenter;
    }


    /**
     * Being sticky, the last MessageEvent posted before registration is delivered as soon as
     * initEvent registers. bag_count updates the badge only for a positive count, so a drop to
     * zero shows on the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @SuppressLint("WrongConstant")
    public void onCurrencyChanged(MessageEvent event) {
        if (event.message.equals("change_currency")) {
            //货币变化

        } else if (event.message.equals("bag_count") && BaseApplication.mSession.shoppingCartItemCount > 0) {

            mViewBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the bag badge each time the fragment resumes, picking up changes made on other
        // screens.
        mViewBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEvent so the bus holds no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void categories(List<CategoryEntity> result) {
        hasLoadOnce = true;
        if (result == null || result.size() == 0) {
            return;
        }
        // Results are cached per site under the current website, which the presenter has checked
        // is the one they were asked for. An empty result is not cached, so that site is requested
        // again on its next selection.
        hashMapCategory.put(HeadInterceptor.getWebsite(), result);
        setCategory(result);

        // Only reached for a non-empty result; onError is the other path that hides the indicator.
        hideLoading();
    }

    @Override
    public void onError() {
        hideLoading();
    }

    /**
     * A new adapter is built on every call with its selection at the first row, and the right list
     * shows the first category at once. The click listener keeps this adapter and list, so clicks
     * always refer to the current result.
     */
    public void setCategory(List<CategoryEntity> result) {
        MainCategoryAdapter mainCategoryAdapter = new MainCategoryAdapter(result, getActivity());
        mViewBinding.listCategory.setAdapter(mainCategoryAdapter);
        mViewBinding.listCategory.setDividerHeight(0);
        mainCategoryAdapter.selectpPosition = 0;
        // The callers only pass non-empty lists, so index 0 exists; if that first category has no
        // children and no image groups, binding the list follows its deep link at once.
        setCategoryV2(result, 0);

        mViewBinding.listCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mainCategoryAdapter.selectpPosition = position;
                mainCategoryAdapter.notifyDataSetChanged();
                setCategoryV2(result, position);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

    }

    /**
     * Chooses one of three cases: follow a deep link when there are neither children nor image
     * groups, build the right list from image groups alone, or merge the image groups into the
     * existing children once.
     */
    public void setCategoryV2(List<CategoryEntity> result, int position) {
        List<CategoryEntity> items = result.get(position).children;
        CategoryEntity ce = result.get(position);
        //若是空,跳转链接,走链接跳转（场景字段）
        if (items == null && ce.imageGroups == null) {
            //跳转
            if ( ce.deepLink != null){
                // Parameter 1 becomes the category title: ["a","b","c"] becomes ["a",title,"c"],
                // ["a"] becomes ["a",title], and null or empty params stay as they are. The change
                // is made in place, so a later click finds two params and only overwrites the
                // second.
                if (ce.deepLink.params != null && ce.deepLink.params.size() >= 2) {
                    ce.deepLink.params.set(1, ce.title);
                } else {
                    if (ce.deepLink.params != null && ce.deepLink.params.size() == 1) {
                        ce.deepLink.params.add(ce.title);
                    }
                }
                NavigatorUtils.Companion.navigate(ce.deepLink, getActivity());
                // Records a menu event with the category id after navigating.
                AmazonEventNameUtils.EVENTS_ENENT(ce.id, "menu", "indexHome");
            }

        } else {
            if (items == null) {
                items = new ArrayList<CategoryEntity>();
            }
            //请求二级为空的时候，才是我们模块数据
            if (items.size() == 0 && ce.imageGroups != null && ce.imageGroups.size() > 0) {
                List<CategoryEntity> t = new ArrayList<CategoryEntity>();
                Collections.sort(ce.imageGroups);
                for (int i = 0; i < ce.imageGroups.size(); i++) {
                    CategoryEntity tc = new CategoryEntity();
                    CategoryEntity.ImageGroupModule mo = ce.imageGroups.get(i);
                    tc.isFlag = true;
                    tc.module = mo;
                    t.add(tc);
                }
                items.addAll(t);
            } else {
                // isFlag, set below, keeps the groups from being merged again on later selections.
                // Groups whose sort is below the category's sort are inserted at index 0 one by
                // one, which reverses their order: groups 1, 2 and 9 with ce.sort 5 give 2, 1, the
                // children, then 9.
                if (!ce.isFlag) {
                    List<CategoryEntity> t = new ArrayList<CategoryEntity>();
                    if (ce.imageGroups != null && ce.imageGroups.size() > 0) {
                        Collections.sort(ce.imageGroups);
                        for (int i = 0; i < ce.imageGroups.size(); i++) {
                            CategoryEntity tc = new CategoryEntity();
                            CategoryEntity.ImageGroupModule mo = ce.imageGroups.get(i);
                            tc.isFlag = true;
                            tc.module = mo;
                            if (mo.sort < ce.sort) {
                                items.add(0, tc);
                            } else {
                                items.add(tc);
                            }
                        }
                    }
                    items.addAll(t);
                }
            }
            // Storing the merged list in children means a later selection takes the children path
            // with isFlag set and reuses the list unchanged.
            ce.isFlag = true;
            ce.children = items;
            MainCategoryV2Adapter mainCategoryAdapter = new MainCategoryV2Adapter(ce, getActivity(), position);
            mViewBinding.listCategory2.setAdapter(mainCategoryAdapter);
            mViewBinding.listCategory2.setDividerHeight(0);
            // The right list is scrolled back to the top for the newly shown category, and a
            // sticky BACK_VISIBLE message is posted after it.
            mViewBinding.listCategory2.smoothScrollToPosition(0);

            //需要过去数据
            EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.BACK_VISIBLE));

        }
    }
}
