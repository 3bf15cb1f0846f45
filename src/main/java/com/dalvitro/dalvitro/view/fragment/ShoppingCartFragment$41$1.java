/*
 * Receives the reply to the add-products request sent from ShoppingCartFragment$41's variant
 * editor. Only when the HTTP call succeeds, the body is present and its success flag is set does
 * it re-initialize the cart fragment's presenter; failures are ignored.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.util.Log;

import com.garrivan.domain.module.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShoppingCartFragment$41$1 implements Callback<BaseResponse> {
    final ShoppingCartFragment$41 productCallback;

    ShoppingCartFragment$41$1(ShoppingCartFragment$41 productCallback) {
        this.productCallback = productCallback;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Logs the call's description at error level on every response.
        Log.e("tag", call.toString());
        if (response.isSuccessful() && response.body() != null && response.body().success) {
            // reload the cart after the outfit products were added
            productCallback.fragment.presenter.initialize();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
    }
}
