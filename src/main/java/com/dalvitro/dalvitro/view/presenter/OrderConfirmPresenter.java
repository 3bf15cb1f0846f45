/*
 * Drives the order-confirmation screen, loading an order's details for a transaction id and then
 * listing related products for that order. initialize reads the transaction id from the view,
 * which must be an OrderConfirmActivity. OrderConfirmSubscriber stores the returned order id and
 * then calls relativeProduct, so related products can only load after a confirmation has arrived.
 * The orderId and skip fields are shared between that chain and OrderLikeProduct, which advances
 * skip page by page. Like toggling updates the session wishlist set, and detachView disposes all
 * three use cases.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.BagDataMapper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity;
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment;
import com.dalvitro.dalvitro.view.mvpview.OrderConfirmView;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.OrderConfirmEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.DefaultObserver;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.OrderConfirmUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;

import java.util.List;

import javax.inject.Inject;

public class OrderConfirmPresenter extends MvpBasePresenter<OrderConfirmView> {
    @Inject
    LikeProductUseCase likeProductUseCase;
    private ProductListUseCase productListUseCase;
    private OrderConfirmUseCase orderConfirmUseCase;

    private int skip;
    /**
     * Stays null until a confirmation with a non-null id arrives, and relativeProduct sends
     * whatever value it holds.
     */
    private String orderId; //orderId to call relativeProduct

    private String transactionId;

    @Inject
    public OrderConfirmPresenter(ProductListUseCase productListUseCase, OrderConfirmUseCase orderConfirmUseCase) {
        this.productListUseCase = productListUseCase;
        this.orderConfirmUseCase = orderConfirmUseCase;
    }

    @Override
    public void initialize() {

        // The cast throws ClassCastException if this presenter is attached to any other view type.
        transactionId = ((OrderConfirmActivity) getView()).getTransactionId();
        // The loading indicator shown in OrderConfirmSubscriber.onStart is hidden again in its
        // onComplete.
        orderConfirmUseCase.executeCanEmitNull(new OrderConfirmSubscriber(), OrderConfirmUseCase.Params.forID(transactionId));

    }

    public void saveProduct(int position, String id, boolean like) {
        likeProductUseCase.executeCanEmitNull(new LikeSubscriber(position, id, like), LikeProductUseCase.Params.forProduct(id, like));
    }

    public void relativeProduct(boolean isLoadMore) {
        // The offset works as in other product lists: after a first page of 10 products, the next
        // call with isLoadMore true asks for items from 10 onward.
        productListUseCase.execute(new OrderConfirmPresenter.OrderLikeProduct(isLoadMore), ProductListUseCase.Params.OrderRelativeProduct(orderId, skip));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        likeProductUseCase.dispose();
        productListUseCase.dispose();
        orderConfirmUseCase.dispose();
    }

    private class OrderConfirmSubscriber extends BaseObserver<OrderConfirmEntity> {
        @Override
        protected void onStart() {
            super.onStart();
            getView().showLoading();
        }

        @Override
        protected void onHandleSuccess(OrderConfirmEntity entity) {
            // The view receives the entity before the null check, so it must handle a null
            // confirmation itself.
            getView().orderConfirm(entity);
            if (entity == null) {
                return;
            }

            // A null id keeps the earlier orderId, which may still be null.
            if (entity.id != null) {
                orderId = entity.id;
            }

            // Only a non-null entity triggers the first related-products page. False means the
            // view replaces its list instead of appending.
            relativeProduct(false);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().showError(e.result);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }
    }


    private class OrderLikeProduct extends DefaultObserver<List<ProductEntity>> {

        private boolean isLoadMore;

        public OrderLikeProduct(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        public void onNext(List<ProductEntity> products) {
            super.onNext(products);

            getView().relativeProduct(products, isLoadMore);
            if (products != null) {
                // A null page leaves skip unchanged, so the next request asks for the same offset
                // again.
                skip = skip + products.size();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();

            // Also hides loading here, because this request is chained from the confirmation flow
            // that showed it.
            getView().hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }
    }

    private class LikeSubscriber extends BaseObserver {
        private final int position;
        private final String id;
        private final boolean like;

        public LikeSubscriber(int position, String id, boolean like) {
            this.position = position;
            this.id = id;
            this.like = like;
        }

        @Override
        protected void onHandleSuccess(Object response) {
            // This flips the id's presence in the session wishlist regardless of the like
            // argument, which only reaches the view in likeSuccess.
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
            // The row is refreshed so it shows its earlier like state again after a failure.
            getView().refreshItem(position);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().likeSuccess(like);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().refreshItem(position);
        }
    }


    /**
     * Syncs the session cart from a bag response: a non-null entity is passed to BagDataMapper,
     * and a null one resets the cart item count to 0.
     */
    private class BagDetailSubscriber extends BaseObserver<BagEntity> {

        @Override
        protected void onStart() {
            super.onStart();
            // The view is checked for null here only; onComplete and handleServerError call it
            // without a check.
            if (getView() != null) {
                getView().showLoading();
            }
        }

        @Override
        protected void onHandleSuccess(BagEntity entity) {
            if (entity != null) {
                BagDataMapper.mapper(entity, false);
            } else {
                BaseApplication.mSession.shoppingCartItemCount = 0;
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            // Server errors cast the view to ShoppingCartFragment to show a dialog, so that cast
            // holds only when the attached view is that fragment.
            getView().hideLoading();
            ((ShoppingCartFragment) getView()).showErrorDialog(e.result, "");
        }
    }
}
