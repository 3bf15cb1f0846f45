/*
 * Use case that fetches every category from the category repository and yields the response
 * holding that list. The executor and the delivery thread are passed to the UseCase base.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.CategoryEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.CategoryRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the whole category menu.
 */
public class CategoryUseCase extends UseCase<List<CategoryEntity>, CategoryUseCase.Params> {

    private final CategoryRepository categoryRepository;

    @Inject
    CategoryUseCase(CategoryRepository categoryRepository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.categoryRepository = categoryRepository;
    }

    /**
     * params is never read, so any instance works and the same request is made on every call.
     */
    @Override Observable<BaseResponse<List<CategoryEntity>>> buildUseCaseObservableCanEmitNull(Params params) {
        return categoryRepository.allCategory();
    }

    /**
     * The menu takes no input; callers may pass null.
     */
    public static class Params {
    }
}
