/*
 * Requests a customer's feed summary from UserRepository for the id carried in Params. It
 * overrides only buildUseCaseObservableCanEmitNull, so it runs through executeCanEmitNull and
 * delivers the whole BaseResponse.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Loads the feed summary of a customer.
 */
public class UserFeedUseCase extends UseCase<FeedsEntity, UserFeedUseCase.Params> {

    private final UserRepository repository;

    @Inject
    UserFeedUseCase(UserRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override Observable<BaseResponse<FeedsEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // Params is dereferenced while the request is built on the caller's thread, so a null
        // Params throws NullPointerException before anything is scheduled.
        return repository.userFeed(params.userId);
    }

    public static class Params {
        private final String userId;

        private Params(String userId) {
            this.userId = userId;
        }

        /**
         * This is the only way to build Params, and the id is not checked, so a null or empty id
         * goes straight to the repository.
         */
        public static Params forUser(String userId) {
            return new Params(userId);
        }
    }
}
