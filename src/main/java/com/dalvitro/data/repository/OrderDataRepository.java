/*
 * Implements OrderRepository by building an AppApi once from the shared Rx ApiConnection and
 * handing back the API's Observable without transforming it.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.OrderConfirmEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.OrderRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Order repository that delegates straight to AppApi.
 */
public class OrderDataRepository implements OrderRepository {

    private final AppApi appApi;

    @Inject
    public OrderDataRepository(Context context) {
        // All repositories get the same ApiConnection instance, so their requests carry the same
        // headers, token handling and cookies.
        this.appApi = ApiConnection.getInstance(context)
                .createApi(AppApi.class);
    }

    @Override
    public Observable<BaseResponse<OrderConfirmEntity>> orderConfirm(String transactionId) {
        // transactionId is passed through without checks, and the call runs only on subscription.
        return this.appApi.orderConfirm(transactionId);
    }
}
