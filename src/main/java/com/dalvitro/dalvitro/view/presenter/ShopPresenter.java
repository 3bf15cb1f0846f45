/*
 * Loads the shop home page as six separate requests, all started by initialize. Each request has
 * its own BaseObserver that passes one section to the ShopView. The private request helper
 * subscribes each call on the thread executor, delivers on the post-execution scheduler and adds
 * it to one CompositeDisposable, which detachView clears. The sections are not ordered against
 * each other, and a failed one does not stop the rest.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.view.mvpview.ShopView;
import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.entity.BannerEntity;
import com.garrivan.domain.entity.CollectionEntity;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopCrazyZone;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the sections of the shop home page (banners, collections, pre-order, crazy zone, new
 * arrivals, trending now) and hands each one to the ShopView as it arrives.
 */
public class ShopPresenter extends MvpBasePresenter<ShopView> {

    /**
     * Number of products asked for in the pre-order and new-arrival strips.
     */
    private static final int SECTION_SIZE = 10;

    private final AppApi api;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    /**
     * Gains one entry per request, so calling initialize again adds six more; they are removed
     * only on detach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public ShopPresenter(AppApi api, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.api = api;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Requests every section again; each answer replaces that section in the view.
     */
    @Override
    public void initialize() {
        // Each section's observer overrides only success, so its errors are left to BaseObserver's
        // own handlers.
        request(api.banner(), new BaseObserver<List<BannerEntity>>() {
            @Override
            protected void onHandleSuccess(List<BannerEntity> banners) {
                // Skips the update when no view is attached.
                if (getView() != null) getView().banner(banners);
            }
        });
        request(api.collections(), new BaseObserver<List<CollectionEntity>>() {
            @Override
            protected void onHandleSuccess(List<CollectionEntity> collections) {
                if (getView() != null) getView().collections(collections);
            }
        });
        // Offset 0 with SECTION_SIZE 10 asks for the first ten pre-order products.
        request(api.preOrder(0, SECTION_SIZE), new BaseObserver<List<ProductEntity>>() {
            @Override
            protected void onHandleSuccess(List<ProductEntity> products) {
                if (getView() != null) getView().preOrder(products);
            }
        });
        request(api.shopCrazyZones(), new BaseObserver<ShopCrazyZone>() {
            @Override
            protected void onHandleSuccess(ShopCrazyZone crazyZone) {
                if (getView() != null) getView().crazyZone(crazyZone);
            }
        });
        // A new FilterEntity in its default state is sent as the filter, with the same 0 and 10
        // paging.
        request(api.newArrival(0, SECTION_SIZE, new FilterEntity()), new BaseObserver<List<ProductEntity>>() {
            @Override
            protected void onHandleSuccess(List<ProductEntity> products) {
                if (getView() != null) getView().newArrival(products);
            }
        });
        request(api.shopTrendingNow(), new BaseObserver<List<ProductEntity>>() {
            @Override
            protected void onHandleSuccess(List<ProductEntity> products) {
                if (getView() != null) getView().trendingNow(products);
            }
        });
    }

    /**
     * Generic over the body type, so each section keeps its own type from BaseResponse<T> to
     * BaseObserver<T>; subscribeWith returns the observer itself, which is what goes into the
     * container.
     */
    private <T> void request(Observable<BaseResponse<T>> observable, BaseObserver<T> observer) {
        disposables.add(observable
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribeWith(observer));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // clear disposes pending requests but leaves the container open, so a later attach and
        // initialize can add to it again.
        disposables.clear();
    }
}
