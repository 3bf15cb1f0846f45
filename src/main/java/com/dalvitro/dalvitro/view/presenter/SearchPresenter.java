/*
 * Drives the search screen. initialize loads the hot words through a use case, while searchValue
 * calls the API directly, subscribing on the thread executor and observing on the post-execution
 * scheduler. Search subscriptions go into a CompositeDisposable, which detachView clears together
 * with disposing the hot-search use case. Each search answer reaches the view with the text it was
 * asked for, and a failed search delivers null for that text.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.view.mvpview.SearchView;
import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.entity.SearchHotEntity;
import com.garrivan.domain.entity.SearchResultResponseEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.HotSearchUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Search screen presenter: the hot search words, and the suggestions and products for the text
 * typed so far.
 */
public class SearchPresenter extends MvpBasePresenter<SearchView> {

    private final HotSearchUseCase hotSearchUseCase;
    private final AppApi api;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    /**
     * Gains one entry per searchValue call and is emptied only on detach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public SearchPresenter(HotSearchUseCase hotSearchUseCase, AppApi api,
                           ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.hotSearchUseCase = hotSearchUseCase;
        this.api = api;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    @Override
    public void initialize() {
        hotSearch();
    }

    public void hotSearch() {
        hotSearchUseCase.executeCanEmitNull(new HotSearchSubscriber(), new HotSearchUseCase.Params());
    }

    /**
     * Each call sends its own request; the view gets every result together with the text it was
     * asked for.
     */
    public void searchValue(String value) {
        // Starting a new search does not cancel an earlier one, so each answer carries its own
        // text for the view to match.
        disposables.add(api.search(value)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribeWith(new SearchSubscriber(value)));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        hotSearchUseCase.dispose();
        // Using clear rather than dispose leaves the container usable if the presenter attaches
        // again.
        disposables.clear();
    }

    private class HotSearchSubscriber extends BaseObserver<List<SearchHotEntity>> {
        @Override
        protected void onHandleSuccess(List<SearchHotEntity> hots) {
            if (getView() == null) return;
            // The view gets its own ArrayList copy, so later changes to either list do not reach
            // the other; a null list is passed on as null.
            getView().hotSearchResult(hots == null ? null : new ArrayList<>(hots));
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            // Only server errors are shown here; other failures are left to BaseObserver.
            if (getView() != null) getView().showError(e.result);
        }
    }

    private class SearchSubscriber extends BaseObserver<SearchResultResponseEntity> {
        private final String value;

        SearchSubscriber(String value) {
            this.value = value;
        }

        @Override
        protected void onHandleSuccess(SearchResultResponseEntity result) {
            if (getView() == null) return;
            getView().searchResult(result, value);
        }

        @Override
        protected void handleServerError(ApiException e) {
            super.handleServerError(e);
            // A server error reaches the view as a null result for this text, the same as a
            // network error.
            if (getView() != null) getView().searchResult(null, value);
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            if (getView() != null) getView().searchResult(null, value);
        }
    }
}
