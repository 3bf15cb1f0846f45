/*
 * Shows a paged staggered grid of live-video items from getLiveVideo, with pull-to-refresh and
 * load-more on scroll. onCreate injects appApi, ininView sets up the toolbar, banner size, adapter
 * and scroll listener, and initData wires refresh and fetches the first page. getData resets skip
 * on refresh, sets isLoading and makes a new subscriber the current one. Replies to any older
 * subscriber are ignored, so an earlier request cannot overwrite a newer one. skip grows by the
 * number of items received, and footer status 1 marks the end of the list.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityLivevideoBinding;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.adapter.LiveVideoItemAdapter;
import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.entity.LiveVidieoModule;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class LiveVideoActivity extends RxActivity {
    ActivityLivevideoBinding binding;

    @Inject
    AppApi appApi;
    private boolean isLoading;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Buffer for the last visible position in each span, created on the first scroll and reused
     * after that.
     */
    private int[] last;
    LiveVideoItemAdapter liveVideoAdapter;
    List<LiveVidieoModule.ResultBean> listAll = new ArrayList<>();
    /**
     * Offset for the next request; equals the number of items loaded so far, and 0 means the next
     * reply replaces the list.
     */
    int skip = 0;
    int limit = 10;
    public int selectPosition = 0;
    /**
     * The most recent request's subscriber; only it may change the list or loading state.
     */
    private OverseaPreOrderSubscriber currentSubscriber;
    private String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_livevideo);
        initialInjector();
        ininView();
        initData();
    }

    private void initialInjector() {
        DaggerProductFilterComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .categoryModule(new CategoryModule())
                .build()
                .inject(this);
    }

    public void ininView() {
        // If write access is missing, storage permissions are requested, but loading continues
        // whatever the answer.
        if (ActivityCompat.checkSelfPermission(this, "android.permission" +
                ".WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 100);
        }
        binding.includeToolbar.tvTitle.setText(getResources().getString(R.string.live_text));
        binding.includeToolbar.ibBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivLive.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Banner height is width / 0.65 * 0.35, a 35:65 ratio; for example, a width of 1080 gives
        // 1661.5 * 0.35 = 581.5, truncated to 581.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() / 0.65 * 0.35);
        binding.ivLive.setLayoutParams(layoutParams);

        liveVideoAdapter = new LiveVideoItemAdapter();

        binding.rcvProductList.setAdapter(liveVideoAdapter);

        // Kept in a field because the scroll listener reads span count and visible positions from
        // it.
        layoutManager = RecyclerViewHelper.StaggeredLayoutV1Display(binding.rcvProductList, liveVideoAdapter);
        binding.rcvProductList.addOnScrollListener(new ScrollListener());
    }


    public void initData() {
        // Refresh passes true so skip resets to 0 and the reply replaces the list.
        binding.srl.setOnRefreshListener(() -> {
            getData(true);

        });
        // The indicator is hidden again in the subscriber's success or error handler.
        showIndicator();
        getData(true);
    }

    public void getData(boolean isNeedClear) {
        if (isNeedClear) {
            skip = 0;
        }
        // Set before the request so the scroll listener does not start another page while this one
        // is in flight.
        isLoading = true;
        Observable<BaseResponse<List<LiveVidieoModule.ResultBean>>> observable = appApi.getLiveVideo(skip, limit);
        // Replacing the current subscriber makes any earlier in-flight request stale; its handlers
        // still run but return at once.
        currentSubscriber = new OverseaPreOrderSubscriber();
        execute(currentSubscriber, observable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private class ScrollListener extends RecyclerView.OnScrollListener {
        int lastVisibleItemPosition = 0;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (last == null) {
                last = new int[layoutManager.getSpanCount()];
            }
            // Fills one position per span; after sorting, the largest is last. Example: two spans
            // with positions [10, 9] give 10.
            layoutManager.findLastVisibleItemPositions(last);
            Arrays.sort(last);
            lastVisibleItemPosition = last[last.length - 1];
            // Load-more is considered only when scrolling down, when the last visible position
            // equals the number of data items, and when no refresh or load is running.
            if (dy > 0) {
                if (lastVisibleItemPosition == liveVideoAdapter.result.size()
                        && !binding.srl.isRefreshing() && !isLoading) {
                    liveVideoAdapter.setFooterStatus(0);
                    // Footer 0 is set first, then replaced by 1 when fewer than 10 items are
                    // loaded in total, because the first page was already short and no request is
                    // made.
                    if (liveVideoAdapter.result.size() < 10) {
                        liveVideoAdapter.setFooterStatus(1);
                    } else {
                        getData(false);
                    }
                }
            }

        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

    }


    private class OverseaPreOrderSubscriber extends BaseObserver<List<LiveVidieoModule.ResultBean>> {
        @Override
        protected void onHandleSuccess(List<LiveVidieoModule.ResultBean> bean) {
            if (this != currentSubscriber) {
                return;
            }
            if (bean == null) {
                // A null reply is treated as an empty page.
                bean = new ArrayList<>();
            }
            hideIndicator();
            binding.srl.setRefreshing(false);
            // skip is still the offset of this request here: 0 means a refresh or first load, so
            // the list is replaced; otherwise the new items are appended.
            if (skip == 0) {
                liveVideoAdapter.setData(bean);
                liveVideoAdapter.notifyDataSetChanged();
            } else {
                liveVideoAdapter.result.addAll(bean);
                liveVideoAdapter.notifyDataSetChanged();
            }
            // Example: a first page of 10 gives skip 10, so the next request is getLiveVideo(10,
            // 10); a reply of 3 then gives skip 13 and, since 3 < 5, the end footer.
            skip += bean.size();
            if (bean == null || bean.size() == 0 || bean.size() < 5) {
                liveVideoAdapter.setFooterStatus(1);
            }
            // isLoading is cleared here and in onError, so load-more works again after an error.
            isLoading = false;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // super.onError runs even for stale subscribers; only the UI and loading-state updates
            // below are skipped.
            if (this != currentSubscriber) {
                return;
            }
            hideIndicator();
            binding.srl.setRefreshing(false);
            isLoading = false;
        }
    }
}
