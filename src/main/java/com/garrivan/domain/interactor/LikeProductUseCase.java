package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Adds a product to the customer's wish list or removes it from there.
 */
public class LikeProductUseCase extends UseCase<Object, LikeProductUseCase.Params> {

    private final ProductRepository repository;

    @Inject
    LikeProductUseCase(ProductRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override Observable<BaseResponse<Object>> buildUseCaseObservableCanEmitNull(Params params) {
        // isLike is the state wanted after the call: true likes the product, false unlikes it.
        if (params.isLike) {
            return repository.likeProduct(params.productId);
        }
        return repository.unLikeProduct(params.productId);
    }

    public static class Params {
        private final String productId;
        private final boolean isLike;

        private Params(String productId, boolean isLike) {
            this.productId = productId;
            this.isLike = isLike;
        }

        public static Params forProduct(String productId, boolean isLike) {
            return new Params(productId, isLike);
        }
    }
}
