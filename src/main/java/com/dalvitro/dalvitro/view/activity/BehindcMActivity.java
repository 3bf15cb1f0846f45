/*
 * Lists short videos in a staggered grid, filtered by a horizontal row of tags loaded from the
 * server. onCreate injects AppApi, binds the layout and wires the views in initView, which also
 * requests the first page; initData then loads the tags. Pages are fetched with skip and limit,
 * and OverseaPreOrderListSubscriber replaces or appends the adapter data and advances skip. Likes
 * are tracked locally as one string of concatenated ids saved through SPUtils. The like toggle,
 * page loading and the player result all read that string.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityBehindcmBinding;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.adapter.LookbookTagsAdapter;
import com.dalvitro.dalvitro.view.adapter.ProductClogAdapter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.utils.SPUtils;
import com.garrivan.domain.entity.FilterSelectionEntity;
import com.garrivan.domain.entity.ShowrealityMoudle;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 方法功能描述： 幕后花絮
 */

public class BehindcMActivity extends RxActivity {

    ActivityBehindcmBinding binding;
    /**
     * Backing list for the tag adapter. Each tag response is appended to it; it is never replaced.
     */
    List<FilterSelectionEntity> listtags = new ArrayList<>();
    LookbookTagsAdapter lookbookTagsAdapter;
    ProductClogAdapter mAdapter;
    @Inject
    AppApi appApi;

    /**
     * Offset of the next page. A non-load-more request resets it to 0, and it advances only after
     * a page of at least 10 items.
     */
    int skip;
    int limit = 20;
    /**
     * Tag value sent with each video request. It stays empty until a tag is chosen.
     */
    public String value = "";
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Position of the video opened last, read back in onActivityResult; -1 means no video has been
     * opened yet.
     */
    public int selectPosition = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before initView and initData, because both reach appApi through getData and
        // getDataTitle.
        initialInjector();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_behindcm);
        // initView has to run before initData, because it creates lookbookTagsAdapter and initData
        // attaches its listener to it.
        initView();
        initData();
    }

    private void initialInjector() {
        DaggerProductFilterComponent.builder().applicationComponent(getApplicationComponent()).
                categoryModule(new CategoryModule()).build().inject(this);
    }


    public void initView() {

        AmazonEventNameUtils.SensorscLogHomepageView(true, value);
        binding.recyclerTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        lookbookTagsAdapter = new LookbookTagsAdapter(listtags);
        binding.recyclerTags.setAdapter(lookbookTagsAdapter);

        binding.includeToolbar.tvTitle.setText(getResources().getString(R.string.behind_cm));
        binding.includeToolbar.ibBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mAdapter = new ProductClogAdapter();
        binding.rcvProductList.setAdapter(mAdapter);
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(binding.rcvProductList, mAdapter);
        // Load-more keeps the current skip, so the request continues from where the last full page
        // ended.
        binding.rcvProductList.setOnLoadMoreListener(() -> {
            getData(true);
        });
        binding.srl.setRefreshing(true);
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }
        };
        binding.srl.setOnRefreshListener(onRefreshListener);
        // setRefreshing(true) does not fire the listener, so the first page is loaded by calling
        // it directly; getData(false) resets skip to 0.
        onRefreshListener.onRefresh();
        mAdapter.setOnLikeClickListener(new ProductClogAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int itemPosition, boolean isLike) {
                // A user who is not logged in is sent to a login screen chosen by package name, as
                // in loginIn, and nothing is toggled.
                if (!BaseApplication.mSession.hasLogin()) {
                    if (BehindcMActivity.this.getPackageName().equals("com.geeko.ivrose")){
                        Intent intent = new Intent(BehindcMActivity.this, LoginActivity.class);
                        BehindcMActivity.this.startActivity(intent);
                    }else {
                        Intent intent = new Intent(BehindcMActivity.this, LoginBtfeelActivity.class);
                        BehindcMActivity.this.startActivity(intent);
                    }
                    return;
                }
                String json_str = "";
                json_str = SPUtils.getStringInfo(BehindcMActivity.this, "showids", "showidsJsons");
                // Liked ids are joined with no separator, so membership is a substring check.
                // Example: with "a1b2" stored, tapping b2 leaves "a1", clears its like flag and
                // lowers its count by one. Tapping c3 instead gives "a1b2c3" and raises its count
                // by one.
                if (json_str.contains(mAdapter.getData().get(itemPosition).id)) {
                    mAdapter.getData().get(itemPosition).like = false;
                    mAdapter.getData().get(itemPosition).numberOfLike = mAdapter.getData().get(itemPosition).numberOfLike - 1;


                    json_str = json_str.replace(mAdapter.getData().get(itemPosition).id, "");
                    // The request callbacks are empty, so the flag, the count and the saved string
                    // change no matter what the server answers.
                    unLike(mAdapter.getData().get(itemPosition));
                } else {
                    json_str = json_str + mAdapter.getData().get(itemPosition).id;
                    mAdapter.getData().get(itemPosition).like = true;
                    mAdapter.getData().get(itemPosition).numberOfLike = mAdapter.getData().get(itemPosition).numberOfLike + 1;
                    like(mAdapter.getData().get(itemPosition));
                }
                mAdapter.notifyItemChanged(itemPosition);
                // Saved after the flip, so the next tap, page load or player result sees the new
                // state.
                SPUtils.saveInfo(BehindcMActivity.this, "showids", "showidsJsons", json_str);
            }

            @Override
            public void onItemIntentResult(int position) {
                // Stored so onActivityResult can update this same item when the player returns.
                selectPosition = position;
                ShowrealityMoudle setSpuModels = mAdapter.getData().get(position);
                Intent intent = new Intent(BehindcMActivity.this, PlayYouteVideoActivity.class);
                intent.putExtra("showingId", setSpuModels.id);
                intent.putExtra("numberOfLike", setSpuModels.numberOfLike);
                intent.putExtra("views", setSpuModels.views);
                intent.putExtra("material_type", "video");
                intent.putExtra("content_position", position);
                intent.putExtra("theme_name", value);
                intent.putExtra("entrance_content", "galsvideo");

                // The tracking event takes a one-based position, so item 0 is reported as "1".
                AmazonEventNameUtils.SensorsHomePitPositionClickClog(position + 1 + "", value, setSpuModels.type + "", setSpuModels.id, "galsvideo");
                // Request code 200 is the one onActivityResult matches.
                startActivityForResult(intent, 200);
            }
        });
    }

    public void initData() {

        getDataTitle();

        lookbookTagsAdapter.setOnButtonClickListener(new LookbookTagsAdapter.updataProductFilterColltion() {
            @Override
            public void updateProduct() {
                if (lookbookTagsAdapter.getEntityArrayList() != null && lookbookTagsAdapter.getEntityArrayList().size() > 0) {
                    // Only the first selected entry's value filters the list. With no selection
                    // the filter becomes an empty string.
                    value = lookbookTagsAdapter.getEntityArrayList().get(0).value;
                } else {
                    value = "";
                }
                AmazonEventNameUtils.SensorscLogHomepageView(true, value);
                // A tag change reloads from the first page under the overlay indicator; both
                // subscribers hide it on success and on error.
                showIndicator();
                getData(false);
            }
        });
    }

    /**
     * 方法功能描述：取消点赞
     */
    public void unLike(ShowrealityMoudle item) {
        // The request is built through ApiConnection rather than the injected appApi, queued
        // asynchronously, and its result is ignored.
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).showingUnLikeUrlV2(item.id).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });

    }

    /**
     * 方法功能描述： 添加点赞
     */
    public void like(ShowrealityMoudle item) {
        // Same pattern as unLike, but on the like endpoint. The caller has already updated the
        // item locally.
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).showingLikeUrlV2(item.id).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });

    }

    /**
     * 方法功能描述：获取tag
     */

    public void getDataTitle() {
        Observable<BaseResponse<List<FilterSelectionEntity>>> videotitle = appApi.getVideoTitles();
        // The tags arrive in OverseaPreOrderSubscriber, which appends them to listtags.
        execute(new OverseaPreOrderSubscriber(), videotitle);
    }

    /**
     * 方法功能描述：获取种草clog视频
     */
    public void getData(boolean isLoadMore) {
        if (!isLoadMore) {
            // A refresh or a tag change starts again at offset 0; load-more keeps the offset left
            // by the last page.
            skip = 0;
        }
        // The empty text is hidden before every request and shown again only when a first page
        // comes back empty.
        binding.tvMore.setVisibility(View.GONE);
        Observable<BaseResponse<List<ShowrealityMoudle>>> videoshow = appApi.getVideoshows(skip, limit, value);
        execute(new OverseaPreOrderListSubscriber(), videoshow);
    }


    /**
     * 方法功能描述：获取视频类型view
     */

    private class OverseaPreOrderSubscriber extends BaseObserver<List<FilterSelectionEntity>> {

        @Override
        protected void onHandleSuccess(List<FilterSelectionEntity> categoryFilterEntities) {
            // Also hides the indicator shown for tag changes. A null or empty tag list leaves the
            // row unchanged.
            hideIndicator();
            if (categoryFilterEntities != null && categoryFilterEntities.size() > 0) {
                listtags.addAll(categoryFilterEntities);
                lookbookTagsAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideIndicator();
        }
    }

    /**
     * 方法功能描述：获取视频列表
     */


    private class OverseaPreOrderListSubscriber extends BaseObserver<List<ShowrealityMoudle>> {

        @Override
        protected void onHandleSuccess(List<ShowrealityMoudle> list) {
            hideIndicator();
            binding.srl.setRefreshing(false);


            // An empty first page clears the list and shows the empty text. An empty later page
            // stops loading and shows the end footer.
            if (list == null || list.size() <= 0) {
                binding.rcvProductList.stopLoadMore();
                if (skip == 0) {
                    if (mAdapter.getData() != null) mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setFooterStatus(2);

                    binding.tvMore.setVisibility(View.VISIBLE);
                } else {
                    mAdapter.setFooterStatus(1);
                }
                return;
            }
            //登陆之后判断，将数据进行重绘
            if (BaseApplication.mSession.hasLogin()) {
                String json_str = "";
                json_str = SPUtils.getStringInfo(BehindcMActivity.this, "showids", "showidsJsons");
                // This only sets like to true; items missing from the saved string keep the flag
                // the server sent.
                for (ShowrealityMoudle entity : list) {


                    if (json_str.contains(entity.id)) {

                        entity.like = true;
                    }

                }
            }

            mAdapter.setType(1);
            // skip still holds the offset this page was requested with, so 0 means a first page
            // that replaces the data; any other value means the page is appended.
            if (skip == 0) {

                mAdapter.setData(list);
                mAdapter.notifyDataSetChanged();

            } else {
                mAdapter.addMoreData(list);
            }

            binding.rcvProductList.stopLoadMore();
            // Example with limit 20: a page of 20 sets footer 0 and moves skip from 0 to 20. A
            // page of 8 sets footer 1 and returns before skip changes. A page of 10 to 19 items
            // still sets footer 0 and advances skip.
            if (list == null || list.size() == 0 || list.size() < 10) {
                mAdapter.setFooterStatus(1);
                return;
            } else {
                mAdapter.setFooterStatus(0);
            }
            skip = skip + list.size();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideIndicator();
            // Both the overlay and the pull spinner stop; skip and the current list stay
            // unchanged.
            binding.srl.setRefreshing(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the player started with request code 200 that returns result code 100 is handled;
        // any other result is ignored.
        switch (requestCode) {
            case 200:
                switch (resultCode) {
                    case 100:
                        // 登陆状态才更新数据
                        if (BaseApplication.mSession.hasLogin()) {
                            if (selectPosition != -1) {

                                ShowrealityMoudle setSpuModels = mAdapter.getData().get(selectPosition);

                                String json_str = "";
                                json_str = SPUtils.getStringInfo(this, "showids", "showidsJsons");
                                // The like flag comes from the saved string. The count and view
                                // totals come from the result extras and fall back to 0 when
                                // missing.
                                if (json_str.contains(setSpuModels.id)) {
                                    setSpuModels.like = true;
                                } else {
                                    setSpuModels.like = false;
                                }
                                setSpuModels.numberOfLike = data.getIntExtra("number", 0);
                                setSpuModels.views = data.getIntExtra("views", 0);

                                mAdapter.notifyItemChanged(selectPosition);

                            }

                        }
                        break;
                }
                break;
        }
    }
}
