/*
 * Shows a paged, staggered grid of vote showings for one date range, with pull-to-refresh and
 * endless scrolling. When the view is created, initEvent builds the adapter and layout manager.
 * initData then fetches the vote ranges, keeps the first one as currentVoteRange, and requests
 * products between that range's start and end dates. The refresh listener, the scroll listener and
 * the Retrofit callbacks all share skip, isLoading and currentVoteRange: a refresh resets skip to
 * 0 and replaces the list, while scrolling onto the footer appends the page that starts at skip.
 * Toolbar taps open the shows or notification screen, or the login screen when no one is logged
 * in.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentShopBinding;
import com.dalvitro.dalvitro.utils.PackNameIntent;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.NotificationActivity;
import com.dalvitro.dalvitro.view.activity.ShowActivity;
import com.dalvitro.dalvitro.view.adapter.ProductVoteAdapter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.VoteRange;
import com.garrivan.domain.entity.VoteShowing;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoteFragment extends RxFragment {
    /**
     * Offset of the next page. It grows by the size of each non-empty page and returns to 0 on
     * refresh, so after two full pages of 24 it is 48.
     */
    private int skip;
    @Inject
    AppApi appApi;
    /**
     * Set by the scroll listener when a load-more starts and cleared after a non-empty page
     * arrives; while it is true, further footer hits send no request.
     */
    private boolean isLoading;
    /**
     * Reused buffer for the last visible position of each span, sized to the span count on the
     * first scroll.
     */
    private int[] last;
    private List<VoteRange> voteRanges;
    ProductVoteAdapter mAdapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Date range used for product queries. It stays null until a range request returns at least
     * one range, and product requests are skipped while it is null.
     */
    private VoteRange currentVoteRange;
    private FragmentShopBinding mBinding;
    /**
     * Holds only the latest page returned by the product request; the full displayed list lives in
     * the adapter.
     */
    public ArrayList<VoteShowing> voteShowingList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created first because initEvent and initData both reach views through it.
        // initEvent must run before initData so the adapter and layout manager exist when
        // callbacks and scroll events arrive.
        mBinding = FragmentShopBinding.inflate(inflater, container, false);
        initEvent();
        initData();
        return mBinding.getRoot();
    }

    @Override
    protected void lazyLoad() {

    }


    public void initEvent() {
        mBinding.includeToolbar.tvShows.setText(getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.shows));
        // set the swipe refresh color
        mBinding.swipeRefresh.setColorSchemeResources(R.color.black);

        mAdapter = new ProductVoteAdapter();
        // The helper attaches the adapter to the grid and returns its staggered layout manager,
        // which is kept for page detection and for scrolling back to the top.
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(mBinding.rcvShop, mAdapter);
    }

    public void initData() {
        getVoteProduct();
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging at offset 0 and replaces the list. Until a range has
                // loaded, the ranges are fetched again, and the products follow them.
                skip = 0;
                if (currentVoteRange == null) {
                    getVoteProduct();
                } else {
                    getVoteProduct(false);
                }
            }
        });
        mBinding.includeToolbar.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Both toolbar buttons send a logged-out user to login and return without opening
                // the target screen; the click is tracked on either path.
                if (!BaseApplication.mSession.hasLogin()) {
                    PackNameIntent.startActivityLogin(getActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                getContext().startActivity(new Intent(getContext(), ShowActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mBinding.rcvShop.addOnScrollListener(new ScrollListener());
        mBinding.includeToolbar.notificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!BaseApplication.mSession.hasLogin()) {
                    PackNameIntent.startActivityLogin(getActivity());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                getContext().startActivity(new Intent(getContext(), NotificationActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (BaseApplication.mSession.hasLogin()) {
            // The badge shows at most 99, so 150 unread notifications display as 99. Nothing is
            // set when the user is logged out.
            if (BaseApplication.mSession.noReadNotificationCount > 99) {
                mBinding.includeToolbar.notificationView.setNotificationNum(99);
            } else
                mBinding.includeToolbar.notificationView.setNotificationNum(BaseApplication.mSession.noReadNotificationCount);
        }
    }

    /**
     * Only the first returned range is used. An empty, null or failed result leaves
     * currentVoteRange unchanged, so no products load and the refresh spinner stops.
     */
    public void getVoteProduct() {
        ApiConnection.getInstance(getActivity()).createApi(AppApi.class).getLookCartVoteRange()
                .enqueue(new Callback<BaseResponse<List<VoteRange>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<VoteRange>>> call, Response<BaseResponse<List<VoteRange>>> response) {
                        if (response.isSuccessful()) {
                            // Only a successful response reads the body, and only a non-empty list
                            // replaces the current range.
                            voteRanges = response.body().result;
                            if (voteRanges != null && voteRanges.size() > 0) {
                                currentVoteRange = voteRanges.get(0);
                            }
                        }
                        // Requests the products; without a range this only stops the spinner.
                        getVoteProduct(false);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<VoteRange>>> call, Throwable throwable) {
                        mBinding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * isLoadMore false replaces the adapter's list; true appends to it. Each request asks for 24
     * items starting at skip. Without a range nothing is requested and the spinner stops.
     */
    public void getVoteProduct(boolean isLoadMore) {
        if (currentVoteRange == null) {
            mBinding.swipeRefresh.setRefreshing(false);
            return;
        }
        // Asks for up to 24 items inside the current range's start and end dates, beginning at
        // offset skip.
        ApiConnection.getInstance(getActivity()).createApi(AppApi.class).getVoteProduct(
                currentVoteRange.startDate,
                currentVoteRange.endDate,
                skip,
                24)
                .enqueue(new Callback<BaseResponse<List<VoteShowing>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<VoteShowing>>> call, Response<BaseResponse<List<VoteShowing>>> response) {
                        // The spinner stops on every response, whether or not it succeeded.
                        mBinding.swipeRefresh.setRefreshing(false);
                        if (response.isSuccessful()) {
                            voteShowingList = (ArrayList<VoteShowing>) response.body().result;
                            if (voteShowingList == null || voteShowingList.isEmpty()) {
                                // An empty page clears the grid on refresh; on load-more the items
                                // already shown stay as they are.
                                if (!isLoadMore) {
                                    mAdapter.setProducts(new ArrayList<>());
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {

                                if (!isLoadMore) {
                                    mAdapter.setProducts(voteShowingList);
                                    mAdapter.notifyDataSetChanged();
                                    // After the list is replaced, the grid returns to the top so
                                    // the new first page is visible.
                                    layoutManager.scrollToPosition(0);
                                } else {
                                    // Appending changes the adapter's own list and notifies only
                                    // the inserted range: with 24 items shown and 24 new ones,
                                    // positions 24 through 47 are inserted.
                                    ArrayList<VoteShowing> products = mAdapter.getProducts();
                                    int oldSize = products.size();
                                    if (!voteShowingList.isEmpty()) {
                                        products.addAll(voteShowingList);
                                        mAdapter.setProducts(products);
                                        mAdapter.notifyItemRangeInserted(oldSize, voteShowingList.size());
                                    }
                                }
                                if (!voteShowingList.isEmpty()) {
                                    // The offset advances by the count actually received, so a
                                    // short page of 10 after 24 sets skip to 34.
                                    skip += voteShowingList.size();
                                    mAdapter.setFooterStatus(2);
                                } else {
                                    mAdapter.setFooterStatus(1);
                                }
                                // Clearing the flag lets the next scroll onto the footer request
                                // another page.
                                isLoading = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<VoteShowing>>> call, Throwable throwable) {
                        Log.e("tag", call.toString());
                        mBinding.swipeRefresh.setRefreshing(false);
                    }
                });

    }

    /**
     * Starts a load-more when the footer comes into view during a downward scroll, and hides or
     * shows the activity's bottom navigation by scroll direction.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (last == null) {
                last = new int[layoutManager.getSpanCount()];
            }
            // Each span reports its own last visible position. Sorting puts the largest last: for
            // example [23, 22] becomes [22, 23] and 23 is taken.
            int[] lastVisiblePositions = layoutManager.findLastVisibleItemPositions(last);
            Arrays.sort(lastVisiblePositions);
            // With 24 products the footer sits at position 24, so the check below matches once the
            // footer is the furthest visible item.
            int lastItemPosition = lastVisiblePositions[lastVisiblePositions.length - 1];
            // scrolling down onto the footer loads the next page
            if (dy > 0 && lastItemPosition == mAdapter.getProducts().size()) {
                // While a request is in flight, further footer hits return early, which avoids
                // fetching the same page twice.
                if (isLoading) {
                    return;
                }
                isLoading = true;
                mAdapter.setFooterStatus(0);
                getVoteProduct(true);
            }
            // Any downward scroll hides the bottom navigation, and any other scroll, including dy
            // 0, shows it. The cast requires the fragment to be hosted by MainActivity.
            if (dy > 0) {
                ((MainActivity) getActivity()).hideBottomNavigation();
            } else {
                ((MainActivity) getActivity()).showBottomNavigation();

            }

        }
    }

}
