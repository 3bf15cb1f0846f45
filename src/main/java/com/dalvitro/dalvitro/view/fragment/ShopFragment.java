/*
 * Shows the shop home page as a list driven by ShopFragmentAdapter, loaded the first time lazyLoad
 * runs and again on each pull-to-refresh. getData initializes the injected ShopPresenter, which
 * answers through the banner, collection and product-section callbacks, and also fetches the page
 * layout for code "M1218" through AppApi. The toolbar's notification button sends logged-out users
 * to a login screen chosen by application id, and an ENTER_SHOP analytics event is recorded when
 * the view is built. Scrolling hides or shows MainActivity's bottom navigation, and EventBus
 * registration lasts from onStart to onStop.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentShopBinding;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.NotificationActivity;
import com.dalvitro.dalvitro.view.adapter.ShopFragmentAdapter;
import com.dalvitro.dalvitro.view.mvpview.ShopView;
import com.dalvitro.dalvitro.view.presenter.ShopPresenter;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.ChicMePage;
import com.garrivan.domain.entity.BannerEntity;
import com.garrivan.domain.entity.CollectionEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopCrazyZone;
import com.garrivan.domain.entity.Shopv2Module;
import com.garrivan.domain.module.BaseResponse;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopFragment extends MvpLazyFragment<ShopView, ShopPresenter> implements ShopView {

    @Inject
    ShopPresenter presenter;
    private FragmentShopBinding mBinding;
    private ShopFragmentAdapter mAdapter;
    /**
     * Once true, lazyLoad does nothing more, so later loads come only from pull-to-refresh.
     */
    boolean isRefurbish = false;

    /**
     * Starts empty and is handed to the adapter in onCreateView; getData later replaces this
     * reference, so new content reaches the adapter only through setData.
     */
    public List<Shopv2Module.ResultBean.ShopViewBean> shopViewBeans = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentShopBinding.inflate(inflater, container, false);
        mAdapter = new ShopFragmentAdapter(shopViewBeans);
        mBinding.rcvShop.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rcvShop.setAdapter(mAdapter);
        mBinding.rcvShop.addOnScrollListener(new ListScrollListener());
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorRed);
        initEvent();

        return mBinding.getRoot();
    }


    private void initEvent() {
        // Refreshing calls getData directly and bypasses the isRefurbish guard in lazyLoad.
        mBinding.swipeRefresh.setOnRefreshListener(this::getData);

        mBinding.includeToolbar.notificationView.setOnClickListener(v -> {
            if (!BaseApplication.mSession.hasLogin()) {
                // One specific application id opens LoginActivity; every other build opens
                // LoginBtfeelActivity.
                if (getActivity().getPackageName().equals("com.geeko.ivrose")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginBtfeelActivity.class));
                }

            } else {
                // context() returns the host activity, so the activity starts the notification
                // screen.
                context().startActivity(new Intent(context(), NotificationActivity.class));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A missing session, config or analytics client only prints a stack trace here, so view
        // creation still finishes.
        try {
            AnalyticsEvent analyticsEvent;
            // Both branches send ip and currentPage; customerId is added only when a customer is
            // present.
            if (BaseApplication.mSession.customer == null) {
                analyticsEvent = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.ENTER_SHOP)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOP);
            } else {
                analyticsEvent = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.ENTER_SHOP)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOP);
            }
            BaseApplication.analytics.getEventClient().recordEvent(analyticsEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The presenter must be injected before super runs and before lazyLoad can call getData.
        getComponent(MainActivityComponent.class).inject(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's clock when the fragment is destroyed.
        mAdapter.stopClock();
    }

    @Override
    protected void lazyLoad() {
        if (isRefurbish) {
            return;
        }
        isRefurbish = true;
        // The spinner is started by hand because this load does not come from a swipe gesture.
        mBinding.swipeRefresh.setRefreshing(true);
        getData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCurrencyChanged(MessageEvent event) {
        if (event.message.equals("change_currency")) {
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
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
     * These presenter callbacks each pass one section's data straight to the adapter.
     */
    @Override
    public void banner(List<BannerEntity> bannerEntityList) {
        mAdapter.setBanners(bannerEntityList);
    }

    @Override
    public void collections(List<CollectionEntity> collectionList) {
        mAdapter.setCollections(collectionList);
    }

    @Override
    public void preOrder(List<ProductEntity> products) {
        mAdapter.setPreOrderProducts(products);
    }

    @Override
    public void crazyZone(ShopCrazyZone shopCrazyZone) {
        mAdapter.setCrazyZone(shopCrazyZone);
    }

    @Override
    public void newArrival(List<ProductEntity> products) {
        mAdapter.setNewArrivalProducts(products);
    }

    @Override
    public void trendingNow(List<ProductEntity> products) {
        mAdapter.setTrendingNowProducts(products);
    }

    @Override
    public ShopPresenter getPresenter() {
        return presenter;
    }

    @Override
    public Context context() {
        return getActivity();
    }

    public void getData() {
        // The presenter is initialized again on every load, refresh included, alongside the layout
        // request.
        presenter.initialize();
        ApiConnection.getInstance(getActivity()).createApi(AppApi.class)
                .shopV2MessageCode("M1218")
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        try {
                            // The spinner is stopped first, so it also stops when the reply fails
                            // or cannot be parsed.
                            mBinding.swipeRefresh.setRefreshing(false);
                            if (response.isSuccessful()) {
                                shopViewBeans.clear();
                                Gson gson = new Gson();
                                // The raw BaseResponse carries an untyped result, so it is written
                                // back to JSON and parsed again as Shopv2Module.ResultBean.
                                Shopv2Module.ResultBean resultBean = gson.fromJson(gson.toJson(response.body().result), Shopv2Module.ResultBean.class);
                                shopViewBeans = resultBean.getShopView();
                                Shopv2Module.ResultBean.ShopViewBean shopViewBean = new Shopv2Module.ResultBean.ShopViewBean();
                                shopViewBean.setType(22);
                                // An extra empty ShopViewBean is appended to the end of the parsed
                                // list before it reaches the adapter.
                                shopViewBeans.add(new Shopv2Module.ResultBean.ShopViewBean());
                                mAdapter.setData(shopViewBeans);
                            } else {
                                // A non-success reply goes through showError, which does nothing
                                // in this fragment.
                                showError(response.body().result.toString());
                            }
                        } catch (Exception e) {
                            // A null body or malformed result ends here after the spinner has
                            // stopped, and the adapter gets no new data.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // On a network failure the spinner is stopped and, while the fragment is
                        // attached, a toast is shown; the old content is kept.
                        mBinding.swipeRefresh.setRefreshing(false);
                        if (getActivity() != null)
                            UIUitls.showToast(getString(R.string.net_unavailable));
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws on a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private class ListScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy of zero or less shows the navigation. The cast assumes the fragment is attached
            // to a MainActivity.
            if (dy > 0) {
                ((MainActivity) getActivity()).hideBottomNavigation();
            } else {
                ((MainActivity) getActivity()).showBottomNavigation();
            }
        }
    }
}
