/*
 * Makes one product repository call with no arguments and returns its whole response stream.
 * Params carries no data, and the executors only go to the base class.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Asks whether the customer has not ordered yet. The whole response is emitted; its result is
 * a Boolean.
 */
public class ProductFirstOderUseCase extends UseCase<BaseResponse, ProductFirstOderUseCase.Params> {

    private final ProductRepository repository;

    @Inject
    ProductFirstOderUseCase(ProductRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override Observable<BaseResponse> buildUseCaseObservable(Params params) {
        // params is never read, so its content has no effect on the request.
        return repository.getFirstOrder();
    }

    public static class Params {

        /**
         * Private and empty, so getFirstOrder is the only way to get one.
         */
        private Params() {
        }

        public static Params getFirstOrder() {
            return new Params();
        }
    }
}
