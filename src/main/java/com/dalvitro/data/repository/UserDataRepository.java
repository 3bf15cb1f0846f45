/*
 * Implements UserRepository with an AppApi created once in the constructor from the shared Rx
 * ApiConnection; userFeed returns the API's Observable as it is.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.UserRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Account repository that delegates straight to AppApi.
 */
public class UserDataRepository implements UserRepository {

    private final AppApi appApi;

    @Inject
    public UserDataRepository(Context context) {
        // The Context only reaches ApiConnection, which keeps the application context when one
        // exists.
        this.appApi = ApiConnection.getInstance(context)
                .createApi(AppApi.class);
    }

    @Override
    public Observable<BaseResponse<FeedsEntity>> userFeed(String userId) {
        // userId goes to the API unchecked, and nothing is sent until the Observable is
        // subscribed.
        return this.appApi.userFeed(userId);
    }
}
