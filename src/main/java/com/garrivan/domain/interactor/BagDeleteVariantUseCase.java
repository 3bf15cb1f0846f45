/*
 * Use case that asks the shopping cart repository to remove the given variants, and yields its
 * response carrying the updated bag. The ids travel as one unsplit string from Params.forVariants
 * straight to removeVariants. The executor and the delivery thread go to the UseCase base.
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
 * Removes items from the bag; variantIds is a comma-separated list. The updated bag comes back.
 */
public class BagDeleteVariantUseCase extends UseCase<BagEntity, BagDeleteVariantUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    BagDeleteVariantUseCase(ShoppingCartRepository shoppingCartRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override Observable<BaseResponse<BagEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // The string is passed on unchanged, and nothing here checks it for null or for an empty
        // list.
        return shoppingCartRepository.removeVariants(params.variantIds);
    }

    public static class Params {
        private final String variantIds;

        private Params(String variantIds) {
            this.variantIds = variantIds;
        }

        public static Params forVariants(String variantIds) {
            return new Params(variantIds);
        }
    }
}
