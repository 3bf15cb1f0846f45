package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Loads a product page: the ProductDetailEntity and the product's ProductCommentEntity are
 * requested together and emitted as each arrives, in whichever order. A response that failed or
 * carries no result emits nothing, so one part still shows when the other is missing.
 */
public class ProductDetailsUseCase extends UseCase<Object, ProductDetailsUseCase.Params> {

    private final ProductRepository repository;

    @Inject
    ProductDetailsUseCase(ProductRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override Observable<Object> buildUseCaseObservable(Params params) {
        return Observable.<BaseResponse<?>>merge(
                repository.productDetail(params.productId, params.recommendIndex),
                repository.productComment(params.productId))
                .filter(response -> response.success && response.result != null)
                .map(response -> response.result);
    }

    public static class Params {
        private final String productId;
        private final int recommendIndex;

        private Params(String productId, int recommendIndex) {
            this.productId = productId;
            this.recommendIndex = recommendIndex;
        }

        /**
         * recommendIndex is sent along with the detail request and chooses which recommendation
         * set the server includes.
         */
        public static Params forProduct(String productId, int recommendIndex) {
            return new Params(productId, recommendIndex);
        }
    }
}
