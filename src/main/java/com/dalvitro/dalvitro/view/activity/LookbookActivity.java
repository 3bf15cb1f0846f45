/*
 * Shows a lookbook screen: a horizontal strip of tag filters above a staggered list of shows,
 * paged from the API by skip and limit and filtered by the first selected tag's value.
 * Pull-to-refresh and tag clicks restart paging from offset 0. Load-more continues from the
 * current skip until a short or empty page sets flagLoad, which blocks further loads. Liked show
 * ids are kept in shared preferences as one concatenated string, and a like tap updates the item
 * and that string at once, then fires a like or unlike request. Opening a show starts a detail
 * screen for a result, and on return that item's like state and count are refreshed.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityLookbookBinding;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.adapter.LookBookAdapter;
import com.dalvitro.dalvitro.view.adapter.LookbookTagsAdapter;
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

public class LookbookActivity extends RxActivity {
    ActivityLookbookBinding binding;
    /**
     * Backs the tag adapter; the tags subscriber only ever appends to it.
     */
    List<FilterSelectionEntity> listtags = new ArrayList<>(); //标签
    @Inject
    AppApi appApi;
    LookBookAdapter lookBookAdapter;
    /**
     * Offset of the next page; reset to 0 for a fresh load and advanced only by the size of a full
     * page.
     */
    int skip;
    LookbookTagsAdapter lookbookTagsAdapter;
    /**
     * Adapter position of the show opened for a result, read back in onActivityResult; -1 means
     * none has been opened yet.
     */
    public int selectPosition = -1;
    /**
     * Page size sent to the API; the end of the list is detected by a page of fewer than 10 items,
     * not fewer than this value.
     */
    int limit = 20;
    /**
     * Current tag filter, sent with every page request and with the view event; empty means no tag
     * is applied.
     */
    String value = "";
    /**
     * Set once a short or empty page arrives; while it is true, load-more calls return without a
     * request, and only getData(false) clears it.
     */
    boolean flagLoad = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before initView, because initView already calls getData, which uses
        // appApi.
        initialInjector();
        // The binding must exist before initView and initData, since both reach the views through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lookbook);
        initView();
        initData();
    }

    private void initialInjector() {
        DaggerProductFilterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .categoryModule(new CategoryModule())
                .build()//调用其中的即可
                .inject(this);
    }

    public void initView() {
        binding.includeToolbar.tvTitle.setText(getResources().getString(R.string.look_book));
        binding.includeToolbar.ibBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.srl.setColorSchemeResources(R.color.colorAccent);
        lookBookAdapter = new LookBookAdapter();
        binding.rcvProductList.setAdapter(lookBookAdapter);
        RecyclerViewHelper.StaggeredLayoutDisplay(binding.rcvProductList, lookBookAdapter);

        binding.recyclerTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        lookbookTagsAdapter = new LookbookTagsAdapter(listtags);
        binding.recyclerTags.setAdapter(lookbookTagsAdapter);

        // Reaching the end of the list asks for the next page, starting from the current skip.
        binding.rcvProductList.setOnLoadMoreListener(() -> {
            getData(true);
        });
        // Passing false makes getData reset skip and flagLoad, so the list reloads from the first
        // page.
        binding.srl.setOnRefreshListener(() -> getData(false));
        showIndicator();
        // At this point skip is 0 and flagLoad is false, so this load-more call loads the first
        // page.
        getData( true);
        AmazonEventNameUtils.SensorscLogHomepageView(true, value);
    }

    public void initData() {
        getDataTitle();
        lookbookTagsAdapter.setOnButtonClickListener(new LookbookTagsAdapter.updataProductFilterColltion() {
            @Override
            public void updateProduct() {
                // Only the first selected tag feeds the filter; with no selection, the filter is
                // cleared.
                if (null != lookbookTagsAdapter.getEntityArrayList() && lookbookTagsAdapter.getEntityArrayList().size() > 0) {
                    value = lookbookTagsAdapter.getEntityArrayList().get(0).value;
                } else {
                    value = "";
                }
                AmazonEventNameUtils.SensorscLogHomepageView(true, value);
                skip=0;
                showIndicator();
                // A fresh load lets the new filter's first page replace the current list.
                getData(false);
            }
        });
        lookBookAdapter.setOnLikeClickListener(new LookBookAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int pos) {
                // Liking requires a session; without one, the user is sent to one of two login
                // screens, chosen by the package name.
                if (BaseApplication.mSession.hasLogin()) {
                    // The stored string holds liked ids joined without separators, so membership
                    // is a substring test.
                    String shows = SPUtils.getStringInfo(LookbookActivity.this, "showids", "showidsJsons");
                    String showIds = "";
                    // Example: stored "a1b2" and item id "b2" means the item is liked, so it
                    // becomes unliked, its count drops by one and the string becomes "a1".
                    if (shows.contains(lookBookAdapter.getData().get(pos).id)) {
                        lookBookAdapter.getData().get(pos).like = false;
                        showIds = shows.replace(lookBookAdapter.getData().get(pos).id, "");
                        lookBookAdapter.getData().get(pos).numberOfLike = lookBookAdapter.getData().get(pos).numberOfLike - 1;
                        unLike(lookBookAdapter.getData().get(pos));

                    } else {
                        // The item is not yet liked: its id is appended and its count goes up by
                        // one.
                        showIds = shows + lookBookAdapter.getData().get(pos).id;
                        lookBookAdapter.getData().get(pos).like = true;
                        lookBookAdapter.getData().get(pos).numberOfLike = lookBookAdapter.getData().get(pos).numberOfLike + 1;
                        like(lookBookAdapter.getData().get(pos));
                    }
                    // The item and the stored string change right away, without waiting for the
                    // request.
                    lookBookAdapter.notifyItemChanged(pos);
                    SPUtils.saveInfo(LookbookActivity.this, "showids", "showidsJsons", showIds);
                } else {
                    if ("com.geeko.ivrose".equals(getPackageName())) {
                        startActivity(new Intent(LookbookActivity.this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(LookbookActivity.this, LoginBtfeelActivity.class));
                    }
                }

            }

            @Override
            public void onItemIntentResult(int pos) {
                // Kept so that the result from the detail screen is applied to the same item.
                selectPosition = pos;
                ShowrealityMoudle showrealityMoudle = lookBookAdapter.getData().get(pos);
                Intent intent = new Intent(LookbookActivity.this, VoteShowActivity.class);
                intent.putExtra("showingId", showrealityMoudle.id);
                intent.putExtra("numberOfLike", showrealityMoudle.numberOfLike);
                intent.putExtra("views", showrealityMoudle.views);
                intent.putExtra("material_type", "tilepicture");
                intent.putExtra("content_position", pos);
                intent.putExtra("theme_name", value);
                intent.putExtra("entrance_content", "lookbook");
                // onActivityResult matches request code 200 together with result code 100.
                startActivityForResult(intent, 200);
            }
        });
    }

    /**
     * Receives the tag list and appends it to any entries listtags already holds.
     */
    private class OverseaPreOrderSubscriber extends BaseObserver<List<FilterSelectionEntity>> {
        @Override
        protected void onHandleSuccess(List<FilterSelectionEntity> FilterSelectionEntity) {
            hideIndicator();
            if (FilterSelectionEntity != null && FilterSelectionEntity.size() > 0) {
                listtags.addAll(FilterSelectionEntity);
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
     * Handles one page of shows and chooses between replacing the list, appending to it and ending
     * paging.
     */
    private class OverseaPreOrderListSubscriber extends BaseObserver<List<ShowrealityMoudle>> {
        @Override
        protected void onHandleSuccess(List<ShowrealityMoudle> showrealityMoudles) {
            hideIndicator();
            binding.srl.setRefreshing(false);
            if (showrealityMoudles != null && showrealityMoudles.size() > 0) {
                binding.tvMore.setVisibility(View.GONE);
                if (BaseApplication.mSession.hasLogin()) //token是否存在
                {
                    String shows = SPUtils.getStringInfo(LookbookActivity.this, "showids", "showidsJsons");
                    for (ShowrealityMoudle show : showrealityMoudles) {
                        // Only sets items to liked when the stored string contains their id; no
                        // item is set to unliked here.
                        if (shows.contains(show.id)) {
                            show.like = true;
                        }
                    }
                }
                // A skip of 0 means this is the first page, so it replaces the list; later pages
                // are appended.
                if (skip == 0) {
                    lookBookAdapter.setData(showrealityMoudles);
                    lookBookAdapter.notifyDataSetChanged();
                } else {
                    lookBookAdapter.addMoreData(showrealityMoudles);
                }
                binding.rcvProductList.stopLoadMore();
                // Example: a 7-item page sets footer status 1 and flagLoad, which stops later
                // load-more calls; a 20-item page moves skip from 0 to 20.
                if (showrealityMoudles==null||showrealityMoudles.size() == 0 || showrealityMoudles.size() < 10) {
                    lookBookAdapter.setFooterStatus(1);
                    flagLoad = true;
                    UIUitls.showToast("no more data");
                } else {
                    skip = skip + showrealityMoudles.size();
                }
            } else {
                // An empty first page clears the list, sets footer status 2 and shows tvMore; an
                // empty later page only ends paging.
                if (skip == 0) {
                    if (lookBookAdapter.getData() != null) {
                        lookBookAdapter.getData().clear();
                    }
                    lookBookAdapter.setFooterStatus(2);
                    lookBookAdapter.notifyDataSetChanged();
                    binding.tvMore.setVisibility(View.VISIBLE);
                } else {
                    binding.rcvProductList.stopLoadMore();
                    lookBookAdapter.setFooterStatus(1);
                    flagLoad = true;
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // skip and flagLoad stay as they were, so the next call asks for the same offset
            // again.
            super.onError(e);
            hideIndicator();
            binding.srl.setRefreshing(false);
        }
    }

    /**
     * With false, paging starts over at offset 0 and is enabled again; with true, it continues
     * from skip unless flagLoad is set.
     */
    public void getData(boolean isLoadMore) {
        if (!isLoadMore) {
            skip = 0;
            flagLoad = false;
        }
        if (flagLoad) {
            return;
        }
        // skip is not advanced here; only a successful full page in the subscriber advances it.
        Observable<BaseResponse<List<ShowrealityMoudle>>> showingRealityObservable = appApi.getShowingReality(skip, limit, value);
        execute(new OverseaPreOrderListSubscriber(), showingRealityObservable);
    }

    public void getDataTitle() {
        Observable<BaseResponse<List<FilterSelectionEntity>>> observable = appApi.getShowtitles();
        execute(new OverseaPreOrderSubscriber(), observable);
    }

    /**
     * The response is never inspected, because the caller has already updated the item and the
     * stored string.
     */
    public void unLike(ShowrealityMoudle showrealityMoudle) {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).showingUnLikeUrlV2(showrealityMoudle.id)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, java.lang.Throwable t) {
                    }
                });
    }

    /**
     * As with unLike, the response is ignored and the local state was already set by the caller.
     */
    public void like(ShowrealityMoudle showrealityMoudle) {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).showingLikeUrlV2(showrealityMoudle.id)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 from the request-200 detail screen triggers an update.
        if (requestCode == 200 && resultCode == 100) {
            if (BaseApplication.mSession.hasLogin() && selectPosition != -1) {
                ShowrealityMoudle showrealityMoudle = lookBookAdapter.getData().get(selectPosition);
                String shows = SPUtils.getStringInfo(LookbookActivity.this, "showids", "showidsJsons");
                // The like state is read again from the stored string instead of keeping the value
                // it had before.
                if (shows.contains(showrealityMoudle.id)) {
                    showrealityMoudle.like = true;
                } else {
                    showrealityMoudle.like = false;
                }
                // The count comes from the "number" extra and falls back to 0 when it is missing.
                showrealityMoudle.numberOfLike = data.getIntExtra("number", 0);
                lookBookAdapter.notifyItemChanged(selectPosition);
            }
        }
    }


}
