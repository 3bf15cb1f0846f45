/*
 * Handles the product-detail reply for a cart item the user is editing. The fragment's loading
 * indicator is hidden on either outcome, and a successful body opens EditVariantOutFitsBottomSheet
 * with the returned detail. When the user confirms a variant and quantity in the sheet, the
 * variant is stored on the cart's ProductEntity and a one-item list of variant id and quantity is
 * posted as JSON to addProductsAll. The reply goes to ShoppingCartFragment$41$1, which reloads the
 * cart on success.
 */
package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.module.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShoppingCartFragment$41 implements Callback<BaseResponse<ProductDetailEntity>> {
    final ShoppingCartFragment fragment;
    
    final ProductEntity productEntity;
    
    ShoppingCartFragment$41(final ShoppingCartFragment fragment, final ProductEntity productEntity) {
        this.fragment = fragment;
        this.productEntity = productEntity;
    }
    
    @Override
    public void onFailure(Call<BaseResponse<ProductDetailEntity>> call, Throwable t) {
        this.fragment.hideLoading();
    }
    
    @Override
    public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
        this.fragment.hideLoading();
        if (response.isSuccessful() && response.body() != null && response.body().success) {
            final EditVariantOutFitsBottomSheet bottomSheet = EditVariantOutFitsBottomSheet.editProduct(response.body().result);
            // The sheet is only added while the fragment has an activity. commitAllowingStateLoss
            // lets the add go through even after state was saved, and the sheet is then not
            // restored.
            if (this.fragment.getActivity() != null && this.fragment.getActivity().getSupportFragmentManager() != null && this.fragment.getActivity().getSupportFragmentManager().beginTransaction() != null) {
                this.fragment.getActivity().getSupportFragmentManager().beginTransaction().add(bottomSheet, "edit").commitAllowingStateLoss();
                // The listener is set right after the commit, which runs later, so it is in place
                // before the sheet can report a choice.
                bottomSheet.setOnEditVariantListener((variantSlelect, quantity) -> {
                    ShopthisOutfitModule module = new ShopthisOutfitModule();
                    // Changes the cart's own ProductEntity before the request is sent, so the
                    // chosen variant stays on it even if the request fails.
                    this.productEntity.variantSlelect = variantSlelect;
                    // The body is a JSON array with one ShopthisOutfitModule; for example,
                    // quantity 2 of the chosen variant gives one entry with that variant's id and
                    // 2.
                    List list = new ArrayList<>();
                    module.variantId = variantSlelect.id;
                    module.quantity = quantity;
                    list.add(module);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            new JsonSerializerUtil().serialize(list));
                    // Sent through the non-Rx client built with the application context, so the
                    // request does not depend on the fragment's activity.
                    ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class)
                            .addProductsAll(body).enqueue(new ShoppingCartFragment$41$1(this));
                });
            }
        }
    }
}
