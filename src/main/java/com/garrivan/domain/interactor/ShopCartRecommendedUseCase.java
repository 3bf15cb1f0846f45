/*
 * Supplies shopping-cart products through the UseCase base class's path that can emit null. That
 * override returns the repository's BaseResponse stream unchanged, and Params carries no data.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ShopCartRecommendedUseCase extends UseCase<List<ProductEntity>, ShopCartRecommendedUseCase.Params> {

    private final ShoppingCartRepository shoppingCartRepository;

    @Inject
    ShopCartRecommendedUseCase(ShoppingCartRepository shoppingCartRepository,
                               ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.shoppingCartRepository = shoppingCartRepository;
    }

    @Override
    Observable<List<ProductEntity>> buildUseCaseObservable(Params params) {
        return null;
    }

    @Override
    Observable<BaseResponse<List<ProductEntity>>> buildUseCaseObservableCanEmitNull(Params params) {
        return shoppingCartRepository.shoppingCartProducts();
    }

    public static class Params {

        private Params() {
        }

        /**
         * Returns a fresh empty Params; there are no fields to set.
         */
        public static Params forVariant() {
            Params params = new Params();
            return params;
        }
    }
}
