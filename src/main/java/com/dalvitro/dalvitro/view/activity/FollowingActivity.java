/*
 * Shows a paged list of follow entries for the customerId passed in the intent, fetched through
 * the injected AppApi. When "isFlag" is true it loads followers with getBeFollowData and titles
 * the screen as followers, otherwise it loads followed users with getFollowData. Pull-to-refresh
 * resets the offset to zero and reloads, load-more asks for the next page, and the subscriber
 * replaces the list on the first page and appends later ones. Tapping an entry opens
 * ClogPersonageActivity for that entry's customerId. Injection has to happen before the first
 * getDataList call, which initData makes.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityFollowingBinding;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.view.adapter.FollowingAdapter;
import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.entity.FollowsListModule;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class FollowingActivity extends RxActivity {

    ActivityFollowingBinding followingBinding;
    @Inject
    AppApi appApi;
    public String customerId;
    /**
     * Offset of the next page; it only grows after a page of at least 10 items arrives.
     */
    int skip = 0;
    /**
     * Page size sent to both follow endpoints.
     */
    int limit = 20;
    FollowingAdapter followingAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDataList, reached from initData below, calls appApi, so the field must be injected
        // first.
        initialInjector();
        followingBinding = DataBindingUtil.setContentView(this, R.layout.activity_following);
        initView();
        initData();
    }

    private void initialInjector() {
        DaggerProductFilterComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    public void initView() {
        followingBinding.includeToolbar.ibBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void initData() {
        followingAdapter = new FollowingAdapter();
        followingBinding.rcvProductList.setAdapter(followingAdapter);
        followingBinding.rcvProductList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Load-more keeps the current offset, while a refresh passes false and starts again from
        // zero.
        followingBinding.rcvProductList.setOnLoadMoreListener(() -> getDataList(true));
        followingBinding.srl.setOnRefreshListener(() -> getDataList(false));
        getDataList(false);
        if (getIntent().getBooleanExtra("isFlag", false))
            followingBinding.includeToolbar.tvTitle.setText(getResources().getString(R.string.followers));
        else
            followingBinding.includeToolbar.tvTitle.setText(getResources().getString(R.string.following));
        followingAdapter.setOnLikeClickListener(new FollowingAdapter.OnLikeClickListener() {
            @Override
            public void onItemIntentResult(int position) {
                startActivity(new Intent(mContext, ClogPersonageActivity.class).putExtra("customerId", followingAdapter.getData().get(position).customerId));
            }
        });
    }
    public void getDataList(boolean isLoadMore) {
        // Read again on each call, so every page uses the same intent value.
        customerId = getIntent().getStringExtra("customerId");
        // Resetting the offset is what makes the subscriber replace the list instead of appending.
        if (!isLoadMore) {
            skip = 0;
        }
        if (getIntent().getBooleanExtra("isFlag", false)) {
            Observable<BaseResponse<List<FollowsListModule>>> observable = appApi.getBeFollowData(customerId, skip, limit);
            execute(new OvserverHistoySubscriber(), observable);
        }else {
            Observable<BaseResponse<List<FollowsListModule>>> observable = appApi.getFollowData(customerId, skip, limit);
            execute(new OvserverHistoySubscriber(), observable);
        }
    }

    /**
     * Handles a page response: it stops the refresh spinner and load-more, then fills the adapter
     * according to the current offset.
     */
    private class OvserverHistoySubscriber extends BaseObserver<List<FollowsListModule>> {

        @Override
        protected void onHandleSuccess(List<FollowsListModule> datas) {
            followingBinding.srl.setRefreshing(false);
            // With an empty or null page, the refresh spinner and load-more stop and the footer
            // is set to status 1; the list stays as it was.
            if (datas != null && datas.size() > 0) {
                followingBinding.tvMore.setVisibility(View.GONE);
                // Example: a first page of 20 rows is set as the data and skip becomes 20; a next
                // page of 8 is appended, sets footer status 1 and leaves skip at 20.
                if (skip == 0) {
                    followingAdapter.setData(datas);
                    followingAdapter.notifyDataSetChanged();
                } else {
                    followingAdapter.addMoreData(datas);
                }
                followingBinding.rcvProductList.stopLoadMore();
                // A page with fewer than 10 rows sets footer status 1 and leaves skip unchanged.
                if (null == datas || datas.size() == 0 || datas.size() < 10) {
                    followingAdapter.setFooterStatus(1);
                } else {
                    skip = skip + datas.size();
                }
            } else {
                followingBinding.rcvProductList.stopLoadMore();
                followingAdapter.setFooterStatus(1);
            }
        }

        @Override
        public void onError(Throwable e) {
            // skip is not changed on error, so the next load-more asks for the same page again.
            super.onError(e);
            followingBinding.srl.setRefreshing(false);
            followingBinding.rcvProductList.stopLoadMore();

        }

    }

}
