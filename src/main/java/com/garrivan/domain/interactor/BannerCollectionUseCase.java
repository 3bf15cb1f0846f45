/*
 * Loads a filtered page of ProductEntity objects. forColletion stores skip, limit and a
 * FilterEntity, and buildUseCaseObservableCanEmitNull passes them to the repository's
 * collectionWithFilter, which yields the list wrapped in BaseResponse. The repository, thread
 * executor and post-execution thread arrive through the injected constructor, with the latter two
 * going to UseCase.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class BannerCollectionUseCase extends UseCase<List<ProductEntity>,BannerCollectionUseCase.Params> {

    private final ProductRepository repository;

    @Inject
    BannerCollectionUseCase(ProductRepository repository,
                            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
      super(threadExecutor,postExecutionThread);
      this.repository = repository;
    }

    /**
     * The filter goes first here although forColletion takes it last. Params must be non-null,
     * since nothing checks it before its fields are read.
     */
    @Override Observable<BaseResponse<List<ProductEntity>>> buildUseCaseObservableCanEmitNull(Params params) {
        return repository.collectionWithFilter(params.filterMap, params.skip,params.limit);
    }

    @Override Observable<List<ProductEntity>> buildUseCaseObservable (Params params) {
        return null;
    }

    public static class Params {

        private String id;
       private String parentSkus;
       private int skip;
       private int limit;
       private FilterEntity filterMap;

        private Params(int skip,int limit,FilterEntity filterMap) {
            this.skip = skip;
            this.limit = limit;
            this.filterMap = filterMap;
        }

        /**
         * The filter is stored as given with no check, so whether null is accepted depends on
         * collectionWithFilter.
         */
        public static Params forColletion (int skip,int limit, FilterEntity entity) {
            return new Params(skip,limit,entity);
        }
    }
}
