/*
 * Dagger members injector for ClogFragment that writes an AppApi from its Provider into the
 * fragment's appApi field.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClogFragment_MembersInjector implements MembersInjector<ClogFragment> {
    private final Provider<AppApi> appApiProvider;

    public ClogFragment_MembersInjector(Provider<AppApi> appApiProvider) {
        this.appApiProvider = appApiProvider;
    }

    public static MembersInjector<ClogFragment> create(Provider<AppApi> appApiProvider) {
        return new ClogFragment_MembersInjector(appApiProvider);
    }

    @Override
    public void injectMembers(ClogFragment instance) {
        // Asks the provider for an AppApi on each injection.
        injectAppApi(instance, appApiProvider.get());
    }

    /**
     * Writes the field directly, which works because appApi is package-private and this class is
     * in the same package.
     */
    public static void injectAppApi(ClogFragment instance, AppApi appApi) {
        instance.appApi = appApi;
    }
}
