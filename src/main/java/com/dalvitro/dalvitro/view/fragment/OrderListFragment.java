/*
 * Lists the customer's orders of one status, page by page, with pull-to-refresh and load-more. The
 * "position" argument chooses the endpoint in ordersOfPage. loadOrders sends a request, and
 * OrdersSubscriber applies the answer to the adapter and to the paging fields skip and hasMore.
 * The loading flag allows one request at a time, and finishLoading clears it whatever the outcome.
 * lazyLoad from RxFragment starts the first load. Confirmed receipts and results from screens
 * opened from a row reload the first page.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentOrderlistBinding;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.dalvitro.view.adapter.OrderListAdapter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * One page of OrdersActivity: the customer's orders of one status, loaded page by page, with
 * pull-to-refresh. The page index picks the status in the order of the "order_title" tabs: all,
 * unpaid, processing, shipped, confirmed, canceled. Screens opened from a row (detail, payment)
 * use request code 200, and the list reloads when they report RESULT_OK.
 */
public class OrderListFragment extends RxFragment<List<OrderHistoryEntity>> {
    /**
     * Rows requested per page, and the size a page must reach for another to be requested.
     */
    private static final int PAGE_SIZE = 20;
    private static final int REQUEST_CODE = 200;

    /**
     * Values of the "position" argument, in the tab order.
     */
    static final int STATUS_ALL = 0;
    static final int STATUS_UNPAID = 1;
    static final int STATUS_PROCESSING = 2;
    static final int STATUS_SHIPPED = 3;
    static final int STATUS_CONFIRMED = 4;
    static final int STATUS_CANCELED = 5;

    AppApi api;
    private FragmentOrderlistBinding mViewBinding;
    private OrderListAdapter mAdapter;
    /**
     * Offset of the next page: the number of rows received since the last successful refresh.
     */
    private int skip = 0;
    private boolean hasMore = true;
    /**
     * True while a request runs; loadOrders refuses to start another until finishLoading clears
     * it.
     */
    private boolean loading = false;
    private boolean loaded = false;

    public static OrderListFragment navigator(int position) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The status page this fragment shows; 0 (all orders) when no argument was given.
     */
    public int getPosition() {
        // The argument is read on each call, so the endpoint always follows the argument given to
        // navigator.
        return getArguments() == null ? STATUS_ALL : getArguments().getInt("position", STATUS_ALL);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The API client, adapter and click listener are created anew each time a view is created.
        api = ApiConnection.getInstance(getContext()).createApi(AppApi.class);
        mViewBinding = FragmentOrderlistBinding.inflate(inflater, container, false);
        mAdapter = new OrderListAdapter();
        mAdapter.setOnButtonClickListener(new OrderListFragment$1(this));
        mViewBinding.rcvOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rcvOrders.setAdapter(mAdapter);
        mViewBinding.rcvOrders.setOnLoadMoreListener(() -> {
            // With no pages left, the load-more spinner is stopped without a request.
            if (hasMore) {
                loadOrders(false);
            } else {
                mViewBinding.rcvOrders.stopLoadMore();
            }
        });
        mViewBinding.srl.setColorSchemeResources(R.color.mpsdk_black);
        mViewBinding.srl.setOnRefreshListener(this::refresh);
        return mViewBinding.getRoot();
    }

    /**
     * Loads the first page the first time the page is shown; later visits keep what was loaded.
     */
    @Override
    protected void lazyLoad() {
        // RxFragment calls lazyLoad each time the page becomes visible; the flag limits it to the
        // first time.
        if (!loaded) {
            loaded = true;
            refresh();
        }
    }

    public void refresh() {
        loadOrders(true);
    }

    private Observable<BaseResponse<List<OrderHistoryEntity>>> ordersOfPage(int skip) {
        switch (getPosition()) {
            case STATUS_UNPAID:
                return api.orderListUnPaid(skip, PAGE_SIZE);
            case STATUS_PROCESSING:
                return api.orderListProcessing(skip, PAGE_SIZE);
            case STATUS_SHIPPED:
                return api.orderListShipped(skip, PAGE_SIZE);
            case STATUS_CONFIRMED:
                return api.orderListReceipt(skip, PAGE_SIZE);
            case STATUS_CANCELED:
                return api.orderListCanceled(skip, PAGE_SIZE);
            case STATUS_ALL:
            default:
                // Any position outside 1 to 5 falls back to all orders.
                return api.orderListOrders(skip, PAGE_SIZE);
        }
    }

    /**
     * refresh starts from the first page and replaces the rows; otherwise the next page is
     * appended. A request already running makes the call a no-op.
     */
    private void loadOrders(boolean refresh) {
        if (loading) {
            // A pull while a request runs is dropped, and its spinner is stopped at once.
            if (refresh) mViewBinding.srl.setRefreshing(false);
            return;
        }
        loading = true;
        if (refresh) {
            hasMore = true;
            // The spinner is also shown for refreshes that did not start with a pull, such as the
            // first load.
            mViewBinding.srl.setRefreshing(true);
        }
        mAdapter.setFooterStatus(0);
        // A refresh asks for offset 0, but skip itself is reset only when that page arrives. After
        // a failed refresh, skip and the rows stay as they were.
        execute(new OrdersSubscriber(refresh), ordersOfPage(refresh ? 0 : skip));
    }

    /**
     * Called when the customer confirmed receipt of the order at position: the order has left
     * the shipped state, so its page is loaded again.
     */
    void orderReceived(int position) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showSnackBar(getString(R.string.order_receipt_confirmed));
        }
        refresh();
    }

    void showError(String message) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showSnackBar(message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    private class OrdersSubscriber extends BaseObserver<List<OrderHistoryEntity>> {
        private final boolean refresh;

        OrdersSubscriber(boolean refresh) {
            this.refresh = refresh;
        }

        /**
         * finishLoading runs first, so the loading flag is cleared even when there is no view to
         * update.
         */
        @Override
        protected void onHandleSuccess(List<OrderHistoryEntity> result) {
            finishLoading();
            if (mViewBinding == null) return;
            if (refresh) {
                mAdapter.getData().clear();
                // With skip at 40, a refresh that returns 20 rows leaves skip at 20.
                skip = 0;
            }
            if (result != null) {
                mAdapter.getData().addAll(result);
                skip += result.size();
            }
            // A null result or a page shorter than 20 ends paging; a full page of 20 leaves one
            // more request to find out.
            hasMore = result != null && result.size() >= PAGE_SIZE;
            mAdapter.notifyDataSetChanged();
            // finishLoading has just set the footer status to 1; it goes back to 0 while more
            // pages remain.
            mAdapter.setFooterStatus(hasMore ? 0 : 1);
            // Shown when the list is empty after this page, not when only this page is.
            mViewBinding.llEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        protected void handleServerError(ApiException e) {
            // On errors the rows and skip are kept, so a later load-more asks for the same offset
            // again.
            finishLoading();
            showError(e.result);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            finishLoading();
            showError(getString(R.string.net_unavailable));
        }

        private void finishLoading() {
            loading = false;
            if (mViewBinding == null) return;
            mViewBinding.srl.setRefreshing(false);
            mViewBinding.rcvOrders.stopLoadMore();
            mAdapter.setFooterStatus(1);
        }
    }
}
