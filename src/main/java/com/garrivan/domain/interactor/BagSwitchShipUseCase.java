/*
 * Use case that asks the shopping cart repository to move one variant to overseas shipping, and
 * yields its response with the updated bag. Params holds the single variant id, and the executor
 * and the delivery thread go to the UseCase base.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Switches a bag item from local to overseas shipping; the updated bag comes back.
 */
public class BagSwitchShipUseCase extends UseCase<BagEntity, BagSwitchShipUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    BagSwitchShipUseCase(ShoppingCartRepository shoppingCartRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    /**
     * Each call asks the repository for a fresh Observable for the id in params. params must not
     * be null, since its field is read directly.
     */
    @Override Observable<BaseResponse<BagEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        return shoppingCartRepository.moveToOverseas(params.variantId);
    }

    public static class Params {
        private final String variantId;

        private Params(String variantId) {
            this.variantId = variantId;
        }

        public static Params forVariant(String variantId) {
            return new Params(variantId);
        }
    }
}
