package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.PackNameIntent;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.adapter.LookBookAdapter;
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.utils.SPUtils;
import com.garrivan.domain.entity.ShowingDetailInfo;
import com.garrivan.domain.entity.ShowrealityMoudle;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "More like this" for one showing (extra "showId"): a paged grid of the shows that share its
 * first tag, chosen the way VoteShowActivity picks related shows (reality shows for type 1,
 * collocation shows otherwise), without the showing itself.
 */
public class SmilarActivity extends RxActivity {
    AppApi appApi;
    SwipeRefreshLayout srl;
    LoadMoreRecyclerView rcvProductList;
    LookBookAdapter lookBookAdapter;
    String showId;
    /**
     * Type and first tag of the showing, known once its detail has loaded; until then no page is
     * requested.
     */
    ShowingDetailInfo.Showing showing;
    /**
     * Offset of the next page, advanced by the count the server returned. At 0 the page replaces
     * the list.
     */
    int skip = 0;
    int limit = 20;
    /**
     * Set once a page shorter than limit arrives; load-more does nothing until a refresh.
     */
    boolean flagLoad = false;
    /**
     * Position of the show opened in VoteShowActivity, so onActivityResult updates that row. -1
     * means none.
     */
    public int selectPosition = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smilar);
        appApi = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class);
        showId = getIntent().getStringExtra("showId");
        initView();
        getShowDetail();
    }

    public void initView() {
        ((TextView) findViewById(R.id.include_toolbar).findViewById(R.id.tv_title)).setText(getString(R.string.more_like_this));
        findViewById(R.id.include_toolbar).findViewById(R.id.ib_back).setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        srl = findViewById(R.id.srl);
        rcvProductList = findViewById(R.id.rcv_product_list);
        srl.setColorSchemeResources(R.color.colorAccent);
        lookBookAdapter = new LookBookAdapter();
        RecyclerViewHelper.StaggeredLayoutDisplay(rcvProductList, lookBookAdapter);
        rcvProductList.setOnLoadMoreListener(() -> getData(true));
        srl.setOnRefreshListener(() -> getData(false));
        lookBookAdapter.setOnLikeClickListener(new LookBookAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int pos) {
                // Same bookkeeping as LookbookActivity: the stored id string decides, and the flag,
                // count and string change before the request is sent.
                if (BaseApplication.mSession.hasLogin()) {
                    ShowrealityMoudle show = lookBookAdapter.getData().get(pos);
                    String shows = SPUtils.getStringInfo(SmilarActivity.this, "showids", "showidsJsons");
                    String showIds;
                    if (shows.contains(show.id)) {
                        show.like = false;
                        showIds = shows.replace(show.id, "");
                        show.numberOfLike = show.numberOfLike - 1;
                        unLike(show);
                    } else {
                        showIds = shows + show.id;
                        show.like = true;
                        show.numberOfLike = show.numberOfLike + 1;
                        like(show);
                    }
                    lookBookAdapter.notifyItemChanged(pos);
                    SPUtils.saveInfo(SmilarActivity.this, "showids", "showidsJsons", showIds);
                } else {
                    PackNameIntent.startActivityLogin(SmilarActivity.this);
                }
            }

            @Override
            public void onItemIntentResult(int pos) {
                selectPosition = pos;
                ShowrealityMoudle show = lookBookAdapter.getData().get(pos);
                Intent intent = new Intent(SmilarActivity.this, VoteShowActivity.class);
                intent.putExtra("showingId", show.id);
                intent.putExtra("numberOfLike", show.numberOfLike);
                intent.putExtra("views", show.views);
                intent.putExtra("content_position", pos);
                startActivityForResult(intent, 200);
            }
        });
    }

    /**
     * Loads the showing's detail, whose type and tags pick the similar shows, then the first page.
     */
    public void getShowDetail() {
        showIndicator();
        execute(new ShowDetailSubscriber(), appApi.getShowDetail(showId));
    }

    private class ShowDetailSubscriber extends BaseObserver<ShowingDetailInfo> {
        @Override
        protected void onHandleSuccess(ShowingDetailInfo showingDetailInfo) {
            hideIndicator();
            if (showingDetailInfo != null && showingDetailInfo.showing != null) {
                showing = showingDetailInfo.showing;
                getData(false);
            } else {
                lookBookAdapter.setFooterStatus(1);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideIndicator();
            lookBookAdapter.setFooterStatus(1);
        }
    }

    /**
     * isLoadMore false restarts from offset 0 and allows paging again.
     */
    public void getData(boolean isLoadMore) {
        if (!isLoadMore) {
            skip = 0;
            flagLoad = false;
        }
        if (showing == null || flagLoad) {
            srl.setRefreshing(false);
            rcvProductList.stopLoadMore();
            return;
        }
        String tag = showing.tags != null && showing.tags.size() > 0 ? showing.tags.get(0) : "";
        if (showing.type == 1) {
            execute(new ShowListSubscriber(), appApi.getShowingReality(skip, limit, tag));
        } else {
            appApi.getCollocationShows(skip, limit, tag).enqueue(new Callback<BaseResponse<ArrayList<ShowrealityMoudle>>>() {
                @Override
                public void onResponse(Call<BaseResponse<ArrayList<ShowrealityMoudle>>> call, Response<BaseResponse<ArrayList<ShowrealityMoudle>>> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().success) {
                        showPage(response.body().result);
                    } else {
                        pageFailed();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<ArrayList<ShowrealityMoudle>>> call, Throwable t) {
                    pageFailed();
                }
            });
        }
    }

    private class ShowListSubscriber extends BaseObserver<List<ShowrealityMoudle>> {
        @Override
        protected void onHandleSuccess(List<ShowrealityMoudle> showrealityMoudles) {
            showPage(showrealityMoudles);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            pageFailed();
        }
    }

    /**
     * Puts one page in the grid: the showing itself is left out, liked shows are marked from the
     * stored ids for a logged-in user, and a page shorter than limit ends paging.
     */
    void showPage(List<ShowrealityMoudle> page) {
        srl.setRefreshing(false);
        rcvProductList.stopLoadMore();
        List<ShowrealityMoudle> shows = new ArrayList<>();
        if (page != null) {
            for (ShowrealityMoudle show : page) {
                if (show.id != null && !show.id.equals(showId)) {
                    shows.add(show);
                }
            }
        }
        if (BaseApplication.mSession.hasLogin()) {
            String liked = SPUtils.getStringInfo(SmilarActivity.this, "showids", "showidsJsons");
            for (ShowrealityMoudle show : shows) {
                if (liked.contains(show.id)) {
                    show.like = true;
                }
            }
        }
        if (skip == 0) {
            lookBookAdapter.setData(shows);
        } else {
            lookBookAdapter.addMoreData(shows);
        }
        int count = page == null ? 0 : page.size();
        skip = skip + count;
        if (count < limit) {
            flagLoad = true;
            lookBookAdapter.setFooterStatus(1);
        } else {
            lookBookAdapter.setFooterStatus(0);
        }
    }

    void pageFailed() {
        srl.setRefreshing(false);
        rcvProductList.stopLoadMore();
        lookBookAdapter.setFooterStatus(1);
    }

    /**
     * Sent without waiting for a result; the caller already changed the local like state.
     */
    public void unLike(ShowrealityMoudle showrealityMoudle) {
        appApi.showingUnLikeUrlV2(showrealityMoudle.id).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
            }
        });
    }

    public void like(ShowrealityMoudle showrealityMoudle) {
        appApi.showingLikeUrlV2(showrealityMoudle.id).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
            }
        });
    }

    /**
     * VoteShowActivity returns code 100 with the show's like count as "number"; the like flag is
     * re-read from the stored ids.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 100) {
            if (BaseApplication.mSession.hasLogin() && selectPosition != -1) {
                ShowrealityMoudle show = lookBookAdapter.getData().get(selectPosition);
                String shows = SPUtils.getStringInfo(SmilarActivity.this, "showids", "showidsJsons");
                show.like = shows.contains(show.id);
                show.numberOfLike = data.getIntExtra("number", 0);
                lookBookAdapter.notifyItemChanged(selectPosition);
            }
        }
    }
}
