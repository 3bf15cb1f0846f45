package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.UseCouponEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Coupon repository for the coupons page; delegates straight to AppApi.
 */
public class CouponDataRepository {

    private final AppApi appApi;

    @Inject
    public CouponDataRepository(Context context) {
        this.appApi = ApiConnection.getInstance(context)
                .createApi(AppApi.class);
    }

    /**
     * The coupons the customer can choose from.
     */
    public Observable<BaseResponse<ArrayList<UseCouponEntity>>> allUseCoupon() {
        return this.appApi.allCoupon();
    }
}
