/*
 * Use case that sends one bag item's variant id and its new quantity to the shopping cart
 * repository, and yields the repository's response wrapping the updated bag. Params carries the
 * two values. The constructor hands the executor and the delivery thread to the UseCase base, and
 * buildUseCaseObservableCanEmitNull supplies the request.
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
 * Sets the quantity of one bag item; the updated bag comes back.
 */
public class BagAdjustInventoryUseCase extends UseCase<BagEntity, BagAdjustInventoryUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    /**
     * Package-private, so instances come from Dagger or from BagAdjustInventoryUseCase_Factory in
     * this package.
     */
    @Inject
    BagAdjustInventoryUseCase(ShoppingCartRepository shoppingCartRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override Observable<BaseResponse<BagEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // The Params fields are private but readable here because Params is nested in this class.
        return shoppingCartRepository.adjustInventory(params.variantId, params.quantity);
    }

    public static class Params {
        private final String variantId;
        private final int quantity;

        private Params(String variantId, int quantity) {
            this.variantId = variantId;
            this.quantity = quantity;
        }

        /**
         * The quantity is passed on as given, with no range check at this level.
         */
        public static Params forVariant(String variantId, int quantity) {
            return new Params(variantId, quantity);
        }
    }
}
