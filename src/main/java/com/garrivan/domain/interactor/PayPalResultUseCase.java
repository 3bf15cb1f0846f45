/*
 * Looks up a PayPal payment outcome. forToken stores one token in Params, and building the stream
 * passes it to the shopping cart repository's payPalResult, returning that response stream with no
 * filtering or mapping. The executors go only to the base class.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.PayPalResultEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Asks the server for the outcome of the PayPal payment identified by its token.
 */
public class PayPalResultUseCase extends UseCase<PayPalResultEntity, PayPalResultUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    PayPalResultUseCase(ShoppingCartRepository shoppingCartRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override Observable<BaseResponse<PayPalResultEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // The token is passed unchecked, so a null or empty value reaches the repository as given.
        return shoppingCartRepository.payPalResult(params.token);
    }

    public static class Params {
        private final String token;

        /**
         * Private, so forToken is the only way to build Params.
         */
        private Params(String token) {
            this.token = token;
        }

        public static Params forToken(String token) {
            return new Params(token);
        }
    }
}
