/*
 * Maps a category id to the repository's filter lookup and returns that observable unchanged; both
 * executors go only to the superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.FilterRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Loads the filter options of one category.
 */
public class FilterCategoryUseCase extends UseCase<FilterEntity, FilterCategoryUseCase.Params> {

    private final FilterRepository repository;

    @Inject
    FilterCategoryUseCase(FilterRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override Observable<BaseResponse<FilterEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // Reading params.id means a null Params throws NullPointerException here.
        return repository.filterByCategoryId(params.id);
    }

    public static class Params {
        private final String id;

        /**
         * Private, so forIdFilter is the only way to build Params; the enclosing use case may
         * still read the private id.
         */
        private Params(String id) {
            this.id = id;
        }

        public static Params forIdFilter(String id) {
            return new Params(id);
        }
    }
}
