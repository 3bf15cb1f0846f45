/*
 * Drives a product-collection screen. It starts use cases for filter options, paged collection
 * products, a second paged product list and wishlist toggles. Each result comes back through its
 * own BaseObserver subclass, which passes data, errors and loading state to the attached
 * ProductFilterView. Every call creates a new subscriber, so per-request values such as isLoadMore
 * or the tapped position stay tied to that request. The filterEntity field is shared state:
 * collectionProduct stores it and LikeSubscriber reads it later for analytics.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.PruductsGalsModule;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BannerCollectionGalsUseCase;
import com.garrivan.domain.interactor.BannerCollectionUseCase;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.CollectionsortersUseCase;
import com.garrivan.domain.interactor.FilterUseCase;
import com.garrivan.domain.interactor.LikeProductUseCase;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CollectionPresenter extends MvpBasePresenter<ProductFilterView> {

    /**
     * The use cases are injected into fields, not the constructor. The fields stay package-visible
     * so that CollectionPresenter_MembersInjector, in the same package, can assign them.
     */
    @Inject
    BannerCollectionUseCase bannerCollectionUseCase;
    @Inject
    FilterUseCase filterUseCase;
    @Inject
    LikeProductUseCase likeProductUseCase;
    @Inject
    BannerCollectionGalsUseCase bannerCollectionGalsUseCase;
    @Inject
    CollectionsortersUseCase collectionsortersUseCase;

    /**
     * Holds the last filter passed to collectionProduct. It is null until that first call, and
     * while it is null a liked product is not reported to analytics.
     */
    public FilterEntity filterEntity;

    /**
     * Dagger calls this empty constructor before it fills the fields, so none of the use cases
     * exist while it runs.
     */
    @Inject
    public CollectionPresenter() {
    }

    public void filter(@NotNull String id) {
        // The result is handled by a FilterSubscriber, which hands it to the view without storing
        // it.
        filterUseCase.executeCanEmitNull(new FilterSubscriber(), FilterUseCase.Params.forIdFilter(id));
    }

    public void collectionProduct(String title, FilterEntity filter, int page, String pageUrl, int pageSize, boolean isLoadMore) {
        // The filter is stored before the request starts, so like events sent while the page is
        // loading already carry its sorter and attributes.
        this.filterEntity = filter;
        // The subscriber keeps isLoadMore, so the view can tell appending a page apart from
        // replacing the list.
        bannerCollectionUseCase.executeCanEmitNull(new ProductSubscriber(isLoadMore), BannerCollectionUseCase.Params.forColletion(page, pageSize, filter));
    }

    public void collectionGalsProduct(int page, int pageSize, boolean isLoadMore) {
        bannerCollectionGalsUseCase.executeCanEmitNull(new ProductGalsSubscriber(isLoadMore), BannerCollectionGalsUseCase.Params.forColletion(page, pageSize));
    }

    public void productLike(int position, @NotNull String id, boolean isLike) {
        // The subscriber keeps position and isLike: the error handlers use position to refresh
        // that row, and completion reports the chosen state.
        likeProductUseCase.executeCanEmitNull(new LikeSubscriber(position, id, isLike), LikeProductUseCase.Params.forProduct(id, isLike));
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
        protected void onHandleSuccess(Object o) {
            // On success, the id is toggled in the session's wishlist set. For example, with the
            // set holding {"p7"}, a success for "p7" leaves the set empty, and the next success
            // for "p7" adds it back.
            if (BaseApplication.mSession.allWannalistIds.contains(id)) {
                BaseApplication.mSession.allWannalistIds.remove(id);
            } else {
                BaseApplication.mSession.allWannalistIds.add(id);
            }
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            // Shows the message carried by the ApiException, then asks the view to refresh the row
            // at position.
            getView().showError(e.result);
            getView().refreshItem(position);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            // A network failure shows the localized net_unavailable string and also refreshes the
            // row.
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().refreshItem(position);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Reports the requested like state to the view. Then, only when collectionProduct has
            // set a filter, it logs the wishlist event with the filter's sorter and list
            // attribute, the position as text (position 4 becomes "4") and the product id.
            getView().likeProduct(like);
            if (filterEntity != null){
                AmazonEventNameUtils.SensorsHomeAddToWishListDetail(filterEntity.sorter,
                        filterEntity.getListAttribute(), String.valueOf(position), id);
            }
        }
    }

    private class FilterSubscriber extends BaseObserver<FilterEntity> {
        @Override
        protected void onHandleSuccess(FilterEntity filterEntity) {
            getView().filter(filterEntity);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().showError(e.result);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().showError(getView().context().getString(R.string.net_unavailable));
        }
    }

    private class ProductSubscriber extends BaseObserver<List<ProductEntity>> {

        private final boolean isLoadMore;

        public ProductSubscriber(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Only a first-page request shows the loading indicator; a load-more request leaves
            // the current list on screen without it.
            if (!isLoadMore) getView().showLoading();
        }

        @Override
        protected void onHandleSuccess(List<ProductEntity> productEntities) {
            getView().products(productEntities, isLoadMore);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().showError(e.result);
            // hideLoading is called here, in the network-error handler and in onComplete, so each
            // of these three endings clears the indicator.
            getView().hideLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();

        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().hideLoading();
        }
    }

    /**
     * Follows the same flow as ProductSubscriber for the second product list. Every view access
     * here is guarded by a null check, so a result that arrives when no view is attached is
     * dropped instead of throwing.
     */
    private class ProductGalsSubscriber extends BaseObserver<List<PruductsGalsModule>> {

        private final boolean isLoadMore;

        public ProductGalsSubscriber(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onStart() {
            super.onStart();
            if (!isLoadMore && getView() != null) getView().showLoading();
        }

        @Override
        protected void onHandleSuccess(List<PruductsGalsModule> productEntities) {
            List<PruductsGalsModule> list = productEntities;
            // A null list is dropped as well, so productsGals never receives null.
            if (getView() != null && list != null) {
                getView().productsGals(list, isLoadMore);
            }
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            if (getView() != null) {
                getView().showError(e.result);
                getView().hideLoading();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            if (getView() != null) {
                getView().hideLoading();
            }

        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            if (getView() != null) {
                getView().showError(getView().context().getString(R.string.net_unavailable));
                getView().hideLoading();
            }
        }
    }

    /**
     * Reports only errors; a successful result is ignored.
     */
    private class CollectionSubscriber extends BaseObserver {

        @Override
        protected void onHandleSuccess(Object o) {
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            getView().showError(e.result);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            getView().showError(getView().context().getString(R.string.net_unavailable));
        }

        @Override
        public void onComplete() {
            super.onComplete();

        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Calls the base detach first, then disposes the banner, filter, like and second-list use
        // cases.
        bannerCollectionUseCase.dispose();
        filterUseCase.dispose();
        likeProductUseCase.dispose();
        bannerCollectionGalsUseCase.dispose();
    }

    /**
     * Nothing loads on initialize; each request starts only when one of the public methods is
     * called.
     */
    @Override
    public void initialize() {

    }
}
