/*
 * Injects the activity's appApi field from a Provider. injectMembers takes one AppApi from the
 * provider on each call and assigns it through the static injectAppApi, and create wraps the
 * provider in a new injector.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowCaseActivity_MembersInjector implements MembersInjector<ShowCaseActivity> {
    private final Provider<AppApi> appApiProvider;

    public ShowCaseActivity_MembersInjector(Provider<AppApi> appApiProvider) {
        this.appApiProvider = appApiProvider;
    }

    public static MembersInjector<ShowCaseActivity> create(Provider<AppApi> appApiProvider) {
        return new ShowCaseActivity_MembersInjector(appApiProvider);
    }

    @Override
    public void injectMembers(ShowCaseActivity instance) {
        injectAppApi(instance, appApiProvider.get());
    }

    /**
     * Writes the package-private field directly, so it must run before onCreate uses appApi.
     */
    public static void injectAppApi(ShowCaseActivity instance, AppApi appApi) {
        instance.appApi = appApi;
    }
}
