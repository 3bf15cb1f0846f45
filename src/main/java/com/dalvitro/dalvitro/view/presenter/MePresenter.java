/*
 * Drives the "me" screen by calling domain use cases and pushing each result to the attached
 * MeView. It loads the logged-in user's feeds, pages through a recommended product list, toggles a
 * product's like state and fetches an unpaid-order count. Each request gets its own inner
 * observer, which calls back into the view when the result arrives. The skip offset is shared
 * between relativeProduct and MayLikeProductSubscriber, so each call continues from where the
 * previous page ended. detachView disposes all four use cases.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.mvpview.MeView;
import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.DefaultObserver;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.UnpiadOderUseCase;
import com.garrivan.domain.interactor.UserFeedUseCase;
import com.garrivan.domain.module.BaseResponse;

import java.util.List;

import javax.inject.Inject;

public class MePresenter extends MvpBasePresenter<MeView> {
    private final ProductListUseCase productListUseCase;
    /**
     * Field-injected, so it is only set after the constructor returns; it must not be used inside
     * the constructor.
     */
    @Inject
    LikeProductUseCase likeProductUseCase;
    @Inject
    UserFeedUseCase userFeedUseCase;
    /**
     * Paging offset for the recommended list; it starts at 0 and only ever grows by the size of
     * each page received.
     */
    private int skip;
    private UnpiadOderUseCase productFirstOderUseCase;


    @Inject
    public MePresenter(ProductListUseCase productListUseCase, UnpiadOderUseCase productFirstOderUseCase) {
        this.productListUseCase = productListUseCase;
        this.productFirstOderUseCase = productFirstOderUseCase;
    }

    @Override
    public void initialize() {
        // Feeds are requested only for a logged-in session, because the request needs the current
        // customer's id.
        if (BaseApplication.mSession.hasLogin()) {
            userFeedUseCase.executeCanEmitNull(new FeedsSubscriber(), UserFeedUseCase.Params.forUser(BaseApplication.mSession.customer.id));
        }
    }

    /**
     * Loads the first recommended page; passing false tells the view to replace its list instead
     * of appending to it.
     */
    public void initializev2() {
        relativeProduct(false);
    }

    /**
     * Gets user's comments when user logged in
     */
    public void getComments() {
        if (BaseApplication.mSession.hasLogin()) {
            userFeedUseCase.executeCanEmitNull(new FeedsSubscriber(), UserFeedUseCase.Params.forUser(BaseApplication.mSession.customer.id));
        }
    }

    public void getUnpaid(){
        if(BaseApplication.mSession.hasLogin()){
            productFirstOder();
        }
    }

    public void relativeProduct(boolean isLoadMore) {
        // The current skip is sent as the start offset. For example, after two pages of 20
        // products, skip is 40 and the next request begins at item 40.
        productListUseCase.execute(new MePresenter.MayLikeProductSubscriber(isLoadMore), ProductListUseCase.Params.meRelativeProduct(skip));
    }

    public void saveProduct(int position, String id, boolean like) {
        likeProductUseCase.executeCanEmitNull(new MePresenter.LikeSubscriber(position, id, like), LikeProductUseCase.Params.forProduct(id, like));
    }

    public void productFirstOder() {
        // The parameters come from a fixed factory, so this request carries no user-specific
        // input.
        final UnpiadOderUseCase.Params params = UnpiadOderUseCase.Params.getFirstOrder();
        productFirstOderUseCase.execute(new ProductFirstSubscriber(), params);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Disposing the use cases stops pending observers from calling getView after the view has
        // gone.
        super.detachView(retainInstance);
        productListUseCase.dispose();
        likeProductUseCase.dispose();
        userFeedUseCase.dispose();
        productFirstOderUseCase.dispose();
    }

    private class FeedsSubscriber extends BaseObserver<FeedsEntity> {
        @Override
        protected void onHandleSuccess(FeedsEntity entity) {
            getView().feeds(entity);
        }
    }

    private class MayLikeProductSubscriber extends DefaultObserver<List<ProductEntity>> {
        private final boolean isLoadMore;

        public MayLikeProductSubscriber(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        public void onNext(List<ProductEntity> products) {
            super.onNext(products);
            getView().mayLikeProduct(products, isLoadMore);
            if (products != null) {
                // A null page leaves the offset unchanged; an empty page adds 0.
                skip = skip + products.size();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getView().showError(e.getMessage());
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
            // Toggles the id in the session wishlist whatever the like flag is: an id already
            // present is removed, and an absent one is added.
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
            // Asks the view to redraw that row so it goes back to its previous like state after
            // the failed request.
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
            // The network-error message comes from a string resource reached through the view's
            // context.
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().refreshItem(position);
        }
    }


    private class ProductFirstSubscriber extends DefaultObserver<BaseResponse> {
        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(BaseResponse response) {
            super.onNext(response);
            // The view may already be detached when the response arrives, so nothing is shown in
            // that case.
            if (getView() == null) {
                return;
            }
            // Only a 200 code updates the view. Any other code leaves the unpaid count untouched.
            if (response.code == 200) {
                if (response.result instanceof Double) {
                    // The result is cut toward zero, so 3.0 becomes 3 and 2.7 becomes 2. A result
                    // of any other type is shown as 0.
                    getView().getUnpaid(new Double(((Double) response.result).doubleValue()).intValue());
                } else {
                    getView().getUnpaid(0);
                }
            }

        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
