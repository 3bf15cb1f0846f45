/*
 * Dagger module that answers requests for LoginInRepository with the LoginInDataRepository Dagger
 * passes in.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.LoginInDataRepository;
import com.garrivan.domain.repository.LoginInRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the login and sign-up repository.
 */
@Module
public class LoginModule {

    public LoginModule() {
    }

    /**
     * Unscoped, so each injection gets whatever instance Dagger supplies.
     */
    @Provides
    public LoginInRepository provideLoginInRepository(LoginInDataRepository loginInDataRepository) {
        return loginInDataRepository;
    }
}
