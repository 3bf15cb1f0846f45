package com.dalvitro.dalvitro.internal.dl.modules;

import android.content.Context;

import com.dalvitro.data.repository.UserDataRepository;
import com.garrivan.domain.repository.UserRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the account repository of the "Me" page, built on the context the module was given.
 */
@Module
public class MeFragmentModule {
    private final Context context;

    public MeFragmentModule(Context context) {
        this.context = context;
    }

    @Provides
    public UserRepository provideUserRepository() {
        return new UserDataRepository(this.context);
    }
}
