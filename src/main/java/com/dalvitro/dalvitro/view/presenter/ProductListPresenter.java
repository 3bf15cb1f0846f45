/*
 * Loads a paged product list in two modes: filtered, when a filter is set and reports itself
 * available, and unfiltered, keyed by the view's menu id and a group number. refresh and
 * loadMoreData pick the mode each time, and both modes share one skip offset that every refresh
 * resets to 0. Unfiltered pages advance the offset by the number of items received, while filtered
 * pages advance it by a fixed 50 on completion. Like results toggle the product id in the
 * session's wish-list set, and detachView disposes both use cases.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.fragment.ProductListFragment;
import com.dalvitro.dalvitro.view.mvpview.ProductListView;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.DefaultObserver;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;

public class ProductListPresenter extends MvpBasePresenter<ProductListView> {

    private ProductListUseCase productListUseCase;
    /**
     * When null or unavailable, every refresh and load-more uses the unfiltered mode.
     */
    private FilterEntity productFilter;

    @Inject
    LikeProductUseCase likeProductUseCase;

    /**
     * skip is the paging offset. groupNo rises by one on each unfiltered refresh, drops by one
     * when that refresh fails, and never goes below 0.
     */
    private int skip = 0, groupNo = 0;

    @Inject
    public ProductListPresenter(ProductListUseCase productListUseCase) {
        this.productListUseCase = productListUseCase;
    }

    /**
     * Storing an available filter starts a filtered refresh at once; a null or unavailable filter
     * is stored without any request.
     */
    public void setProductFilter(FilterEntity productFilter) {
        this.productFilter = productFilter;
        if (productFilter != null && productFilter.isAvalabile()) {
            filterRefresh();
        }
    }

    @Override
    public void initialize() {
        // Reset to 0 so that the increment in noFilterRefresh makes the first request use group 1.
        groupNo = 0;
        noFilterRefresh();
    }

    public void refresh() {
        if (productFilter != null && productFilter.isAvalabile()) {
            filterRefresh();
        } else {
            noFilterRefresh();
        }
    }

    public void filterRefresh() {
        skip = 0;
        productListUseCase.execute(new ProductFilterListSubscriber(false), ProductListUseCase.Params.productList(skip, productFilter));
    }

    public void noFilterRefresh() {
        skip = 0;
        groupNo++;
        // Casts the view to ProductListFragment to read the menu id, so the unfiltered mode
        // requires the attached view to be that fragment.
        productListUseCase.execute(new ProductListSubscriber(false), ProductListUseCase.Params.productList(skip, groupNo, ((ProductListFragment)getView()).getMenuId()));
    }

    public void loadMore() {
        // Keeps the current group and offset, so the next page belongs to the same group as the
        // last refresh.
        productListUseCase.execute(new ProductListSubscriber(true), ProductListUseCase.Params.productList(skip, groupNo, ((ProductListFragment)getView()).getMenuId()));
    }

    public void filterLoadMore() {
        // Uses whatever offset the last filtered completion left behind.
        productListUseCase.execute(new ProductFilterListSubscriber(true), ProductListUseCase.Params.productList(skip, productFilter));
    }

    public void loadMoreData() {
        if (productFilter != null && productFilter.isAvalabile()) {
            filterLoadMore();
        } else {
            loadMore();
        }
    }

    public void likeProduct(int pos,String id,boolean isLike){
        likeProductUseCase.executeCanEmitNull(new LikeSubscriber(pos,id,isLike),LikeProductUseCase.Params.forProduct(id,isLike));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);

        productListUseCase.dispose();
        likeProductUseCase.dispose();
    }

    /**
     * Handles unfiltered pages; refresh and load-more differ only in the spinner and in the group
     * undo on error.
     */
    private class ProductListSubscriber extends DefaultObserver<List<ProductEntity>> {
        private final boolean isLoadMore;

        public ProductListSubscriber(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onStart() {
            super.onStart();
            // The spinner appears only on a refresh; a load-more shows none.
            if (!isLoadMore)
                getView().showLoading();
        }

        @Override
        public void onNext(List<ProductEntity> data) {
            super.onNext(data);
            if (getView() == null) return;
            getView().productList(data, isLoadMore);
            // With 20 items already loaded and a page of 20 more, the offset becomes 40 for the
            // next load-more.
            skip += data.size();
            getView().hideLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (getView() != null) {
                getView().hideLoading();
            }
            // Undoes the refresh increment. A failed load-more keeps its group, and the clamp
            // keeps the value from going negative.
            if (!isLoadMore)
                --groupNo;
            groupNo = groupNo < 0 ? 0 : groupNo;
        }
    }

    /**
     * Like observer for list items; the view is told only the requested state, not the position,
     * on success.
     */
    private class LikeSubscriber extends BaseObserver {
        private final int pos;
        private final boolean isLike;
        private final String productId;

        public LikeSubscriber(int pos,String id,boolean isLike){
            this.pos = pos;
            productId = id;
            this.isLike = isLike;
        }

        @Override
        protected void onHandleSuccess(Object object) {
            // Flips membership regardless of isLike, so each success toggles the id in the session
            // set.
            if (BaseApplication.mSession.allWannalistIds.contains(productId))
            {
                BaseApplication.mSession.allWannalistIds.remove(productId);
            }else {
                BaseApplication.mSession.allWannalistIds.add(productId);
            }

        }
        @Override
        public void onComplete() {
            super.onComplete();
            getView().likeSuccess(isLike);
        }

        @Override
        protected void handleServerError(ApiException ex) {
            super.handleServerError(ex);
            getView().showError(ex.result);
            getView().refreshItem(pos);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().refreshItem(pos);
        }
    }

    /**
     * Extends DisposableObserver directly, not DefaultObserver, and advances the offset in
     * onComplete rather than in onNext.
     */
    private class ProductFilterListSubscriber extends DisposableObserver<List<ProductEntity>> {
        private final boolean isLoadMore;

        public ProductFilterListSubscriber(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onStart() {
            super.onStart();
            if (!isLoadMore)
                getView().showLoading();
        }

        /**
         * The page goes to the view, but the offset stays the same until completion.
         */
        @Override
        public void onNext(List<ProductEntity> productEntityList) {
            ((ProductListView) getView()).productList(productEntityList, isLoadMore);
        }

        @Override
        public void onError(Throwable e) {
            // The offset is left as it was, so the next filtered load-more asks for the same
            // position again.
            getView().hideLoading();
        }

        @Override
        public void onComplete() {
            // Adds a fixed 50 whatever the page size: a refresh from 0 leaves the offset at 50 for
            // the next filtered load-more.
            skip += 50;
            getView().hideLoading();
        }
    }
}
