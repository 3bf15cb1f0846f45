package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Moves bag items to the wish list: they leave the bag and their products are liked. The
 * updated bag comes back.
 */
public class BagMoveToWishListUseCase extends UseCase<BagEntity, BagMoveToWishListUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    BagMoveToWishListUseCase(ShoppingCartRepository shoppingCartRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override Observable<BaseResponse<BagEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // Sent to the server as variantIds and productIds, in this order.
        return shoppingCartRepository.moveToWishList(params.variantIds, params.productIds);
    }

    public static class Params {
        private final String variantIds;
        private final String productIds;

        private Params(String variantIds, String productIds) {
            this.variantIds = variantIds;
            this.productIds = productIds;
        }

        public static Params forVariants(String variantIds, String productIds) {
            return new Params(variantIds, productIds);
        }
    }
}
