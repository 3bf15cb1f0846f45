/*
 * Declares the view contract for the shopping bag and checkout. It receives bag contents and
 * products, supplies a PayPal token, and receives PayPal address, order and payment results as
 * well as Ocean pay pre-pay and final results.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.OceanPayResult;
import com.garrivan.domain.entity.OceanPrePayEntity;
import com.garrivan.domain.entity.PayPalAddressEntity;
import com.garrivan.domain.entity.PayPalPlaceOrderEntity;
import com.garrivan.domain.entity.PayPalQuickPayResult;
import com.garrivan.domain.entity.PayPalResultEntity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.List;

public interface ShoppingCartView extends MvpView {
    void bagDetail(List<Object> items, BagEntity bagEntity);
    void shoppingCartProducts(List<ProductEntity> productEntities);

    String payPalToken();

    /**
     * The payer id arrives as a separate argument alongside the address entity.
     */
    void payPalAddress(PayPalAddressEntity payPalAddressEntity, String PayerID);

    void payPalResult(PayPalResultEntity payPalResultEntity);

    void oceanPaySuccess(OceanPayResult oceanPayResult);

    void oceanPayPreSuccess(OceanPrePayEntity oceanPrePayEntity);

    void payPalQuickPayResult(PayPalQuickPayResult payPalQuickPayResult);

    void payPalNormalPlaceOrder(PayPalPlaceOrderEntity payPalPlaceOrderEntity);

    void payPalQuickPlaceOrder(PayPalPlaceOrderEntity payPalPlaceOrderEntity);
}
