/*
 * Calls the shopping-cart repository's PayPal request and returns that observable unchanged,
 * passing the executors to the superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.PayPalPlaceOrderEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Starts a PayPal payment for the bag; the result holds where to send the customer.
 */
public class PayPalNormalPayUseCase extends UseCase<PayPalPlaceOrderEntity, PayPalNormalPayUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    /**
     * Package-private, so instances outside this package come through injection.
     */
    @Inject
    PayPalNormalPayUseCase(ShoppingCartRepository shoppingCartRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override Observable<BaseResponse<PayPalPlaceOrderEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // payPalNormalPay takes no arguments, so the Params passed in has no effect on the
        // request.
        return shoppingCartRepository.payPalNormalPay();
    }

    public static class Params {

        /**
         * Params has no fields; the private constructor leaves forPay as the only way to get one,
         * a new instance on each call.
         */
        private Params() {
        }

        public static Params forPay() {
            return new Params();
        }
    }
}
