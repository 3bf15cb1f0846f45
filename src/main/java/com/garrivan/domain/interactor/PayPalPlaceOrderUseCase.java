/*
 * Places the order with one shopping cart repository call. forOrder stores the token and payer id
 * in an immutable Params, and building the stream passes both, in that order, to
 * payPalQuickPlaceOrder. The repository's response stream is returned as built, and the two
 * executors are only handed up to the base class.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.PayPalQuickPayResult;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Places the order of an approved PayPal express checkout, identified by the token and payer id
 * PayPal returned.
 */
public class PayPalPlaceOrderUseCase extends UseCase<PayPalQuickPayResult, PayPalPlaceOrderUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    PayPalPlaceOrderUseCase(ShoppingCartRepository shoppingCartRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override Observable<BaseResponse<PayPalQuickPayResult>> buildUseCaseObservableCanEmitNull(Params params) {
        // Neither value is checked here, so a null token or payer id reaches the repository
        // unchanged.
        return shoppingCartRepository.payPalQuickPlaceOrder(params.token, params.payerId);
    }

    public static class Params {
        private final String token;
        private final String payerId;

        /**
         * Private, so instances come only from forOrder.
         */
        private Params(String token, String payerId) {
            this.token = token;
            this.payerId = payerId;
        }

        public static Params forOrder(String token, String payerId) {
            return new Params(token, payerId);
        }
    }
}
