package com.garrivan.domain.repository;

import com.garrivan.domain.entity.OrderConfirmEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

/**
 * Order queries that are not product lists.
 */
public interface OrderRepository {
    /**
     * The confirmed order that the payment with this transaction id created.
     */
    Observable<BaseResponse<OrderConfirmEntity>> orderConfirm(String transactionId);
}
