/*
 * Loads the signed-in customer's shows a page at a time and keeps likes in step with the server.
 * onCreate wires the views and ends in selectTab, which colours the tabs and calls
 * loadPage(false); pull-to-refresh also calls loadPage(false), and load-more calls loadPage(true).
 * loadPage picks the posted or liked endpoint from tab, and its callback replaces or appends rows,
 * advances skip and may set noMore, but only for the newest request. A like tap changes the cell
 * at once, and sendLike calls revertLike only when the request fails or the server reports no
 * success.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.adapter.ClogPersonageAdapter;
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.VoteShowing;
import com.garrivan.domain.module.BaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in customer's shows: the ones posted (Posts tab) and the ones liked (Likes tab), 20 a
 * page, with like and unlike on each cell; a cell opens the show (a video show in the player).
 * PostActivity and LikesActivity show one of the two lists without the tabs.
 */
public class ShowActivity extends BaseActivity {

    protected static final int TAB_POSTS = 0;
    protected static final int TAB_LIKES = 1;
    /**
     * Page size; any page shorter than this ends paging.
     */
    private static final int LIMIT = 20;

    private ClogPersonageAdapter adapter;
    private SwipeRefreshLayout srl;
    private LoadMoreRecyclerView rcvShow;
    private TextView tvPosts;
    private TextView tvLikes;
    private TextView tvEmpty;
    /**
     * Starts on Posts unless onCreate replaces it with fixedTab() before the first selectTab.
     */
    private int tab = TAB_POSTS;
    /**
     * Offset of the next page, counting rows received since the last reset: 20 after one full
     * page.
     */
    private int skip = 0;
    /**
     * Set when a page brings fewer than LIMIT rows; only a reset load (more false) clears it.
     */
    private boolean noMore = false;
    /**
     * Counts the requests, so a page that arrives after a tab switch or a refresh is dropped.
     */
    private int requestId = 0;

    /**
     * The one list a subclass shows without tabs, or -1 for both tabs.
     */
    protected int fixedTab() {
        // onCreate tests fixedTab() >= 0, so -1 keeps the tab row; TAB_POSTS or TAB_LIKES hides it
        // and fixes the list.
        return -1;
    }

    /**
     * Set on tv_title in onCreate, so a subclass can change the heading by overriding.
     */
    protected int titleRes() {
        return R.string.my_shows;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        ((TextView) findViewById(R.id.tv_title)).setText(titleRes());
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        srl = findViewById(R.id.srl);
        rcvShow = findViewById(R.id.rcv_show);
        tvPosts = findViewById(R.id.tv_posts);
        tvLikes = findViewById(R.id.tv_likes);
        tvEmpty = findViewById(R.id.tv_empty);

        adapter = new ClogPersonageAdapter();
        RecyclerViewHelper.StaggeredLayoutDisplay(rcvShow, adapter);
        adapter.setOnLikeClickListener(new ClogPersonageAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position, boolean isLike) {
                // isLike is the cell's state before the tap; the cell changes at once.
                VoteShowing item = adapter.getData().get(position);
                // The request asks for the new state, and the count moves the same way: a liked
                // cell showing 5 likes drops to 4.
                sendLike(item.showing.id, !isLike);
                item.showing.likeNum += isLike ? -1 : 1;
                item.like = !item.like;
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onItemIntentResult(int position) {
                VoteShowing item = adapter.getData().get(position);
                // Type 2 opens PlayYouteVideoActivity and any other type opens VoteShowActivity;
                // both receive the id as "showingId".
                Class<?> target = item.showing.type == 2 ? PlayYouteVideoActivity.class : VoteShowActivity.class;
                startActivity(new Intent(ShowActivity.this, target).putExtra("showingId", item.showing.id));
            }
        });
        rcvShow.setOnLoadMoreListener(() -> {
            // skip is 0 only while a first page is pending (or the list is empty).
            if (!noMore && skip > 0) {
                loadPage(true);
            }
        });
        srl.setOnRefreshListener(() -> loadPage(false));

        // fixedTab is read before any load, so the first request already uses the subclass's list.
        if (fixedTab() >= 0) {
            findViewById(R.id.ll_tabs).setVisibility(View.GONE);
            tab = fixedTab();
        } else {
            tvPosts.setOnClickListener(v -> selectTab(TAB_POSTS));
            tvLikes.setOnClickListener(v -> selectTab(TAB_LIKES));
        }
        // Issues the first request; passing the current tab only restyles it and loads page one.
        selectTab(tab);
    }

    /**
     * A tap on the tab that is already selected also lands here and reloads from offset 0.
     */
    private void selectTab(int tab) {
        this.tab = tab;
        tvPosts.setTextColor(getResources().getColor(tab == TAB_POSTS ? R.color.color_222222 : R.color.color_999999));
        tvLikes.setTextColor(getResources().getColor(tab == TAB_LIKES ? R.color.color_222222 : R.color.color_999999));
        showIndicator();
        loadPage(false);
    }

    /**
     * With more false, skip and noMore are reset so the reply replaces the rows; with more true,
     * the request uses the current skip and the reply is appended.
     */
    private void loadPage(boolean more) {
        if (!more) {
            skip = 0;
            noMore = false;
        }
        // Each call takes a new id, and a reply whose id no longer equals requestId is ignored,
        // e.g. a Posts page arriving after a switch to Likes; the newer call clears the loading
        // state itself.
        final int id = ++requestId;
        AppApi api = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class);
        // Needs a session with a customer: the id is read with no null check.
        String customerId = BaseApplication.mSession.customer.id;
        Call<BaseResponse<List<VoteShowing>>> call = tab == TAB_POSTS
                ? api.getPostedByCustomerIdUrl(customerId, skip, LIMIT)
                : api.getLikeByCustomerId(customerId, skip, LIMIT);
        // Footer goes to status 0 while the request runs.
        adapter.setFooterStatus(0);
        call.enqueue(new Callback<BaseResponse<List<VoteShowing>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<VoteShowing>>> call, Response<BaseResponse<List<VoteShowing>>> response) {
                if (id != requestId) {
                    return;
                }
                finishLoading();
                BaseResponse<List<VoteShowing>> body = response.body();
                // With no body (for example an HTTP error) or success false, the footer goes to 2
                // and the server's message or the network string is shown; rows, skip and noMore
                // stay as they were.
                if (body == null || !body.success) {
                    adapter.setFooterStatus(2);
                    showSnackBar(body == null ? getString(R.string.net_unavailable) : body.message);
                    return;
                }
                List<VoteShowing> list = body.result;
                // A null result counts as an empty page, which ends paging.
                int size = list == null ? 0 : list.size();
                if (more) {
                    adapter.addMoreData(list);
                } else {
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                }
                // skip grows by the rows received: pages of 20 and then 7 give 27 and set noMore.
                skip += size;
                if (size < LIMIT) {
                    noMore = true;
                    // Status 2 when the whole list is empty, 1 when rows exist but paging ended; a
                    // full page leaves the footer at 0.
                    adapter.setFooterStatus(adapter.getData().isEmpty() ? 2 : 1);
                }
                // The empty text follows the adapter's whole list, not just this page.
                tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<VoteShowing>>> call, Throwable t) {
                if (id != requestId) {
                    return;
                }
                // skip and noMore are kept, so a later load-more retries the same offset.
                finishLoading();
                adapter.setFooterStatus(2);
                showSnackBar(getString(R.string.net_unavailable));
            }
        });
    }

    /**
     * Stops all three loading indicators, whichever one started the request.
     */
    private void finishLoading() {
        hideIndicator();
        srl.setRefreshing(false);
        rcvShow.stopLoadMore();
    }

    /**
     * The cell already shows the new state; it goes back if the server does not store it.
     */
    private void sendLike(String showingId, boolean like) {
        AppApi api = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class);
        Call<BaseResponse> call = like ? api.showingLikeUrlV2(showingId) : api.showingUnLikeUrlV2(showingId);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body == null || !body.success) {
                    // The undo is keyed by id and the requested state, not by position, because
                    // rows can move or be reloaded before the reply.
                    revertLike(showingId, like);
                    showSnackBar(body == null ? getString(R.string.net_unavailable) : body.message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                revertLike(showingId, like);
                showSnackBar(getString(R.string.net_unavailable));
            }
        });
    }

    /**
     * Flips back the first row with this id that is still in the requested state and moves its
     * count the other way (like true: like false, likeNum minus 1). When a reload left no such
     * row, nothing changes.
     */
    private void revertLike(String showingId, boolean like) {
        List<VoteShowing> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            VoteShowing item = data.get(i);
            if (item.showing.id.equals(showingId) && item.like == like) {
                item.like = !like;
                item.showing.likeNum += like ? -1 : 1;
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }
}
