/*
 * Fetches a page of PruductsGalsModule items from the product repository. forColletion captures
 * skip and limit, and buildUseCaseObservableCanEmitNull hands them to productGals, whose response
 * wraps the list in BaseResponse. The repository comes in through the injected constructor, along
 * with the executor and post-execution thread passed to UseCase.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.PruductsGalsModule;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class BannerCollectionGalsUseCase extends UseCase<List<PruductsGalsModule>,BannerCollectionGalsUseCase.Params> {

    private final ProductRepository repository;

    @Inject
    BannerCollectionGalsUseCase(ProductRepository repository,
                                ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
      super(threadExecutor,postExecutionThread);
      this.repository = repository;
    }

    /**
     * Nothing checks params, so a null Params throws NullPointerException when its skip field is
     * read.
     */
    @Override Observable<BaseResponse<List<PruductsGalsModule>>> buildUseCaseObservableCanEmitNull(Params params) {
        return repository.productGals(params.skip,params.limit);
    }

    @Override Observable<List<PruductsGalsModule>> buildUseCaseObservable (Params params) {
        return null;
    }

    /**
     * Both values are set once by the private constructor; forColletion(0, 20) gives skip 0 and
     * limit 20.
     */
    public static class Params {
       private int skip;
       private int limit;

        private Params(int skip,int limit) {
            this.skip = skip;
            this.limit = limit;
        }

        public static Params forColletion (int skip,int limit) {
            return new Params(skip,limit);
        }
    }
}
