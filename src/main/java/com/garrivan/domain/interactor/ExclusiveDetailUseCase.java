/*
 * Routes a product list request to one of three repository calls by categoryId. "arrival" goes to
 * newArrivalDetail, "promotion-products" goes to PromotionProducts with the filter's
 * productCategoryIds, and anything else, null included, goes to exclusiveDetail with the id.
 * forFilter builds Params with a fixed limit of 26, and every branch returns a ProductEntity list
 * wrapped in BaseResponse.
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

public class ExclusiveDetailUseCase extends UseCase<List<ProductEntity>,ExclusiveDetailUseCase.Params> {

    private final ProductRepository repository;

    @Inject
    ExclusiveDetailUseCase(ProductRepository repository,
                           ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
      super(threadExecutor,postExecutionThread);
      this.repository = repository;
    }

    @Override Observable<BaseResponse<List<ProductEntity>>> buildUseCaseObservableCanEmitNull(Params params) {
        Preconditions.checkNotNull(params, "The params can't be null");

        // Matching uses equals, so it is exact and case-sensitive; "Arrival" falls through to
        // exclusiveDetail.
        if (params != null && params.categoryId!= null && params.categoryId.equals("arrival")) {
           return  this.repository.newArrivalDetail(params.filterEntity,params.skip,params.limit);
        } else if (params != null && params.categoryId!= null && params.categoryId.equals("promotion-products")) {
            // This branch reads filterEntity.productCategoryIds, so a null filterEntity throws
            // NullPointerException here, while the other branches pass the filter on as given.
            return  this.repository.PromotionProducts(params.filterEntity,params.skip,params.limit,params.filterEntity.productCategoryIds);
        } else {
            // A null categoryId reaches this call unchanged.
            return  this.repository.exclusiveDetail(params.filterEntity, params.skip, params.limit,params.categoryId);
        }
    }

    @Override Observable<List<ProductEntity>> buildUseCaseObservable (Params params) {
        return null;
    }

    public static class Params {
        private int skip;
        private int limit;
        private FilterEntity filterEntity;
        private String categoryId;


        public Params(int skip, int limit, FilterEntity filterEntity,String categoryId ) {
            this.skip = skip;
            this.limit = limit;
            this.filterEntity = filterEntity;
            this.categoryId = categoryId;
        }

        /**
         * forFilter(e, 0, "arrival") gives skip 0, limit 26 and filter e, and selects the
         * newArrivalDetail branch.
         */
        public static Params forFilter (FilterEntity entity,int skip,String categoryId) {
            return new Params(skip,26, entity,categoryId);
        }
    }
}
