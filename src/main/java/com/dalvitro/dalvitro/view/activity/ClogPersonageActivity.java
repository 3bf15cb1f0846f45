/*
 * Shows one customer's profile: header counts and a follow button come from the user feed, and a
 * list of showings is loaded page by page on two tabs, posts and faves. Both tab requests report
 * to VoteShowingBaseObserver, which replaces or appends adapter data based on the shared skip
 * offset and sets isLoadingData once a short or empty page ends the list. Like and follow taps
 * change local state before the request is sent; a failed follow request flips the state back,
 * while like responses are ignored. onCreate binds the layout, injects appApi and reads customerId
 * before initView and initData, because those steps use all three.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityClogpersonageBinding;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.MyDialog;
import com.dalvitro.dalvitro.view.adapter.ClogPersonageAdapter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.entity.VoteShowing;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人关注和点赞
 */
public class ClogPersonageActivity extends RxActivity {
    /**
     * Set by initialInjector through the Dagger component; it is null until that call in onCreate.
     */
    @Inject
    AppApi appApi;
    ActivityClogpersonageBinding clogpersonageBinding;
    ClogPersonageAdapter lookBookAdapter;
    /**
     * False selects the posts tab and true the faves tab; getLikeBody uses it to choose which
     * endpoint a refresh or load-more calls.
     */
    public boolean isClog = false;
    /**
     * Adapter position of the row last opened for a result; -1 means none, and onActivityResult
     * skips its update in that case.
     */
    public int selectPosition = -1;
    public String customerId;
    /**
     * Null until the user feed arrives; the follow click handler and updataFollowed read it, and
     * that handler is only installed once this is set.
     */
    public FeedsEntity feedsEntityData;
    /**
     * Despite its name, true means the current tab has reached its last page, so getLikeBody
     * returns without requesting more until a refresh or tab switch clears it.
     */
    public boolean isLoadingData = false;
    /**
     * Offset sent with each page request; it is reset to 0 on refresh and advanced by the size of
     * each full page received.
     */
    public int skip = 0;
    public int limit = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initData touch its views.
        clogpersonageBinding = DataBindingUtil.setContentView(this, R.layout.activity_clogpersonage);
        initialInjector();
        // Read before initView, which compares it with the logged-in customer's id.
        customerId = getIntent().getStringExtra("customerId");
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
        clogpersonageBinding.includeToolbar.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows the session name as a first title; the feed response later replaces it with the
        // profile's customerName.
        if (BaseApplication.mSession.hasLogin()) {
            if (BaseApplication.mSession.customer.name != null && BaseApplication.mSession.customer.name.toString() != null) {
                clogpersonageBinding.includeToolbar.tvTitle.setText(BaseApplication.mSession.customer.name.toString());
            }
        }
        // Hides the follow button when the profile belongs to the logged-in customer.
        if (BaseApplication.mSession.customer.id.equals(customerId)) {
            clogpersonageBinding.tvFollowed.setVisibility(View.GONE);
        } else {
            clogpersonageBinding.tvFollowed.setVisibility(View.VISIBLE);
        }
        lookBookAdapter = new ClogPersonageAdapter();
        clogpersonageBinding.rcvProductList.setAdapter(lookBookAdapter);
        RecyclerViewHelper.StaggeredLayoutDisplay(clogpersonageBinding.rcvProductList, lookBookAdapter);
        lookBookAdapter.setOnLikeClickListener(new ClogPersonageAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position, boolean isClick) {

                // A true isClick means the row is currently liked, so it sends an unlike and
                // lowers the count; otherwise it likes and raises it. The count and flag change at
                // once, whatever the server later answers.
                if (isClick) {
                    UnLike(lookBookAdapter.getData().get(position));
                    lookBookAdapter.getData().get(position).showing.likeNum = lookBookAdapter.getData().get(position).showing.likeNum - 1;
                } else {
                    likeShowID(lookBookAdapter.getData().get(position));
                    lookBookAdapter.getData().get(position).showing.likeNum = lookBookAdapter.getData().get(position).showing.likeNum + 1;
                }

                lookBookAdapter.getData().get(position).like = !lookBookAdapter.getData().get(position).like;
                lookBookAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemIntentResult(int i) {
                // Kept so onActivityResult knows which row to update when the detail screen
                // returns.
                selectPosition = i;
                VoteShowing bodyAndProduct = lookBookAdapter.getData().get(selectPosition);
                // Type 2 showings open the video screen and every other type opens
                // VoteShowActivity; both use request code 200, which onActivityResult checks.
                if (bodyAndProduct.showing.type == 2) {
                    Intent intent = new Intent(ClogPersonageActivity.this, PlayYouteVideoActivity.class);
                    intent.putExtra("showingId", bodyAndProduct.showing.id);
                    startActivityForResult(intent, 200);
                } else {
                    Intent intent = new Intent(ClogPersonageActivity.this, VoteShowActivity.class);
                    intent.putExtra("showingId", bodyAndProduct.showing.id);
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    public void likeShowID(VoteShowing bodyAndProduct) {
        // Builds a fresh AppApi from ApiConnection instead of using the injected one; both
        // callbacks are empty, so the result never reaches the UI.
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).showingLikeUrlV2(bodyAndProduct.showing.id).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });
    }

    public void UnLike(VoteShowing bodyAndProduct) {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).showingUnLikeUrlV2(bodyAndProduct.showing.id).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });
    }

    public void initData() {
        // Load-more passes true so skip is kept, while pull-to-refresh passes false so the list
        // restarts at offset 0.
        clogpersonageBinding.rcvProductList.setOnLoadMoreListener(() -> getLikeBody(true));
        clogpersonageBinding.srl.setOnRefreshListener(() -> getLikeBody(false));
        clogpersonageBinding.linearFollows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FollowingActivity.class);
                intent.putExtra("isFlag", true);
                intent.putExtra("customerId", customerId);
                startActivity(intent);
            }
        });
        clogpersonageBinding.linearFollowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FollowingActivity.class);
                intent.putExtra("ifFlag", false);
                intent.putExtra("customerId", customerId);
                startActivity(intent);
            }
        });

        // Loads the avatar from a URL derived from customerId and shows ic_head if loading fails.
        Glide.with(mContext)
                .load(UrlMapper.getFaceImageUrl(customerId))
                .error(R.drawable.ic_head)
                .fitCenter()
                .into(clogpersonageBinding.ivHead);
        clogpersonageBinding.tvPosts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClog = false;
                clogpersonageBinding.view01.setVisibility(View.VISIBLE);
                clogpersonageBinding.tvMore.setVisibility(View.GONE);
                clogpersonageBinding.view02.setVisibility(View.INVISIBLE);
                clogpersonageBinding.tvPosts.setTextColor(getResources().getColor(R.color.color_222222));
                clogpersonageBinding.tvFaves.setTextColor(getResources().getColor(R.color.color_999999));
                // Clearing the end-of-list flag lets a tab that already hit its last page load
                // again; getLikeBody(false) also resets skip to 0.
                isLoadingData = false;
                getLikeBody(false);
            }
        });
        clogpersonageBinding.tvFaves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClog = true;
                clogpersonageBinding.tvMore.setVisibility(View.GONE);

                clogpersonageBinding.tvFaves.setTextColor(getResources().getColor(R.color.color_222222));

                clogpersonageBinding.tvPosts.setTextColor(getResources().getColor(R.color.color_999999));
                clogpersonageBinding.view02.setVisibility(View.VISIBLE);
                clogpersonageBinding.view01.setVisibility(View.INVISIBLE);
                isLoadingData = false;

                // Calls the faves request directly, which resets skip itself because isLoad is
                // false.
                getLikeBodyV1(false);
            }
        });
        getUserData();
        // The first page comes from the posts endpoint because isClog starts as false.
        getLikeBody(false);
    }


    public void getUserData() {
        Observable<BaseResponse<FeedsEntity>> feedsEntityObservable = appApi.userFeed(customerId);
        execute(new FeedsEntityBaseObserver(), feedsEntityObservable);
    }

    /**
     * With isLoad false the paging restarts; with isLoad true it continues from skip unless the
     * end-of-list flag is set. The tab flag then picks the endpoint.
     */
    public void getLikeBody(boolean isLoad) {
        if (!isLoad) {
            skip = 0;
            isLoadingData = false;
        }
        if (isLoadingData) return;

        if (isClog) {
            getLikeBodyV1(isLoad);
        } else {
            Observable<BaseResponse<List<VoteShowing>>> likeBody = appApi.getLikeBodyV1(customerId, skip, limit);
            execute(new VoteShowingBaseObserver(), likeBody);
        }


    }

    /**
     * Requests the faves page; it resets skip for a fresh load but does not check isLoadingData,
     * so callers needing that guard go through getLikeBody.
     */
    public void getLikeBodyV1(boolean isLoad) {
        if (!isLoad) {
            skip = 0;
        }
        Observable<BaseResponse<List<VoteShowing>>> likeBody = appApi.getLikeBody(customerId, skip, limit);
        execute(new VoteShowingBaseObserver(), likeBody);
    }

    private void showDialog() {
        String title_cancel = getResources().getString(R.string.are_you_sure_you_want_to_unfollow);
        String title_ok = getResources().getString(R.string.confirm);
        MyDialog myDialog = new MyDialog(mContext, R.style.mdialog, title_cancel, title_ok, new MyDialog.OncloseListener() {
            @Override
            public void onClick(boolean confirm) {
                if (confirm) {
                    finish();
                }
            }
        });
        myDialog.show();


    }

    /**
     * 修改状态
     */
    public void updataFollowed() {
        // Requires feedsEntityData to be set; a followed profile shows the unfollow label on a
        // black background, otherwise the followed label on the solid style.
        if (feedsEntityData.followed) {
            clogpersonageBinding.tvFollowed.setText(getResources().getString(R.string.unfollow));
            clogpersonageBinding.tvFollowed.setTextColor(getResources().getColor(R.color.white));
            clogpersonageBinding.tvFollowed.setBackgroundResource(R.drawable.bg_product_black);
        } else {
            clogpersonageBinding.tvFollowed.setText(getResources().getString(R.string.followed));
            clogpersonageBinding.tvFollowed.setBackgroundResource(R.drawable.bg_product_solid);
            clogpersonageBinding.tvFollowed.setTextColor(getResources().getColor(R.color.color_222222));
        }
    }

    /**
     * Fills the header from the feed and only then wires the follow button, so taps before the
     * feed arrives do nothing.
     */
    private class FeedsEntityBaseObserver extends BaseObserver<FeedsEntity> {

        @Override
        protected void onHandleSuccess(FeedsEntity feedsEntity) {
            if (feedsEntity != null) {
                feedsEntityData = feedsEntity;
                clogpersonageBinding.tvFollowers.setText(String.valueOf(feedsEntity.followedNum));
                clogpersonageBinding.tvFollowing.setText(String.valueOf(feedsEntity.followingNum));
                clogpersonageBinding.includeToolbar.tvTitle.setText(feedsEntity.customerName);
                updataFollowed();
                clogpersonageBinding.tvFollowed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the matching request, then flips followed and redraws at once; the
                        // request callbacks restore the previous value if it fails.
                        if (feedsEntityData.followed) {
                            unFollowIdData();
                        } else {
                            followIdData();
                        }
                        feedsEntityData.followed = !feedsEntityData.followed;
                        updataFollowed();
                    }
                });

            }
        }

    }

    /**
     * Used by both tabs; a page received while skip is 0 replaces the list, and any later page is
     * appended.
     */
    private class VoteShowingBaseObserver extends BaseObserver<List<VoteShowing>> {

        @Override
        protected void onHandleSuccess(List<VoteShowing> bodyAndProducts) {
            // Runs on every successful response, so the loading indicator and refresh spinner stop
            // even when the page is empty.
            hideIndicator();
            clogpersonageBinding.srl.setRefreshing(false);

            if (bodyAndProducts != null && bodyAndProducts.size() > 0) {
                if (skip == 0) {
                    lookBookAdapter.setData(bodyAndProducts);
                    lookBookAdapter.notifyDataSetChanged();
                } else {
                    lookBookAdapter.addMoreData(bodyAndProducts);
                }

                clogpersonageBinding.rcvProductList.stopLoadMore();

                // A page with fewer than 10 items ends the list: with limit 20, a page of 7 sets
                // footer 1, marks the end and leaves skip unchanged.
                if (bodyAndProducts == null || bodyAndProducts.size() == 0 || bodyAndProducts.size() < 10) {
                    // last page: show "no more" footer and stop further loading
                    lookBookAdapter.setFooterStatus(1);
                    clogpersonageBinding.rcvProductList.stopLoadMore();
                    isLoadingData = true;
                    return;
                }
                // A page of 20 moves skip from 0 to 20, so the next load-more asks for items 20
                // onward.
                skip += bodyAndProducts.size();
            } else {
                // An empty first page clears old rows, shows tvMore and sets footer status 2.
                if (skip == 0) {
                    if (lookBookAdapter.getData() != null)
                        lookBookAdapter.getData().clear();
                    clogpersonageBinding.tvMore.setVisibility(View.VISIBLE);
                    // empty first page
                    lookBookAdapter.setFooterStatus(2);
                    lookBookAdapter.notifyDataSetChanged();
                } else {
                    // An empty later page marks the end the same way a short page does.
                    lookBookAdapter.setFooterStatus(1);
                    clogpersonageBinding.rcvProductList.stopLoadMore();
                    isLoadingData = true;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on the detail screens' code 200, a result code of 100, a logged-in session and
        // a known row.
        if (requestCode == 200 && resultCode == 100 && BaseApplication.mSession.hasLogin() && selectPosition != -1) {
            VoteShowing productAndUser = lookBookAdapter.getData().get(selectPosition);
            // Changes the count by one at most: likeNum 5 with a returned number of 8 becomes 6
            // and liked; a missing extra reads as 0, so any positive count drops by one and is
            // marked unliked.
            if (data.getIntExtra("number", 0) > productAndUser.showing.likeNum) {
                productAndUser.showing.likeNum++;
                productAndUser.like = true;
            } else if (data.getIntExtra("number", 0) < productAndUser.showing.likeNum) {
                productAndUser.like = false;
                productAndUser.showing.likeNum--;
            }
            lookBookAdapter.notifyItemChanged(selectPosition);
        }
    }

    public void unFollowIdData() {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).UnFollow(customerId).enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                // Only an HTTP success with a body whose success flag is true counts; otherwise
                // followed is set back to true, undoing the earlier optimistic flip.
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    UIUitls.showToast(getResources().getString(R.string.successfully));
                } else {
                    feedsEntityData.followed = true;
                    updataFollowed();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
                feedsEntityData.followed = true;
                updataFollowed();
            }
        });
    }

    public void followIdData() {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).followId(customerId).enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                // Same success test as the unfollow call; on a rejected or failed request followed
                // goes back to false and the button is redrawn.
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    UIUitls.showToast("Succeed");
                } else {
                    feedsEntityData.followed = false;
                    updataFollowed();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
                feedsEntityData.followed = false;
                updataFollowed();
            }
        });
    }
}
