/*
 * Drives the shopping bag and checkout payments by forwarding each call to an AppApi created at
 * construction and returning its Observable unchanged. Bag edits such as quantity changes,
 * selection, credits and moves to the wish list or overseas all reply with a BagEntity, while
 * PayPal and Ocean payment steps return their own result types. Only two methods add logic:
 * selectProduct turns its flag into an integer, and oceanPay falls back to the no-nonce payment
 * when an argument is null.
 */
package com.dalvitro.data.repository.datasource;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.OceanPayResult;
import com.garrivan.domain.entity.OceanPrePayEntity;
import com.garrivan.domain.entity.PayPalPlaceOrderEntity;
import com.garrivan.domain.entity.PayPalQuickPayResult;
import com.garrivan.domain.entity.PayPalResultEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ShoppingCartDataRepository implements ShoppingCartRepository {

    /**
     * Final and shared by every method; no other state is kept.
     */
    private final AppApi api;

    @Inject
    public ShoppingCartDataRepository(Context context) {
        this.api = ApiConnection.getInstance(context)
                .createApi(AppApi.class);
    }

    @Override
    public Observable<BaseResponse<BagEntity>> bagDetail() {
        return this.api.bagDetail();
    }

    @Override
    public Observable<BaseResponse<BagEntity>> changeBagProduct(String productId, String skuId, int quantity) {
        // The quantity is sent as given, with no range check on zero or negative values here.
        return this.api.changeBagProduct(productId, skuId, quantity);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> shoppingCartProducts() {
        return this.api.shoppingCartProducts();
    }

    @Override
    public Observable<BaseResponse<BagEntity>> useCredits(int credits) {
        return this.api.useCredits(credits);
    }

    @Override
    public Observable<BaseResponse<BagEntity>> editBag(String productId, String productValue) {
        return this.api.editBag(productId, productValue);
    }

    @Override
    public Observable<BaseResponse<BagEntity>> removeVariants(String productIds) {
        // productIds is one String passed as is, so any list format inside it is settled between
        // the caller and AppApi.
        return this.api.removeVariants(productIds);
    }

    @Override
    public Observable<BaseResponse<BagEntity>> moveToOverseas(String productIds) {
        return this.api.moveToOverseas(productIds);
    }

    @Override
    public Observable<BaseResponse<BagEntity>> moveToWishList(String productId, String forDelete) {
        return this.api.moveToWishList(productId, forDelete);
    }

    @Override
    public Observable<BaseResponse<BagEntity>> adjustInventory(String productId, int status) {
        return this.api.adjustInventory(productId, status);
    }

    @Override
    public Observable<BaseResponse<BagEntity>> selectProduct(String productIds, boolean isSelect) {
        // AppApi takes an int flag, so true becomes 1 and false becomes 0.
        int select = isSelect ? 1 : 0;
        return this.api.selectProduct(productIds, select);
    }

    @Override
    public Observable<BaseResponse<PayPalPlaceOrderEntity>> payPalNormalPay() {
        return this.api.payPalNormalPay();
    }

    @Override
    public Observable<BaseResponse<PayPalPlaceOrderEntity>> payPalQuickPay() {
        return this.api.payPalQuickPay();
    }

    @Override
    public Observable<BaseResponse<PayPalResultEntity>> payPalResult(String token) {
        return this.api.payPalResult(token);
    }

    @Override
    public Observable<BaseResponse<PayPalQuickPayResult>> payPalQuickPlaceOrder(String token, String payerId) {
        return this.api.payPalQuickPlaceOrder(token, payerId);
    }

    @Override
    public Observable<BaseResponse<OceanPayResult>> oceanPay(String nonce, String order_kind) {
        // If either nonce or order_kind is null, for example oceanPay(null, "x"), the call takes
        // the same path as oceanNonePay() and both arguments are dropped; only when both are
        // non-null does AppApi.oceanPay receive them.
        if(nonce==null || order_kind==null){
            return this.api.oceanNonePay();
        }
        return this.api.oceanPay(nonce, order_kind);
    }

    @Override
    public Observable<BaseResponse<OceanPayResult>> oceanNonePay() {
        // A separate entry point, although oceanPay with a null argument reaches the same AppApi
        // call.
        return this.api.oceanNonePay();
    }

    @Override
    public Observable<BaseResponse<OceanPrePayEntity>> oceanPrePay() {
        return this.api.oceanPrePay();
    }
}
