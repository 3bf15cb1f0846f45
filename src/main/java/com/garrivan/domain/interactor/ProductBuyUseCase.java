/*
 * Adds to the bag through one product repository call. buyProduct packs the variant, quantity,
 * delivery ids and promotion flag into an immutable Params, and building the stream forwards all
 * six values to the repository's buy method in the same order. The declared result is the raw
 * BaseResponse, so nothing is unwrapped or filtered here.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Adds a product variant to the shopping bag. The whole response is emitted: callers read code
 * and result themselves.
 */
public class ProductBuyUseCase extends UseCase<BaseResponse, ProductBuyUseCase.Params> {

    private final ProductRepository repository;

    @Inject
    ProductBuyUseCase(ProductRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override Observable<BaseResponse> buildUseCaseObservable(Params params) {
        // The three String ids sit next to each other in this argument list, so swapping two of
        // them still compiles but sends the wrong values.
        return repository.buyProduct(params.variantId, params.quantity, params.unifiedId,
                params.warehouseId, params.shippedCountryCode, params.limitedTimePurchasePromotion);
    }

    public static class Params {
        private final String variantId;
        /**
         * Not range-checked here, so a zero or negative count goes to the repository as given.
         */
        private final int quantity;
        private final String unifiedId;
        private final String warehouseId;
        private final String shippedCountryCode;
        private final boolean limitedTimePurchasePromotion;

        /**
         * Private, so buyProduct is the only way to build Params.
         */
        private Params(String variantId, int quantity, String unifiedId, String warehouseId, String shippedCountryCode, boolean limitedTimePurchasePromotion) {
            this.variantId = variantId;
            this.quantity = quantity;
            this.unifiedId = unifiedId;
            this.warehouseId = warehouseId;
            this.shippedCountryCode = shippedCountryCode;
            this.limitedTimePurchasePromotion = limitedTimePurchasePromotion;
        }

        /**
         * unifiedId, warehouseId and shippedCountryCode are null for a variant without local delivery.
         */
        public static Params buyProduct(String variantId, int quantity, String unifiedId, String warehouseId, String shippedCountryCode, boolean limitedTimePurchasePromotion) {
            return new Params(variantId, quantity, unifiedId, warehouseId, shippedCountryCode, limitedTimePurchasePromotion);
        }
    }
}
