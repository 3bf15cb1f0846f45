package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of every use case: builds a request observable from Params, runs it on the thread executor
 * and delivers the results on the post-execution thread. Every running request is kept until
 * dispose() cancels them.
 *
 * T is the payload type. execute() subscribes to buildUseCaseObservable, which emits the payload
 * itself; executeCanEmitNull() subscribes to buildUseCaseObservableCanEmitNull, which emits the
 * whole BaseResponse so that a missing (null) result can still be delivered.
 */
public abstract class UseCase<T, Params> {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private final CompositeDisposable disposables;

    UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Use cases run through execute() override this. The others only support executeCanEmitNull().
     */
    Observable<T> buildUseCaseObservable(Params params) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " is run through executeCanEmitNull");
    }

    /**
     * Use cases run through executeCanEmitNull() override this. The others only support execute().
     */
    Observable<BaseResponse<T>> buildUseCaseObservableCanEmitNull(Params params) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " is run through execute");
    }

    public void execute(DisposableObserver<T> observer, Params params) {
        addDisposable(schedule(buildUseCaseObservable(params)).subscribeWith(observer));
    }

    public void executeCanEmitNull(DisposableObserver<BaseResponse<T>> observer, Params params) {
        addDisposable(schedule(buildUseCaseObservableCanEmitNull(params)).subscribeWith(observer));
    }

    /**
     * Cancels every request started so far. The use case can still execute new ones afterwards.
     */
    public void dispose() {
        disposables.clear();
    }

    private <R> Observable<R> schedule(Observable<R> observable) {
        return observable
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
