/*
 * Asks the shopping-cart repository for the pre-payment data and returns that observable
 * unchanged; the executors go to the superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.OceanPrePayEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fetches the parameters the card payment form needs before paying.
 */
public class OceanPayPreUseCase extends UseCase<OceanPrePayEntity, OceanPayPreUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    /**
     * Package-private, so instances outside this package come through injection.
     */
    @Inject
    OceanPayPreUseCase(ShoppingCartRepository shoppingCartRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override Observable<BaseResponse<OceanPrePayEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // oceanPrePay takes no arguments, so nothing here depends on the Params passed in.
        return shoppingCartRepository.oceanPrePay();
    }

    public static class Params {

        /**
         * Params has no fields; the private constructor makes forPay the only way to get one, and
         * each call returns a new instance.
         */
        private Params() {
        }

        public static Params forPay() {
            return new Params();
        }
    }
}
