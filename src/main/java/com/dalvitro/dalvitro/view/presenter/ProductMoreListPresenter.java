/*
 * Two paging flows share one offset. initialize and refresh reset it and load products related to
 * a product. initializeRank resets it and loads a category's best sellers. The load-more methods
 * request from the current offset. Each page that reaches an attached view advances skip by its
 * size, so a load-more must follow a first page of the same kind. Wishlist toggles go through the
 * like use case, which flips the id in the session's wishlist ids on success.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.mvpview.ProductListView;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.DefaultObserver;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;

import java.util.List;

import javax.inject.Inject;

/**
 * Pages the products related to one product ("more like this") or the best sellers of one
 * category (ranking), and toggles wishlist state for a row.
 */
public class ProductMoreListPresenter extends MvpBasePresenter<ProductListView> {

    /**
     * Serves both flows; disposing it on detach stops a request still in flight.
     */
    private final ProductListUseCase productListUseCase;
    @Inject
    LikeProductUseCase likeProductUseCase;

    /**
     * Offset of the next page; it grows by the size of each page received.
     */
    private int skip = 0;

    @Inject
    public ProductMoreListPresenter(ProductListUseCase productListUseCase) {
        this.productListUseCase = productListUseCase;
    }

    /**
     * Nothing is loaded without an id; the screens call initialize(productId) or
     * initializeRank(categoryId).
     */
    @Override
    public void initialize() {
    }

    public void initialize(String productId) {
        // Reset before the request so the first page starts at 0. Example: after two pages of 20,
        // skip is 40; a refresh sends 0, and its 20 rows make skip 20.
        skip = 0;
        productListUseCase.execute(new ProductListSubscriber(false), ProductListUseCase.Params.relativeProduct(productId, skip));
    }

    public void refresh(String productId) {
        initialize(productId);
    }

    public void loadMoreData(String productId) {
        // Relies on skip as earlier pages left it, so a first page for this same product must come
        // first.
        productListUseCase.execute(new ProductListSubscriber(true), ProductListUseCase.Params.relativeProduct(productId, skip));
    }

    public void initializeRank(String productCategoryId) {
        skip = 0;
        // Uses the same counter as the related-product flow, so switching flows has to go through
        // one of the initialize methods.
        productListUseCase.execute(new ProductListSubscriber(false), ProductListUseCase.Params.bestSellers(productCategoryId, skip));
    }

    public void loadMoreRank(String productCategoryId) {
        productListUseCase.execute(new ProductListSubscriber(true), ProductListUseCase.Params.bestSellers(productCategoryId, skip));
    }

    public void likeProduct(int pos, String id, boolean isLike) {
        likeProductUseCase.executeCanEmitNull(new LikeSubscriber(pos, id, isLike), LikeProductUseCase.Params.forProduct(id, isLike));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        productListUseCase.dispose();
        likeProductUseCase.dispose();
    }

    private class ProductListSubscriber extends DefaultObserver<List<ProductEntity>> {
        private final boolean isLoadMore;

        ProductListSubscriber(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Load-more pages show no loading indicator; the null check covers a view that has
            // already detached.
            if (!isLoadMore && getView() != null) getView().showLoading();
        }

        @Override
        public void onNext(List<ProductEntity> data) {
            super.onNext(data);
            // A page that arrives with no view does not move skip, so the next load-more repeats
            // that offset.
            if (getView() == null) return;
            getView().productList(data, isLoadMore);
            if (data != null) {
                // Example: skip 0 and a page of 20 give skip 20, so the next loadMoreData asks
                // from 20. A null page leaves skip unchanged, and an empty one adds 0.
                skip += data.size();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Hides the indicator on success; onError hides it too, because onComplete does not
            // follow an error.
            if (getView() != null) getView().hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (getView() == null) return;
            getView().hideLoading();
            // An ApiException carries the server's message in result; any other error is shown
            // with the fixed net_unavailable text.
            if (e instanceof ApiException) {
                getView().showError(((ApiException) e).result);
            } else {
                getView().showError(getView().context().getString(R.string.net_unavailable));
            }
        }
    }

    /**
     * Raw BaseObserver: only the outcome of the like call is used, not its body.
     */
    private class LikeSubscriber extends BaseObserver {
        private final int pos;
        private final String productId;
        private final boolean isLike;

        LikeSubscriber(int pos, String id, boolean isLike) {
            this.pos = pos;
            this.productId = id;
            this.isLike = isLike;
        }

        @Override
        protected void onHandleSuccess(Object object) {
            // Flips the id's membership regardless of isLike; isLike is only reported in
            // onComplete.
            if (BaseApplication.mSession.allWannalistIds.contains(productId)) {
                BaseApplication.mSession.allWannalistIds.remove(productId);
            } else {
                BaseApplication.mSession.allWannalistIds.add(productId);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Runs only after success; the error paths redraw the row instead.
            getView().likeSuccess(isLike);
        }

        @Override
        protected void handleServerError(ApiException ex) {
            super.handleServerError(ex);
            getView().showError(ex.result);
            // Asks the view to draw row pos again after the server refused the change.
            getView().refreshItem(pos);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().refreshItem(pos);
        }
    }
}
