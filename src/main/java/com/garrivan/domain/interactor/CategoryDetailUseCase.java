/*
 * Requests a page of ProductEntity results for a category. forFilter builds Params with a fixed
 * limit of 25. buildUseCaseObservableCanEmitNull checks that params is present, then passes the
 * filter, skip, limit and parentSkus to the repository's categoryDetail. Results come back as a
 * list inside BaseResponse.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class CategoryDetailUseCase extends UseCase<List<ProductEntity>,CategoryDetailUseCase.Params> {

    private final ProductRepository repository;

    @Inject
    CategoryDetailUseCase(ProductRepository repository,
                          ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
      super(threadExecutor,postExecutionThread);
      this.repository = repository;
    }

    @Override Observable<BaseResponse<List<ProductEntity>>> buildUseCaseObservableCanEmitNull(Params params) {
        // Guava's checkNotNull throws NullPointerException with this message, so a missing Params
        // fails here rather than at the first field read.
        Preconditions.checkNotNull(params, "The params can't be null");
        return this.repository.categoryDetail(params.filterEntity, params.skip, params.limit,params.parentSkus);
    }

    @Override Observable<List<ProductEntity>> buildUseCaseObservable (Params params) {
        return null;
    }

    /**
     * Unlike forFilter, the public constructor lets callers choose the limit.
     */
    public static class Params {
        private int skip;
        private int limit;
        private FilterEntity filterEntity;
        private String parentSkus;

        public Params(int skip, int limit, FilterEntity filterEntity,String parentSkus ) {
            this.skip = skip;
            this.limit = limit;
            this.filterEntity = filterEntity;
            this.parentSkus = parentSkus;
        }

        /**
         * Pins the limit at 25 and reorders the arguments: forFilter(e, 50, "abc") builds skip 50,
         * limit 25, filter e and parentSkus "abc".
         */
        public static Params forFilter (FilterEntity entity,int skip,String parentSkus) {
            return new Params(skip,25, entity,parentSkus);
        }
    }
}
