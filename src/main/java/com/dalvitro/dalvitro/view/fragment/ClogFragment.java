/*
 * Builds a tabbed screen with three parts: a toolbar, a header grid and a pager of
 * ClogDetaiFragment pages. Most toolbar buttons check login first. The header grid is filled from
 * a JSON message fetched through Retrofit. The pager has one page per filter menu, fetched once
 * per view through lazyLoad. onCreateView inflates the binding, wires listeners and starts the
 * header request, while appApi is only injected later in onActivityCreated, so the filter and
 * history requests depend on that injection. onResume refreshes badge counts and adds browsing
 * history into productEntitiesAll, which the showcase button checks before opening.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentClogBinding;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.dalvitro.view.activity.BehindcMActivity;
import com.dalvitro.dalvitro.view.activity.ClogPersonageActivity;
import com.dalvitro.dalvitro.view.activity.LiveVideoActivity;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.LookbookActivity;
import com.dalvitro.dalvitro.view.activity.NotificationActivity;
import com.dalvitro.dalvitro.view.activity.OootdActivity;
import com.dalvitro.dalvitro.view.activity.SearchActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.activity.ShowCaseActivity;
import com.dalvitro.dalvitro.view.activity.WishListActivity;
import com.dalvitro.dalvitro.view.adapter.ClogHeadAdapter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.ClogMoudle;
import com.garrivan.domain.entity.FilterSelectionEntity;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.ProductShowCaseModule;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClogFragment extends RxFragment<Object> {
    /**
     * Set by ClogFragment_MembersInjector during onActivityCreated, so it is null while
     * onCreateView runs.
     */
    @Inject
    AppApi appApi;
    /**
     * Replaced with a freshly parsed list when the header request succeeds.
     */
    public ArrayList<ClogMoudle> listColgHead = new ArrayList<>();

    ClogHeadAdapter clogHeadAdapter;
    private FragmentClogBinding mBinding;
    /**
     * Filled by OverseaPreOrderSubscriber and read by position in ProductPagerAdapter, so the tab
     * index and menu index always match.
     */
    private ArrayList<FilterSelectionEntity> menus = new ArrayList<>();
    /**
     * Detail fragments cached by page and menu value, so menus with the same value each get their
     * own fragment.
     */
    private HashMap<String, ClogDetaiFragment> itemFragments = new HashMap<>(5);
    /**
     * Null until the filter request returns a non-empty list; updateMenuView depends on it being
     * set.
     */
    private ProductPagerAdapter mAdapter;
    /**
     * Guards lazyLoad so the filter request runs at most once per created view; reset in
     * onDestroyView.
     */
    private boolean hasLoadOnce;
    /**
     * History items added by OvserverHistoySubscriber; the showcase button only opens
     * ShowCaseActivity when this is non-empty.
     */
    List<ProductShowCaseModule> productEntitiesAll = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView and getCode, because both reach views through
        // mBinding, including inside the async header callback.
        mBinding = FragmentClogBinding.inflate(inflater, container, false);
        initView();
        getCode();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection fills appApi, which getFilters and getHistoryProduct call; getCode builds its
        // own API object because it runs earlier, in onCreateView.
        getComponent(MainActivityComponent.class).inject(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag lets the next view fetch filters again, and clearing menus stops the
        // next response from being added after the old tabs.
        hasLoadOnce = false;
        menus.clear();
    }


    public void initView() {
        mBinding.ivShowcase.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Logged-out users are sent to one of two login screens, chosen by the app's
                // package name, and the click is still recorded before returning.
                if (!BaseApplication.mSession.hasLogin()) {
                    if (getActivity().getPackageName().equals("com.geeko.ivrose")) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), LoginBtfeelActivity.class));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The showcase only opens when browsing history has loaded at least one item;
                // otherwise a toast explains why.
                if (productEntitiesAll != null && productEntitiesAll.size() > 0) {
                    startActivity(new Intent(getActivity(), ShowCaseActivity.class));
                } else {
                    UIUitls.showToast(getResources().getString(R.string.only_supports_the_uesers));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mBinding.includeToolbar.ibBag.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mBinding.includeToolbar.notificationView.setOnClickListener(v -> {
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
        mBinding.includeToolbar.ivLike.setOnClickListener(v -> {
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
        mBinding.includeToolbar.ibSearch.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Search and wishlist buttons are hidden here even though their listeners were just
        // attached, and the clog entry button is shown instead.
        mBinding.includeToolbar.ibSearch.setVisibility(View.GONE);
        mBinding.includeToolbar.ivLike.setVisibility(View.GONE);
        mBinding.includeToolbar.ivClog.setVisibility(View.VISIBLE);
        mBinding.includeToolbar.ivClog.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!BaseApplication.mSession.hasLogin()) {
                    if (getActivity().getPackageName().equals("com.geeko.ivrose")) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), LoginBtfeelActivity.class));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Opens the current customer's own page by passing the session customer id under
                // the "customerId" extra.
                getContext().startActivity(new Intent(getContext(), ClogPersonageActivity.class).putExtra("customerId", BaseApplication.mSession.customer.id));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void getFilters() {
        // The RxFragment execute helper subscribes OverseaPreOrderSubscriber, which builds the
        // tabs from the result.
        Observable<BaseResponse<List<FilterSelectionEntity>>> observable = appApi.getMixShowtitles();
        execute(new OverseaPreOrderSubscriber(), observable);
    }

    /**
     * Casts the host to BaseActivity, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    public void showLoading() {
        ((BaseActivity) getActivity()).showIndicator();

    }

    public void hideLoading() {
        ((BaseActivity) getActivity()).hideIndicator();
    }

    @Override
    protected void lazyLoad() {
        // Filters load once per fragment view. Later lazyLoad calls on the same view return here
        // and do not rebuild the tabs.
        if (hasLoadOnce) return;
        hasLoadOnce = true;
        getFilters();
    }

    /**
     * 自定义tab
     */
    private void updateMenuView() {
        // Replaces each tab's default view with the custom title view, then selects the first tab;
        // this needs mAdapter set and at least one tab, or getTabAt(0) returns null.
        for (int i = 0; i < mBinding.tabProduct.getTabCount(); i++) {
            mBinding.tabProduct.getTabAt(i).setCustomView(mAdapter.getTabView(i));
        }
        mBinding.tabProduct.getTabAt(0).select();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (BaseApplication.mSession.hasLogin()) {
            // The notification badge is capped: 150 unread shows as 99, while 42 shows as 42.
            if (BaseApplication.mSession.noReadNotificationCount > 99) {
                mBinding.includeToolbar.notificationView.setNotificationNum(99);
            } else {
                mBinding.includeToolbar.notificationView.setNotificationNum(BaseApplication.mSession.noReadNotificationCount);
            }
        }
        // History is requested on every resume so the showcase check reflects recent browsing.
        getHistoryProduct();
        mBinding.includeToolbar.ibBag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);
    }

    public void getCode() {
        // This local API object shadows the injected field, which is still null at this point in
        // onCreateView.
        AppApi appApi = ApiConnection.getInstance(getActivity()).createApi(AppApi.class);
        Call<BaseResponse<MessageEntity>> call = appApi.getMessage1328();
        call.enqueue(new Callback<BaseResponse<MessageEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<MessageEntity>> call, Response<BaseResponse<MessageEntity>> response) {
                // The body, its result and the message must all be non-null; otherwise the header
                // grid is left as it was.
                if (response.isSuccessful() && response.body() != null && response.body().result != null && response.body().result.message != null) {
                    Gson gson = new Gson();
                    // The message string holds a JSON array that Gson turns into the header
                    // entries.
                    listColgHead = gson.fromJson(response.body().result.message, new TypeToken<List<ClogMoudle>>() {
                    }.getType());
                    clogHeadAdapter = new ClogHeadAdapter(listColgHead, getActivity());
                    // One column per entry puts every entry in a single row; for example, 4
                    // entries give 4 columns.
                    mBinding.girdClog.setNumColumns((int) listColgHead.size());
                    mBinding.girdClog.setAdapter(clogHeadAdapter);
                    mBinding.girdClog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Positions 0 to 3 map to fixed screens, each with its own event name;
                            // any other position is only tracked, with no screen opened.
                            if (position == 0) {
                                Intent mIntent = new Intent(getActivity(), LookbookActivity.class);
                                startActivity(mIntent);
                                AmazonEventNameUtils.SensorscLogHomepageView(true, "lookbook");
                            }
                            if (position == 1) {
                                Intent mIntent = new Intent(getActivity(), OootdActivity.class);
                                startActivity(mIntent);
                                AmazonEventNameUtils.SensorscLogHomepageView(true, "ootd");
                            }
                            if (position == 2) {
                                Intent mIntent = new Intent(getActivity(), BehindcMActivity.class);
                                startActivity(mIntent);
                                AmazonEventNameUtils.SensorscLogHomepageView(true, "galsvideo");
                            }
                            if (position == 3) {
                                Intent mIntent = new Intent(getActivity(), LiveVideoActivity.class);
                                startActivity(mIntent);
                                AmazonEventNameUtils.SensorscLogHomepageView(true, "live");
                            }
                            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        }
                    });
                }
            }

            // Failures are ignored, so the header grid stays empty.
            @Override
            public void onFailure(Call<BaseResponse<MessageEntity>> call, Throwable t) {

            }
        });
    }

    /**
     * Serves one ClogDetaiFragment per entry in menus and builds the tab views and titles from the
     * same list.
     */
    private class ProductPagerAdapter extends FragmentPagerAdapter {
        ProductPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Page and menu value form the cache key. A fragment is created on first request and
            // reused afterwards.
            ClogDetaiFragment fragment = itemFragments.get(i + "/" + menus.get(i).value);
            if (fragment == null) {
                fragment = ClogDetaiFragment.forMenu(menus.get(i).value);
                itemFragments.put(i + "/" + menus.get(i).value, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Returns zero pages until filters arrive, since menus starts empty.
            return menus == null ? 0 : menus.size();
        }

        View getTabView(int position) {
            // Inflated without a parent because TabLayout attaches the view itself when it is set
            // as a tab's custom view.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_custom_tab, null);
            TextView tv = view.findViewById(R.id.tv_tab_title);
            // Tab 0 is the selected tab after setup, so its selected styling and view event are
            // applied here instead of in the tab listener.
            if (position == 0) {
                tv.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                AmazonEventNameUtils.SensorscLogHomepageView(false, menus.get(position).value);
            } else {
                tv.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // A missing title falls back to the menu value and is written back into the entity, so
            // later calls see the same text.
            if (TextUtils.isEmpty(menus.get(position).title)) {
                menus.get(position).title = menus.get(position).value;
            }
            tv.setText(menus.get(position).title);

            return view;
        }

        @Override
        public String getPageTitle(int position) {
            if (TextUtils.isEmpty(menus.get(position).title)) {
                menus.get(position).title = menus.get(position).value;
            }
            return menus.get(position).title;
        }
    }

    /**
     * Handles the filter-menu response by building the pager and tabs, and hides the loading
     * indicator on both success and error.
     */
    private class OverseaPreOrderSubscriber extends BaseObserver<List<FilterSelectionEntity>> {

        @Override
        protected void onHandleSuccess(List<FilterSelectionEntity> carts) {
            hideLoading();
            // A null or empty list leaves the screen with no pager adapter and no tabs.
            if (carts != null && carts.size() > 0) {
                menus.addAll(carts);
                mAdapter = new ProductPagerAdapter(getChildFragmentManager());
                mBinding.vpProductv1.setAdapter(mAdapter);
                mBinding.vpProductv1.setHeaderHeight(30);
                // setupWithViewPager creates the tabs from the adapter, so the listener and
                // updateMenuView must come after it to find those tabs.
                mBinding.tabProduct.setupWithViewPager(mBinding.vpProductv1);
                mBinding.tabProduct.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onTabSelected(TabLayout.Tab tab) {
                        View view = tab.getCustomView();
                        if (view != null) {
                            TextView tv = view.findViewById(R.id.tv_tab_title);
                            tv.setTextColor(getActivity().getResources().getColor(R.color.color_222222));
                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            // Records a view event using the menu value at the selected tab's
                            // position.
                            AmazonEventNameUtils.SensorscLogHomepageView(false, menus.get(tab.getPosition()).value);
                        }
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        // Returns a tab that loses selection to the normal grey, non-bold style.
                        View view = tab.getCustomView();
                        if (view != null) {
                            TextView tv = view.findViewById(R.id.tv_tab_title);
                            tv.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                updateMenuView();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
        }
    }

    /**
     * Fetches history only for logged-in users, so productEntitiesAll stays empty for guests.
     */
    public void getHistoryProduct() {
        if (BaseApplication.mSession.hasLogin()) {
            Observable<BaseResponse<ArrayList<ProductShowCaseModule>>> observable = appApi.getHistoyProduct(0, 1000);
            execute(new OvserverHistoySubscriber(), observable);
        }
    }

    private class OvserverHistoySubscriber extends BaseObserver<List<ProductShowCaseModule>> {
        @Override
        protected void onHandleSuccess(List<ProductShowCaseModule> carts) {
            // Results are added to the shared list that the showcase click handler reads.
            productEntitiesAll.addAll(carts);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    public void initData() {

    }

}
