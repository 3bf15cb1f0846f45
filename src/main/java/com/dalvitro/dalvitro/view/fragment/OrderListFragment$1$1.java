package com.dalvitro.dalvitro.view.fragment;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.module.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of confirming receipt of the order at position in the list. On success the fragment
 * reloads its page; otherwise the server's message, or the network error, is shown.
 */
class OrderListFragment$1$1 implements Callback<BaseResponse> {
    final OrderListFragment$1 clickListener;

    final int position;

    OrderListFragment$1$1(OrderListFragment$1 clickListener, int position) {
        this.clickListener = clickListener;
        this.position = position;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        OrderListFragment fragment = this.clickListener.fragment;
        if (!fragment.isAdded()) return;
        if (response.isSuccessful() && response.body() != null && response.body().success) {
            fragment.orderReceived(this.position);
        } else if (response.body() != null) {
            fragment.showError(String.valueOf(response.body().result));
        } else {
            fragment.showError(fragment.getString(R.string.net_unavailable));
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        OrderListFragment fragment = this.clickListener.fragment;
        if (fragment.isAdded()) {
            fragment.showError(fragment.getString(R.string.net_unavailable));
        }
    }
}
