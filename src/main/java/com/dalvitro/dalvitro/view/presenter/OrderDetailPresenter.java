/*
 * Drives the order detail screen through three independent requests that the view starts: the
 * order itself, the last message of its ticket, and related products in pages. The first two call
 * AppApi directly, subscribe on the thread executor and deliver on the post-execution scheduler,
 * and their subscriptions are collected in one CompositeDisposable. The product pages go through
 * ProductListUseCase. Each callback checks the weakly held view first, so results that arrive
 * after detach are not passed on. detachView also clears the disposables and disposes the use
 * case.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.mvpview.OrderDetailView;
import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.entity.OrderTicket;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.DefaultObserver;
import com.garrivan.domain.interactor.ProductListUseCase;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Order detail presenter: loads one order, the last message of its support ticket, and pages the
 * products related to the order.
 */
public class OrderDetailPresenter extends MvpBasePresenter<OrderDetailView> {

    /**
     * Used only for the order detail and ticket calls. Product pages go through the use case
     * instead.
     */
    private final AppApi api;
    private final ProductListUseCase productListUseCase;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    /**
     * Holds the api subscriptions. clear() in detachView disposes them but leaves the container
     * usable, so later requests can still be added to it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Offset of the next related-products page.
     */
    private int skip = 0;

    @Inject
    public OrderDetailPresenter(AppApi api, ProductListUseCase productListUseCase,
                                ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.api = api;
        this.productListUseCase = productListUseCase;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * The screen starts the requests itself once it knows the order id.
     */
    @Override
    public void initialize() {
    }

    /**
     * OrderDetailSubscriber's view calls run on the post-execution scheduler. Each call adds a new
     * subscription, and earlier ones are not cancelled.
     */
    public void orderDetail(String orderId) {
        disposables.add(api.orderDetail(orderId)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribeWith(new OrderDetailSubscriber()));
    }

    /**
     * Same threading as orderDetail. TicketSubscriber overrides only success, so errors get
     * BaseObserver's own handling and show nothing on the view here.
     */
    public void lastMessage(String orderId) {
        disposables.add(api.orderTicket(orderId)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribeWith(new TicketSubscriber()));
    }

    /**
     * Related products of the view's order; a first page starts again from offset 0.
     */
    public void relativeProduct(boolean isLoadMore) {
        // Example: after two pages of 20, skip is 40. A refresh resets it to 0 before the request,
        // so the first page is requested again.
        if (!isLoadMore) {
            skip = 0;
        }
        // The order id is read from the view when the method is called, so a view must be
        // attached. skip is the offset of this request and moves forward only when the page
        // arrives.
        productListUseCase.execute(new RelativeProductSubscriber(isLoadMore),
                ProductListUseCase.Params.OrderRelativeProduct(getView().getOrderId(), skip));
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The base call drops the view reference first, then the api subscriptions and the use
        // case are released.
        super.detachView(retainInstance);
        disposables.clear();
        productListUseCase.dispose();
    }

    private class OrderDetailSubscriber extends BaseObserver<OrderHistoryEntity> {
        @Override
        protected void onStart() {
            super.onStart();
            // Loading is shown when the subscription starts. Success does not hide it; onComplete
            // or one of the error paths does.
            if (getView() != null) getView().showLoading();
        }

        @Override
        protected void onHandleSuccess(OrderHistoryEntity order) {
            if (getView() != null) getView().orderDetail(order);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            if (getView() == null) return;
            // e.result is the server's message and is shown as it is. hideLoading follows because
            // this path has to close the loading state itself.
            getView().showError(e.result);
            getView().hideLoading();
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            if (getView() == null) return;
            // A network failure shows a fixed localized string, not the throwable's text.
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().hideLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            if (getView() != null) getView().hideLoading();
        }
    }

    private class TicketSubscriber extends BaseObserver<OrderTicket> {
        @Override
        protected void onHandleSuccess(OrderTicket ticket) {
            if (getView() != null) getView().lastMessage(ticket);
        }
    }

    private class RelativeProductSubscriber extends DefaultObserver<List<ProductEntity>> {
        private final boolean isLoadMore;

        RelativeProductSubscriber(boolean isLoadMore) {
            this.isLoadMore = isLoadMore;
        }

        @Override
        public void onNext(List<ProductEntity> products) {
            super.onNext(products);
            if (getView() == null) return;
            getView().relativeProduct(products, isLoadMore);
            // skip grows by the page size. An empty page leaves it unchanged, and a null list
            // neither moves it nor throws. Example: with skip at 20, a page of 15 makes the next
            // offset 35.
            if (products != null) {
                skip += products.size();
            }
        }
    }
}
