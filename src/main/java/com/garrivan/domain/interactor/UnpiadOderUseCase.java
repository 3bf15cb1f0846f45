/*
 * Requests the unpaid-order count through ProductRepository. It overrides buildUseCaseObservable,
 * so it is run through execute(), and executeCanEmitNull() throws. Because T is the raw
 * BaseResponse, the observer still receives the envelope and reads the count from its result.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Asks how many of the customer's orders are unpaid. The whole response is emitted; its result
 * is the count.
 */
public class UnpiadOderUseCase extends UseCase<BaseResponse, UnpiadOderUseCase.Params> {

    private final ProductRepository repository;

    @Inject
    UnpiadOderUseCase(ProductRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override Observable<BaseResponse> buildUseCaseObservable(Params params) {
        // Params is not read, so every call sends the same request.
        return repository.getUnpaid();
    }

    public static class Params {

        /**
         * The private constructor makes getFirstOrder() the only way to obtain a Params, which
         * holds no data.
         */
        private Params() {
        }

        public static Params getFirstOrder() {
            return new Params();
        }
    }
}
