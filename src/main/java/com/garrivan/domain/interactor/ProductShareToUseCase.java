/*
 * Reports a share through one product repository call. shareProduct stores the product id and
 * share target in Params, and building the stream passes both, in that order, to the repository's
 * shareTo, returning its response stream as built.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Tells the server that a product was shared and where to; the result is the message to show.
 */
public class ProductShareToUseCase extends UseCase<String, ProductShareToUseCase.Params> {

    private final ProductRepository repository;

    @Inject
    ProductShareToUseCase(ProductRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override Observable<BaseResponse<String>> buildUseCaseObservableCanEmitNull(Params params) {
        // Both Strings are forwarded unchecked, and swapping them would still compile.
        return repository.shareTo(params.productId, params.shareTo);
    }

    public static class Params {
        private final String productId;
        private final String shareTo;

        /**
         * Private, so shareProduct is the only way to build Params.
         */
        private Params(String productId, String shareTo) {
            this.productId = productId;
            this.shareTo = shareTo;
        }

        public static Params shareProduct(String productId, String shareTo) {
            return new Params(productId, shareTo);
        }
    }
}
