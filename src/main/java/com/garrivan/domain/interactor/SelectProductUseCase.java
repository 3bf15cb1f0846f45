/*
 * Updates the bag selection through one shopping cart repository call. forVariants stores the
 * variant ids and the select flag in Params, and building the stream forwards both to
 * selectProduct, returning the response stream as is. The executors only go to the base class.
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
 * Ticks or unticks bag items for checkout; the updated bag comes back.
 */
public class SelectProductUseCase extends UseCase<BagEntity, SelectProductUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    SelectProductUseCase(ShoppingCartRepository shoppingCartRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override Observable<BaseResponse<BagEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // variantIds is a single String passed as given, with no splitting, joining or empty check
        // here.
        return shoppingCartRepository.selectProduct(params.variantIds, params.select);
    }

    public static class Params {
        private final String variantIds;
        /**
         * Ticking and unticking use the same request and differ only in this flag.
         */
        private final boolean select;

        private Params(String variantIds, boolean select) {
            this.variantIds = variantIds;
            this.select = select;
        }

        public static Params forVariants(String variantIds, boolean select) {
            return new Params(variantIds, select);
        }
    }
}
