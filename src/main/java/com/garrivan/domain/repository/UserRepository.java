package com.garrivan.domain.repository;

import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

/**
 * Data about a customer's own account.
 */
public interface UserRepository {
    Observable<BaseResponse<FeedsEntity>> userFeed(String userId);
}
