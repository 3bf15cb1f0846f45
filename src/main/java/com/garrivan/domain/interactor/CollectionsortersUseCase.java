/*
 * Fetches the sorter options from the product repository through getSorters. The result type is
 * Object, so callers receive an untyped value wrapped in BaseResponse.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CollectionsortersUseCase extends UseCase<Object,CollectionsortersUseCase.Params> {

    private final ProductRepository repository;

    @Inject
    CollectionsortersUseCase(ProductRepository repository,
                          ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
      super(threadExecutor,postExecutionThread);
      this.repository = repository;
    }

    /**
     * Params is never read, so any instance, or null, yields the same getSorters call.
     */
    @Override Observable<BaseResponse<Object>> buildUseCaseObservableCanEmitNull(Params params) {
        return this.repository.getSorters();
    }

    @Override Observable<Object> buildUseCaseObservable (Params params) {
        return null;
    }

    /**
     * Holds no data; forProduct returns a new empty instance on each call to fill the parameter
     * slot.
     */
    public static class Params {
      public static Params forProduct () {
        return new Params();
      }
    }



}
