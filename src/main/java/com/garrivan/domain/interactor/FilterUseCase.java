/*
 * Loads a FilterEntity of filter options, choosing the repository call by the Params id.
 * list_type_01 goes to filter with the id, list_type_02 goes to filterExclusive with no argument,
 * and any other id goes to filterCollection with that id.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.FilterRepository;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FilterUseCase extends UseCase<FilterEntity,FilterUseCase.Params> {

    private final FilterRepository repository;

    @Inject
    FilterUseCase(FilterRepository repository,
                  ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
      super(threadExecutor,postExecutionThread);
      this.repository = repository;
    }

    @Override Observable<BaseResponse<FilterEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // Guava's check throws NullPointerException for a null Params, but a null id still throws
        // at the first equals call below.
        Preconditions.checkNotNull(params);
        if (params.id.equals(list_type_01)) {//筛选项列表数据
          return   repository.filter(params.id);
        } else if (params.id.equals(list_type_02)) {
          return   repository.filterExclusive();
        }else {
            return repository.filterCollection(params.id);
        }
    }

    @Override Observable<FilterEntity> buildUseCaseObservable (Params params) {
      return null;
    }

    /**
     * These are the two ids that buildUseCaseObservableCanEmitNull compares against. Matching is
     * exact and case-sensitive, so any other spelling falls through to filterCollection.
     */
    public static final String list_type_01 = "APP0010";//筛选列表
    public static final String list_type_02 = "EXCLUSIVE";//筛选列表

    public static class Params {
        private String id;

        public Params(String id) {
            this.id = id;
        }

        /**
         * forIdFilter("EXCLUSIVE") selects the filterExclusive branch.
         */
        public static Params forIdFilter (String id) {
            return new Params(id);
        }
    }
}
