/*
 * Declares the shopping bag and checkout calls, each returning an RxJava Observable of a
 * BaseResponse. bagDetail and every call that changes the bag or applies credits wrap a BagEntity.
 * The payment calls wrap their own pre-pay, place-order and result entities.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.OceanPayResult;
import com.garrivan.domain.entity.OceanPrePayEntity;
import com.garrivan.domain.entity.PayPalPlaceOrderEntity;
import com.garrivan.domain.entity.PayPalQuickPayResult;
import com.garrivan.domain.entity.PayPalResultEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ShoppingCartRepository {
    /**
     * ShopCartRecommendedUseCase returns this stream unchanged.
     */
    Observable<BaseResponse<List<ProductEntity>>> shoppingCartProducts();

    Observable<BaseResponse<BagEntity>> bagDetail();

    Observable<BaseResponse<BagEntity>> adjustInventory(String variantId, int quantity);

    Observable<BaseResponse<BagEntity>> removeVariants(String oldVariantId);

    /**
     * The variant being replaced is named by a String, while the new one is an int.
     */
    Observable<BaseResponse<BagEntity>> changeBagProduct(String productId, String oldVariantId, int newVariantId);

    Observable<BaseResponse<BagEntity>> moveToOverseas(String oldVariantId);

    /**
     * Quantity is a String here, unlike the int taken by adjustInventory.
     */
    Observable<BaseResponse<BagEntity>> editBag(String bagId, String quantity);

    Observable<BaseResponse<BagEntity>> moveToWishList(String productId, String variantId);

    Observable<BaseResponse<BagEntity>> selectProduct(String variantId, boolean isSelect);

    Observable<BaseResponse<OceanPrePayEntity>> oceanPrePay();

    Observable<BaseResponse<OceanPayResult>> oceanNonePay();

    Observable<BaseResponse<OceanPayResult>> oceanPay(String events, String productQuantity);

    Observable<BaseResponse<BagEntity>> useCredits(int sum);

    Observable<BaseResponse<PayPalPlaceOrderEntity>> payPalQuickPay();

    Observable<BaseResponse<PayPalQuickPayResult>> payPalQuickPlaceOrder(String token, String payerId);

    Observable<BaseResponse<PayPalPlaceOrderEntity>> payPalNormalPay();

    Observable<BaseResponse<PayPalResultEntity>> payPalResult(String token);


}
