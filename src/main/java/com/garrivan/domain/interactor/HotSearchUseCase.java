/*
 * Fetches the hot search list from HotSearchRepository. buildUseCaseObservableCanEmitNull calls
 * hotSearch with no arguments and returns SearchHotEntity items wrapped in BaseResponse.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.SearchHotEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.HotSearchRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class HotSearchUseCase extends UseCase<List<SearchHotEntity>,HotSearchUseCase.Params> {

    private final HotSearchRepository repository;

    @Inject
    HotSearchUseCase(HotSearchRepository repository,
                     ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
      super(threadExecutor,postExecutionThread);
      this.repository = repository;
    }

    @Override Observable<BaseResponse<List<SearchHotEntity>>> buildUseCaseObservableCanEmitNull(Params params) {
        // Params is never read, so an empty instance or null gives the same request.
        return this.repository.hotSearch();
    }

    @Override Observable<List<SearchHotEntity>> buildUseCaseObservable (Params params) {
        return null;
    }

    /**
     * Has no fields and no factory method; callers create it with the default constructor.
     */
    public static class Params {
    }
}
