/*
 * Declares the app-wide singleton graph: two injection points and four provisions (context, thread
 * executor, post-execution thread, AppApi). Dependent components, such as the credits and coupons
 * one, read those provisions.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import android.content.Context;

import com.dalvitro.dalvitro.internal.dl.modules.ApplicationModule;
import com.dalvitro.dalvitro.utils.MessageUtils;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.executor.PostExecutionThread;
import com.garrivan.domain.executor.ThreadExecutor;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The application-wide graph. Per-screen components depend on it and read the provisions below.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    void inject(BaseActivity baseActivity);

    void inject(MessageUtils messageUtils);

    Context context();

    ThreadExecutor threadExecutor();

    PostExecutionThread postExecutionThread();

    AppApi api();
}
