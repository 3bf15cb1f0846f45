/*
 * Shows one menu's feed of show items in a pull-to-refresh, load-more staggered grid and keeps
 * each item's like state in step with the server. The menuId set by forMenu drives both the paged
 * request and the detail screens. After injection in onActivityCreated, getData fetches the page
 * at offset skip, and OverseaPreOrderSubscriber either replaces or extends the adapter's list.
 * Likes flip locally at once and are undone if the network call fails. Changes made on a detail
 * screen come back through onActivityResult.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalvitro.dalvitro.databinding.FragmentDetaiClogBinding;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.PlayYouteVideoActivity;
import com.dalvitro.dalvitro.view.activity.VoteShowActivity;
import com.dalvitro.dalvitro.view.adapter.ProductClogAdapter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.ShowrealityMoudle;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClogDetaiFragment extends RxFragment<Object> {
    public StaggeredGridLayoutManager layoutManager;

    FragmentDetaiClogBinding mBinding;
    @Inject
    AppApi appApi;


    /**
     * Offset of the next page to request, advanced by the number of items each successful page
     * returns; 0 marks the next load as a refresh.
     */
    int skip = 0;
    /**
     * Page size sent to the server.
     */
    int limit = 10;
    ProductClogAdapter mAdapter;
    private int[] last;
    /**
     * Adapter index of the item last opened on a detail screen, or -1 if none has been opened;
     * onActivityResult reads it.
     */
    public int selectPosition = -1;


    public ClogDetaiFragment() {
        setRetainInstance(true);// 缓存当前界面
    }

    /**
     * Create instances through this method, because getMenuId reads the "menuId" argument that is
     * stored here.
     */
    public static ClogDetaiFragment forMenu(String menuId) {
        ClogDetaiFragment fragment = new ClogDetaiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("menuId", menuId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the list and its listeners are set up here; the first load waits for
        // onActivityCreated, where appApi is injected.
        mBinding = FragmentDetaiClogBinding.inflate(inflater, container, false);
        initEvent();
        initData();
        return mBinding.getRoot();
    }

    @Override
    protected void lazyLoad() {

    }

    public void initEvent() {
        mAdapter = new ProductClogAdapter();
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(mBinding.rcvProductList, mAdapter);
        mBinding.rcvProductList.setOnLoadMoreListener(() -> {
            loadMoreData();
        });
        mBinding.srl.setOnRefreshListener(this::refresh);
        mAdapter.setMenuId(getMenuId());
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnLikeClickListener(new ProductClogAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int pos, boolean like) {
                if (!BaseApplication.mSession.hasLogin()) {
                    // When not logged in, the login screen is chosen by the app's package name:
                    // one specific package opens LoginActivity and every other package opens
                    // LoginBtfeelActivity.
                    if ("com.geeko.ivrose".equals(getActivity().getPackageName())) {

                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), LoginBtfeelActivity.class);
                        getActivity().startActivity(intent);
                    }
                } else {
                    // The like state and count change locally before the request is sent. If
                    // like() or unLike() fails, the local values are reverted.
                    mAdapter.getData().get(pos).liked = !mAdapter.getData().get(pos).liked;
                    if (mAdapter.getData().get(pos).liked) {
                        mAdapter.getData().get(pos).numberOfLike += 1;
                        like(mAdapter.getData().get(pos));
                    } else {
                        mAdapter.getData().get(pos).numberOfLike -= 1;
                        unLike(mAdapter.getData().get(pos));
                    }

                    mAdapter.notifyItemChanged(pos);
                }
            }

            @Override
            public void onItemIntentResult(int position) {
                // Remembered so that onActivityResult knows which item to update when the detail
                // screen returns.
                selectPosition = position;
                ShowrealityMoudle selectedItem = mAdapter.getData().get(position);
                // Type 2 items open the video player and all other types open the vote show page;
                // both use request code 200, which onActivityResult checks.
                if (selectedItem.type == 2) {
                    Intent intent = new Intent(getActivity(), PlayYouteVideoActivity.class);
                    intent.putExtra("showingId", selectedItem.id);
                    intent.putExtra("numberOfLike", selectedItem.numberOfLike);
                    intent.putExtra("views", selectedItem.views);
                    intent.putExtra("theme_name", getMenuId());
                    intent.putExtra("material_type", "video");
                    intent.putExtra("entrance_content", "clog-homesetction");
                    intent.putExtra("content_position", position);
                    startActivityForResult(intent, 200);

                } else {
                    Intent intent = new Intent(getActivity(), VoteShowActivity.class);
                    intent.putExtra("showingId", selectedItem.id);
                    intent.putExtra("numberOfLike", selectedItem.numberOfLike);
                    intent.putExtra("views", selectedItem.views);
                    intent.putExtra("theme_name", getMenuId());
                    intent.putExtra("content_position", position);
                    intent.putExtra("material_type", "hotstar");
                    intent.putExtra("entrance_content", "clog-homesetction");
                    startActivityForResult(intent, 200);
                }
            }
        });


    }


    public void refresh() {
        // Resetting the offset makes the success handler replace the list instead of appending to
        // it.
        skip = 0;
        getData();
    }

    public void loadMoreData() {
        getData();
    }

    public void initData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Injection must come before getData, which calls appApi.
        getComponent(MainActivityComponent.class).inject(this);
        super.onActivityCreated(savedInstanceState);
        skip = 0;

        getData();

    }

    public String getMenuId() {
        return getArguments().getString("menuId");
    }

    public void getData() {
        Observable<BaseResponse<List<ShowrealityMoudle>>> observable = appApi.getMatchShows(skip, limit, getMenuId());
        execute(new OverseaPreOrderSubscriber(), observable);
    }


    private class OverseaPreOrderSubscriber extends BaseObserver<List<ShowrealityMoudle>> {

        @Override
        protected void onHandleSuccess(List<ShowrealityMoudle> commons) {
            mBinding.srl.setRefreshing(false);
            if (commons != null) {
                if (commons.size() > 0) {
                    if (skip == 0) {
                        mAdapter.setData(commons);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.addMoreData(commons);
                    }
                    mBinding.rcvProductList.stopLoadMore();
                    skip += commons.size();
                } else if (skip == 0) {
                    mAdapter.setData(commons);
                    mAdapter.notifyDataSetChanged();
                }
            }
            if (commons == null || commons.size() == 0 || commons.size() < 10) {
                mAdapter.setFooterStatus(1);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mBinding.srl.setRefreshing(false);
            mBinding.rcvProductList.stopLoadMore();
            Log.e("Throwable", e.toString());

        }

    }

    /**
     * Only a failed call undoes the local change. The response body is not inspected.
     */
    public void unLike(ShowrealityMoudle pos) {

        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).showingUnLikeUrlV2(pos.id).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // The revert happens only if the item is still unliked, so a later tap that liked
                // it again is not counted twice.
                if (!pos.liked) {
                    pos.liked = true;
                    pos.numberOfLike += 1;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void like(ShowrealityMoudle pos) {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).showingLikeUrlV2(pos.id).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Mirrors unLike: the like is undone only if the item is still liked at the time
                // of failure.
                if (pos.liked) {
                    pos.liked = false;
                    pos.numberOfLike -= 1;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screens return result 100 with the item's current like count in "number". A
        // higher count than the local one means the item was liked there, and a lower count means
        // it was unliked. For example, local 5 and returned 6 become 6 and liked. Equal counts
        // change nothing except a redraw.
        if (requestCode == 200 && resultCode == 100) {
            if (BaseApplication.mSession.hasLogin() && selectPosition != -1) {
                ShowrealityMoudle selectedItem = mAdapter.getData().get(selectPosition);
                if (data.getIntExtra("number", 0) > selectedItem.numberOfLike) {
                    selectedItem.numberOfLike += 1;
                    selectedItem.liked = true;
                } else if (data.getIntExtra("number", 0) < selectedItem.numberOfLike) {
                    selectedItem.liked = false;
                    selectedItem.numberOfLike -= 1;
                }
                mAdapter.notifyItemChanged(selectPosition);
            }
        }

    }
}
