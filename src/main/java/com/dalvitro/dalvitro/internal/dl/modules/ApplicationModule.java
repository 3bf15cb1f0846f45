/*
 * Dagger module of application-lifetime bindings: the Application as Context, the job executor and
 * UI thread behind the domain executor interfaces, and the AppApi. The @Singleton scope makes each
 * of these be built once per component that installs the module.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import android.app.Application;
import android.content.Context;

import com.dalvitro.dalvitro.UIThread;
import com.dalvitro.data.executor.JobExecutor;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Bindings that live as long as the application: its context, the AppApi and the threads use
 * cases run on.
 */
@Module
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    /**
     * Hands out the Application itself, so holders of this Context never keep an activity alive.
     */
    @Provides
    @Singleton
    public Context provideApplicationContext() {
        return this.application;
    }

    /**
     * Callers asking for ThreadExecutor receive the JobExecutor passed in by Dagger.
     */
    @Provides
    @Singleton
    public ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    /**
     * Callers asking for PostExecutionThread receive the UIThread passed in by Dagger.
     */
    @Provides
    @Singleton
    public PostExecutionThread providePostExecutionThread(UIThread uiThread) {
        return uiThread;
    }

    @Provides
    @Singleton
    public AppApi provideAppApi() {
        // Built through ApiConnection.getInstance with the application; the scope keeps this one
        // result for the component's life.
        return ApiConnection.getInstance(this.application).createApi(AppApi.class);
    }
}
