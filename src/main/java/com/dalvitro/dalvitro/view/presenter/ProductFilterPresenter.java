/*
 * Shared base of listing presenters that report to a ProductFilterView. A subclass starts its
 * filter and product requests with a FilterSubscriber or ProductSubscriber, and these route
 * results, server errors and network errors to the view. likeProduct sends a wishlist change and,
 * on success, flips the product id in the session's wishlist ids. The like use case is
 * field-injected and must be set before likeProduct or detachView runs.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.LikeProductUseCase;

import java.util.List;

import javax.inject.Inject;

/**
 * What the filtered listing presenters share: wishlist toggles, and the subscribers that report
 * filter options and product pages to a ProductFilterView. Subclasses own the filter and product
 * use cases.
 */
public abstract class ProductFilterPresenter extends MvpBasePresenter<ProductFilterView> {

    @Inject
    LikeProductUseCase likeProductUseCase;

    /**
     * Nothing is loaded on attach; the screen asks for the filter and the pages itself.
     */
    @Override
    public void initialize() {
    }

    public void likeProduct(int position, String id, boolean isLike) {
        // The subscriber keeps the row position so a failed call can redraw just that row, and
        // keeps the requested state for onComplete.
        likeProductUseCase.executeCanEmitNull(new LikeSubscriber(position, id, isLike), LikeProductUseCase.Params.forProduct(id, isLike));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Runs after the superclass detach; subclasses dispose their own use cases after calling
        // super.
        likeProductUseCase.dispose();
    }

    class FilterSubscriber extends BaseObserver<FilterEntity> {
        @Override
        protected void onHandleSuccess(FilterEntity filterEntity) {
            getView().filter(filterEntity);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            // The server's result text is shown as the message.
            getView().showError(e.result);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            // Network failures show the fixed net_unavailable string instead of the exception
            // text.
            getView().showError(getView().context().getString(R.string.net_unavailable));
        }
    }

    class ProductSubscriber extends BaseObserver<List<ProductEntity>> {
        private final boolean isLoadMore;

        ProductSubscriber(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Only a first page shows the loading indicator; a load-more request shows none.
            if (!isLoadMore) getView().showLoading();
        }

        @Override
        protected void onHandleSuccess(List<ProductEntity> productEntities) {
            // The flag is passed on so the view can tell a first page from an appended one.
            getView().products(productEntities, isLoadMore);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().showError(e.result);
            // The indicator is hidden on each way a request can end, because onComplete is not
            // called after an error.
            getView().hideLoading();
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().hideLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // The success path ends here, so this is where a first page's indicator is cleared.
            getView().hideLoading();
        }
    }

    /**
     * Raw BaseObserver: the response body is ignored, and only success or failure matters.
     */
    private class LikeSubscriber extends BaseObserver {
        private final int position;
        private final String id;
        private final boolean like;

        LikeSubscriber(int position, String id, boolean like) {
            this.position = position;
            this.id = id;
            this.like = like;
        }

        @Override
        protected void onHandleSuccess(Object o) {
            // Flips membership of the id whatever the like flag says: an id already present is
            // removed and an absent one is added.
            if (BaseApplication.mSession.allWannalistIds.contains(id)) {
                BaseApplication.mSession.allWannalistIds.remove(id);
            } else {
                BaseApplication.mSession.allWannalistIds.add(id);
            }
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().showError(e.result);
            // Redraws the row at the saved position after the server refused the change.
            getView().refreshItem(position);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().refreshItem(position);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Reports the requested like state; this is not reached after an error, where
            // refreshItem runs instead.
            getView().likeProduct(like);
        }
    }
}
