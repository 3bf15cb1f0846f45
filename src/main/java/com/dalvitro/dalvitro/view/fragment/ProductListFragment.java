/*
 * Shows one menu's products in a staggered grid, with pull-to-refresh and load-more delegated to
 * the injected ProductListPresenter, which answers through productList, refreshItem and
 * likeSuccess. The menu id lives in the arguments set by forMenu and is read by getMenuId for the
 * adapter and analytics. A scroll listener hides or shows MainActivity's bottom navigation, and
 * once scrolling stops setTimeLong starts a one-second timer that logs an exposure event unless
 * scrolling resumes first. A sticky EventBus subscription, registered in onResume and dropped in
 * onPause, refreshes the list when the currency changes.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentProductListBinding;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.ProductListViewItem;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.adapter.ProductFilterAdapter;
import com.dalvitro.dalvitro.view.adapter.ProductListAdapter;
import com.dalvitro.dalvitro.view.mvpview.ProductListView;
import com.dalvitro.dalvitro.view.presenter.ProductListPresenter;
import com.garrivan.domain.entity.ProductEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ProductListFragment extends MvpFragment<ProductListView, ProductListPresenter> implements ProductListView {

    private FragmentProductListBinding mViewBinding;
    private ProductListAdapter mAdapter;
    @Inject
    ProductListPresenter productListPresenter;
    private ProductFilterAdapter productFilterAdapter;
    private OnViewScrollListener onViewScrollListener;
    /**
     * The running exposure timer. It is disposed when scrolling starts again, when the event has
     * been logged, on a timer error and in onStop.
     */
    public Disposable subscribe;
    /**
     * Ticks left before the exposure event is logged. setTimeLong sets it to 1, so the first tick
     * at one second only lowers it to 0 and the second tick, about two seconds after the scroll
     * stopped, logs the event.
     */
    public int adsTime = 0;


    /**
     * getMenuId reads the arguments without a null check, so the fragment must be created through
     * this factory.
     */
    public static ProductListFragment forMenu(String menu) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putString("menuId", menu);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives every vertical scroll delta seen by ListScrollListener; a positive dy means the
     * list moved toward its end.
     */
    public interface OnViewScrollListener {
        void onScroll(int dy);
    }

    public ProductListFragment() {

        // Keeps this instance, and with it the injected presenter and timer fields, across
        // configuration changes, while the views are still rebuilt in onCreateView.
        setRetainInstance(true);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mViewBinding = FragmentProductListBinding.inflate(inflater, container, false);
        // 刷新控件颜色
        mViewBinding.srl.setColorSchemeResources(R.color.mpsdk_black);

        mAdapter = new ProductListAdapter();
        // Kept in a field because ListScrollListener needs its span count and last visible
        // positions on every scroll.
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(mViewBinding.rcvProductList, mAdapter);
        mViewBinding.rcvProductList.addOnScrollListener(new ListScrollListener());
        // 上拉加载监听
        mViewBinding.rcvProductList.setOnLoadMoreListener(() -> productListPresenter.loadMoreData());
        // 下拉刷新监听
        mViewBinding.srl.setOnRefreshListener(() -> productListPresenter.refresh());

        // 喜欢点击事件
        mAdapter.setOnLikeClickListener((position, productId, isLiked) -> {
            productListPresenter.likeProduct(position, productId, isLiked);
        });
        // The menu id is set before any data arrives and set again in productList after each load.
        mAdapter.setMenuId(getMenuId());
        return mViewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // 依赖注入
        getComponent(MainActivityComponent.class).inject(this);
        // Injection has to come before this line and before initialize, since productListPresenter
        // is null until inject runs.
        super.onActivityCreated(savedInstanceState);

        productListPresenter.initialize();
    }

    /**
     * Compared by reference, so a new MessageEvent object with the same message is still handled.
     */
    private MessageEvent lastCurrencyEvent;

    /**
     * This is a sticky subscriber. Each register() in onResume delivers the latest sticky
     * MessageEvent again, so an event already handled by this instance is skipped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCurrencyChanged(MessageEvent event) {
        if (event == lastCurrencyEvent) {
            return;
        }
        lastCurrencyEvent = event;
        // Only "change_currency" triggers a refresh; any other message is recorded as handled and
        // ignored.
        if (event.message.equals("change_currency")) {
            productListPresenter.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // While paused, no events are delivered; on the next resume only the latest sticky event
        // arrives.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ProductListPresenter getPresenter() {
        return productListPresenter;
    }

    @Override
    public Context context() {
        return getContext();
    }

    public String getMenuId() {
        return getArguments().getString("menuId");
    }

    @Override
    public void showLoading() {
        // Both methods only touch the spinner when its state differs, so a swipe that already
        // shows the spinner is left alone.
        if (mViewBinding.srl.isRefreshing())
            return;
        mViewBinding.srl.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (!mViewBinding.srl.isRefreshing())
            return;
        mViewBinding.srl.setRefreshing(false);
    }

    /**
     * These use the host's own indicator and require the host to be a BaseActivity.
     */
    public void showLoadingV2() {
        ((BaseActivity) getActivity()).showIndicator();
    }

    public void hideLoadingV2() {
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
        ((BaseActivity) getActivity()).showSnackBar(message);
    }

    @Override
    public void productList(List<ProductEntity> productEntities, boolean isLoadMore) {
        if (productEntities != null) {
            productEntities = ProductListViewItem.getLstInfoList(getActivity(), productEntities);
        }
        if (!isLoadMore) {
            mAdapter.setData(productEntities);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addMoreData(productEntities);
        }
        mAdapter.setMenuId(getMenuId());
        // Ends the load-more state whether or not the batch had items.
        mViewBinding.rcvProductList.stopLoadMore();
        // A batch smaller than 26 sets the footer status to 1; for example, 20 items set it, and
        // 26 items leave the footer unchanged. The null check also keeps size() from being called
        // on null.
        if (productEntities == null || productEntities.size() == 0 || productEntities.size() < 26) {
            mAdapter.setFooterStatus(1);
        }
        if (mAdapter != null && mAdapter.getData() != null) {
            // Logs the adapter's total count after the update; for example, a first page of 26
            // followed by 10 more logs 36.
            AmazonEventNameUtils.productListRefreshFilter(mAdapter.getData().size(), getMenuId(), "indexhome");
        }

    }

    @Override
    public void refreshItem(int position) {
        // Redraws only that row, such as after the presenter has changed its like state.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void likeSuccess(boolean liked) {
        if (liked)
            UIUitls.showToast(getString(R.string.snack_add_wishlist));
        else
            UIUitls.showToast(getString(R.string.remove_wishlist));
    }

    /**
     * Tracks the furthest visible item, toggles the bottom navigation and starts or cancels the
     * exposure timer.
     */
    private class ListScrollListener extends RecyclerView.OnScrollListener {
        int lastVisibleItemPosition = 0;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 计算最后可视的位置
            if (last == null) {
                // Allocated once with one slot per span and reused on every later scroll.
                last = new int[layoutManager.getSpanCount()];
            }
            int[] positions = layoutManager.findLastVisibleItemPositions(last);
            // The array holds one last-visible index per span in column order, so sorting puts the
            // largest last. For example, [41, 40] in two spans gives 41.
            Arrays.sort(positions);
            lastVisibleItemPosition = positions[positions.length - 1];

            // Any dy that is not positive, zero included, shows the navigation again. The cast
            // requires the host to be MainActivity.
            if (dy > 0) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).hideBottomNavigation();
                }
            } else {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).showBottomNavigation();
                }
            }

            if (onViewScrollListener != null) {
                onViewScrollListener.onScroll(dy);
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // An idle list starts the exposure countdown for the position captured during the last
            // scroll; dragging or settling cancels a pending countdown.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                setTimeLong(lastVisibleItemPosition);
            } else {
                if (subscribe != null) {
                    subscribe.dispose();
                }
            }
        }
    }


    private StaggeredGridLayoutManager layoutManager;
    private int[] last;

    public void setTimeLong(final int lastVisibleItemPosition) {
        adsTime = 1;
        // Ticks are produced on the io scheduler but observed on the main thread, so the adapter
        // data and getMenuId are read on the UI thread.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)    //间隔一秒发一次
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (adsTime > 0) {
                            adsTime -= 1;
                        } else {
                            if (subscribe != null) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("column", getMenuId());
                                jsonObject.put("page_sort", "home");
                                // Sends the full adapter data, the last visible position captured
                                // when scrolling stopped, and a JSON object with column set to the
                                // menu id and page_sort set to "home".
                                AmazonEventNameUtils.AddListItemProductListExposureV1(mAdapter.getData(), lastVisibleItemPosition, null, jsonObject);
                                // Disposing here keeps the log to one exposure event for each
                                // stop.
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


    @Override
    public void onStop() {
        super.onStop();
        // Nulling the field as well as disposing it makes a tick that is already queued skip
        // logging, because of the null check in the timer.
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    /**
     * Only one listener is held; a new call replaces the previous one, and null turns the callback
     * off.
     */
    public void setOnViewScrollListener(OnViewScrollListener viewScrollListener) {
        onViewScrollListener = viewScrollListener;
    }
}
