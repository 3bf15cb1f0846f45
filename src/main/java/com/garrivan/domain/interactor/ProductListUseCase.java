/*
 * Builds the reactive stream behind a paged product list by picking one of seven ProductRepository
 * calls according to a list-type code carried in Params, and mapping each call's BaseResponse
 * through a ResponseFilter into the product list the use case emits. Scheduling comes from the
 * UseCase base class, through the thread executor and post-execution thread passed to the
 * constructor. Params objects can only come from its static factories. Each factory first writes
 * the code into a static field and then constructs, so the new instance copies that code; the
 * write must come before the constructor call.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductListUseCase extends UseCase<List<ProductEntity>, ProductListUseCase.Params> {
    private ProductRepository productRepository;

    @Inject ProductListUseCase(ProductRepository productRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    /**
     * The branch is chosen from the list type recorded in the Params object passed in, when that
     * object was built.
     */
    @Override Observable<List<ProductEntity>> buildUseCaseObservable(Params productIds) {
        switch (productIds.type){
            case Params.normal_list :
                // Every branch returns directly, so no case falls through. Each branch wraps its
                // repository call in a new ResponseFilter, whose second type argument names the
                // ArrayList response type that these repository methods declare.
                return productRepository.productList(productIds.menuId,productIds.skip,productIds.limit,productIds.groupNo)
                        .map(new ResponseFilter<ProductEntity, ArrayList<ProductEntity>>());

            case Params.filter_list :
                return productRepository.productFilterList(productIds.skip,productIds.limit,productIds.filterEntity)
                        .map(new ResponseFilter<ProductEntity, ArrayList<ProductEntity>>());
            case Params.relative_list :
                return productRepository.relatedProduct(productIds.productId,productIds.skip,productIds.limit)
                        .map(new ResponseFilter<ProductEntity, ArrayList<ProductEntity>>());

            case Params.order_relative_list :
                return productRepository.orderRelatedProduct(productIds.productId,productIds.skip,productIds.limit)
                        .map(new ResponseFilter<ProductEntity, ArrayList<ProductEntity>>());
            case Params.me_relative_list :
                // meRelatedProduct is declared with List rather than ArrayList, so the filter here
                // is written with a diamond and its type arguments are inferred.
                return productRepository.meRelatedProduct(productIds.skip,productIds.limit)
                        .map(new ResponseFilter<>());
            case Params.often_bought_with_relative_list :
                // Only productId is read here, and Params built by oftenBoughtWithProduct carries
                // no skip or limit, so no paging values reach this call.
                return productRepository.relatedProductOftenBoughtWith(productIds.productId)
                        .map(new ResponseFilter<ProductEntity, ArrayList<ProductEntity>>());
            case Params.best_sellers :
                return productRepository.getRankProducts(productIds.productId,productIds.skip,productIds.limit)
                        .map(new ResponseFilter<ProductEntity, ArrayList<ProductEntity>>());
            default:
                return productRepository.productList(productIds.menuId,productIds.skip,productIds.limit,productIds.groupNo)
                        .map(new ResponseFilter<ProductEntity, ArrayList<ProductEntity>>());
        }
    }

    /**
     * Holds the inputs for one request. Its constructors are private, so the factories below are
     * the only way to create one and to set the list-type code.
     */
    public static class Params {
        private static final int normal_list =0;
        private static final int filter_list =1;
        private static final int relative_list =2;
        private static final int order_relative_list =3;
        private static final int me_relative_list =4;
        private static final int often_bought_with_relative_list =5;
        private static final int best_sellers =6;
        private int skip;
        private int limit;
        private String menuId;
        private int groupNo;
        private String productId;
        private FilterEntity filterEntity;
        /**
         * Each factory writes this just before it calls a constructor. Because it is static, it is
         * shared by every Params and keeps the last code written.
         */
        private static int listType;
        /**
         * Instance initializers run at construction, before the constructor body, so type
         * snapshots listType at that moment and then stays fixed. For example,
         * relativeProduct("p", 48) sets listType to 2, then new Params gives type 2, skip 48 and
         * limit 24.
         */
        private final int type = listType;

        private Params(int skip,int limit,int groupNo,String menuId ) {
            this.skip = skip;
            this.limit = limit;
            this.groupNo = groupNo;
            this.menuId = menuId;
        }

        private Params(int skip,int limit,FilterEntity filterEntity ) {
            this.skip = skip;
            this.limit = limit;
            this.filterEntity = filterEntity;
        }

        private Params(int skip,int limit,String productId ) {
            this.skip = skip;
            this.limit = limit;
            this.productId = productId;
        }

        /**
         * Leaves skip and limit at 0 and the other fields null.
         */
        private Params(String productId) {
            this.productId = productId;
        }

        /**
         * Every paged factory fixes the page size at 24, so callers choose only the offset.
         */
        public static Params productList(int skip,int groupNo,String menuId) {
            listType =normal_list;
            return new Params(skip, 24,groupNo,menuId);
        }

        public static Params productList(int skip,FilterEntity filterEntity) {
            listType =filter_list;
            return new Params(skip,24,filterEntity);
        }

        public static Params relativeProduct(String productId,int skip) {
            listType =relative_list;
            return new Params(skip,24,productId);
        }

        public static Params bestSellers(String productId,int skip) {
            listType =best_sellers;
            return new Params(skip,24,productId);
        }

        public static Params oftenBoughtWithProduct(String productId) {
            listType =often_bought_with_relative_list;
            return new Params(productId);
        }

        public static Params OrderRelativeProduct(String productId,int skip) {
            listType =order_relative_list;
            return new Params(skip,24,productId);
        }

        public static Params meRelativeProduct(int skip) {
            listType =me_relative_list;
            return new Params(skip,24,"");
        }
    }
}
