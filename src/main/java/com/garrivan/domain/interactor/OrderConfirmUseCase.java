/*
 * Passes a payment's transaction id to the order repository's confirm lookup and returns that
 * observable unchanged; the executors go to the superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.OrderConfirmEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.OrderRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Loads the order that a finished payment created, by the payment's transaction id.
 */
public class OrderConfirmUseCase extends UseCase<OrderConfirmEntity, OrderConfirmUseCase.Params> {

    private final OrderRepository repository;

    /**
     * Package-private, so instances outside this package come through injection.
     */
    @Inject
    OrderConfirmUseCase(OrderRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override Observable<BaseResponse<OrderConfirmEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // The id goes through as given; a null Params throws NullPointerException on
        // params.transactionId.
        return repository.orderConfirm(params.transactionId);
    }

    public static class Params {
        private final String transactionId;

        /**
         * Private, so forID is the only way to build Params; the enclosing class still reads the
         * private field.
         */
        private Params(String transactionId) {
            this.transactionId = transactionId;
        }

        public static Params forID(String transactionId) {
            return new Params(transactionId);
        }
    }
}
