/*
 * Use case that sends new quantities for several bag items to the shopping cart repository in one
 * request, and yields its response with the updated bag. Params pairs the two comma-separated
 * strings, and the executor and the delivery thread go to the UseCase base.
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
 * Saves new quantities for bag items. Both values are comma-separated lists in the same order,
 * e.g. variant ids "11,12" with quantities "1,3".
 */
public class EditBagUseCase extends UseCase<BagEntity, EditBagUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    EditBagUseCase(ShoppingCartRepository shoppingCartRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override Observable<BaseResponse<BagEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // Both strings go on unparsed. Nothing here checks that their counts and order match, such
        // as the second id 12 lining up with the second quantity 3.
        return shoppingCartRepository.editBag(params.variantIds, params.quantities);
    }

    public static class Params {
        private final String variantIds;
        private final String quantities;

        private Params(String variantIds, String quantities) {
            this.variantIds = variantIds;
            this.quantities = quantities;
        }

        public static Params forBag(String variantIds, String quantities) {
            return new Params(variantIds, quantities);
        }
    }
}
