/*
 * Registers an account through the login repository. create packs the email, password, first and
 * last name, randcode and token into Params, and buildUseCaseObservableCanEmitNull passes all six
 * to createAccount, whose response carries a LoginInEntity inside BaseResponse. The repository
 * arrives through the injected constructor, while the executor and post-execution thread go to
 * UseCase.
 */
package com.garrivan.domain.interactor;

import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.LoginInRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CreateAccountUseCase extends UseCase<LoginInEntity,CreateAccountUseCase.Params> {

    private final LoginInRepository repository;

    @Inject
    CreateAccountUseCase(LoginInRepository repository,
                         ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
      super(threadExecutor,postExecutionThread);
      this.repository = repository;
    }

    @Override Observable<BaseResponse<LoginInEntity>> buildUseCaseObservableCanEmitNull(Params params) {
        // The six values go out in the order create receives them. All are Strings, so swapping
        // two at a call site compiles and reaches the repository unnoticed. A null Params throws
        // NullPointerException here.
        return this.repository.createAccount(params.email,params.password,params.firstName,params.lastName,params.randcode,params.token);
    }

    @Override Observable<LoginInEntity> buildUseCaseObservable (Params params) {
        return null;
    }

    /**
     * The fields are set only by the private constructor and never reassigned, so create is the
     * only way to fill them from outside.
     */
    public static class Params {
        private String email;
        private String password;
        private String firstName;
        private String lastName;
        private String randcode;
        private String token;


        private Params(String email, String password, String firstName,
                       String lastName, String randcode, String token) {
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
            this.randcode = randcode;
            this.token = token;
        }

        public static Params create(String email, String password, String firstName,
                                    String lastName, String randcode, String token) {
            return new Params(email, password, firstName, lastName, randcode, token);
        }
    }
}
