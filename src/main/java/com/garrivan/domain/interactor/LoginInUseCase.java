/*
 * Sends an email and password to the repository's login call and returns its observable unchanged,
 * with the executors passed up to the superclass.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.LoginInRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Logs a customer in with email and password.
 */
public class LoginInUseCase extends UseCase<LoginInEntity, LoginInUseCase.Params> {

    private final LoginInRepository repository;

    /**
     * Package-private constructor, so outside this package instances come from injection.
     */
    @Inject
    LoginInUseCase(LoginInRepository repository,
            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override Observable<BaseResponse<LoginInEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // Both strings go through as given, with no trimming or checks; a null Params throws
        // NullPointerException.
        return repository.loginIn(params.email, params.password);
    }

    public static class Params {
        private final String email;
        private final String password;

        /**
         * Private, leaving forUser as the only builder; the outer class still reads both private
         * fields.
         */
        private Params(String email, String password) {
            this.email = email;
            this.password = password;
        }

        public static Params forUser(String email, String password) {
            return new Params(email, password);
        }
    }
}
