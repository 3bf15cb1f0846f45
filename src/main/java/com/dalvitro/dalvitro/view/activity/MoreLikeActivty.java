/*
 * Shows a paged, staggered grid of products related to the product id passed in the launching
 * Intent, with pull-to-refresh, load-more and per-item like toggling. The injected
 * ProductMoreListPresenter does the work: the activity forwards refresh, load-more and like events
 * to it along with that id. The presenter answers through the ProductListView callbacks to toggle
 * the spinner, replace or append rows, redraw one row and announce wishlist changes.
 * initializeInjector runs before super.onCreate, so productListPresenter is already set while the
 * base class's onCreate runs.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductDetailComponent;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.adapter.ProductMoreLikeAdapter;
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView;
import com.dalvitro.dalvitro.view.mvpview.ProductListView;
import com.dalvitro.dalvitro.view.presenter.ProductMoreListPresenter;
import com.garrivan.domain.entity.ProductEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import javax.inject.Inject;

public class MoreLikeActivty extends MvpActivity<ProductListView,ProductMoreListPresenter> implements ProductListView {
    TextView tv_title;
    ImageView ib_back;
    SwipeRefreshLayout srl;
    LoadMoreRecyclerView rcvProductList;
    RecyclerView rcv_filter;
    String productId;
    private ProductMoreLikeAdapter mAdapter;
    @Inject
    ProductMoreListPresenter productListPresenter;

    /**
     * Optional observer of vertical scrolling; it stays null until setOnViewScrollListener is
     * called, and ListScrollListener checks for that before forwarding.
     */
    private OnViewScrollListener onViewScrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initializeInjector();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_likethis);
        tv_title=findViewById(com.geeko.bellewholesale.R.id.tv_title);
        ib_back=findViewById(com.geeko.bellewholesale.R.id.ib_back);
        srl=findViewById(com.geeko.bellewholesale.R.id.srl);
        rcvProductList=findViewById(R.id.rcv_product_list);
        rcv_filter=findViewById(com.geeko.bellewholesale.R.id.rcv_filter);
        // The same productId value is later passed to initialize, loadMoreData and refresh, so
        // every page request targets the product this activity was opened for.
        productId=getIntent().getStringExtra("productId");
        tv_title.setText(getString(R.string.more_like_this));
        ib_back.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        productListPresenter.initialize(productId);
        initData();
    }

    private void initializeInjector(){
        DaggerProductDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .productDataModule(new ProductDataModule(BaseApplication.getContext()))
                .build().inject(this);
    }

    public void initData(){
        mAdapter=new ProductMoreLikeAdapter();
        srl.setColorSchemeResources(R.color.colorAccent);
        RecyclerViewHelper.StaggeredLayoutDisplay(rcvProductList, mAdapter);

        rcvProductList.addOnScrollListener(new ListScrollListener());
        rcvProductList.setOnLoadMoreListener(()->productListPresenter.loadMoreData(productId));
        srl.setOnRefreshListener(()->productListPresenter.refresh(productId));

        // The lambda's productId parameter shadows the field, so a like acts on the tapped row's
        // product and position, not on the page's product.
        mAdapter.setOnLikeClickListener((position,productId,isLike)->{
            productListPresenter.likeProduct(position, productId, isLike);
        });

    }

    public void setOnViewScrollListener(OnViewScrollListener onViewScrollListener) {
        this.onViewScrollListener = onViewScrollListener;
    }

    /**
     * Returns early when the spinner is already showing, so setRefreshing is only called when the
     * state actually changes.
     */
    @Override
    public void showLoading() {
        if(srl.isRefreshing()){
            return;
        }
        srl.setRefreshing(true);
    }

    /**
     * Mirror of showLoading: only calls setRefreshing(false) when the spinner is currently
     * showing.
     */
    @Override
    public void hideLoading() {
        if(!srl.isRefreshing()){
            return;
        }
        srl.setRefreshing(false);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        showSnackBar(message);
    }

    @Override
    public void productList(List<ProductEntity> datas, boolean isreflush) {
        if(!isreflush){
            mAdapter.setData(datas);
            mAdapter.notifyDataSetChanged();
        }else{
            mAdapter.addMoreData(datas);
        }
        // Called for every batch, so the RecyclerView can raise the next load-more request.
        rcvProductList.stopLoadMore();
        // A batch smaller than 26 is treated as the last page and footer status 1 is set; for
        // example 20 items set it, while exactly 26 leave the footer unchanged. The null test
        // comes first so size() is never called on null.
        if (datas==null||datas.size()==0||datas.size()<26){
            mAdapter.setFooterStatus(1);
        }
    }

    @Override
    public void refreshItem(int position) {
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Adding to the wishlist shows a snackbar whose action opens WishListActivity; removing shows
     * a plain message with no action.
     */
    @Override
    public void likeSuccess(boolean isAddLike) {
        //吐出窗显示
        if (isAddLike){
            View.OnClickListener onClickListener=(onClick)->{
                startActivity(new Intent(context(),WishListActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(onClick);
            };
            showSnackBar(getString(R.string.snack_add_wishlist),getString(R.string.snack_go_to_wishlist),onClickListener,null);
        }else {
            showSnackBar(getString(R.string.remove_wishlist));
        }
    }

    @Override
    public ProductMoreListPresenter getPresenter() {
        return productListPresenter;
    }


    /**
     * Forwards only the vertical delta dy to onViewScrollListener; horizontal movement is ignored.
     */
    private class ListScrollListener extends RecyclerView.OnScrollListener{
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (onViewScrollListener!=null)
                onViewScrollListener.onScroll(dy);
        }
    }

    public interface OnViewScrollListener{
        void onScroll(int dis);
    }

}
