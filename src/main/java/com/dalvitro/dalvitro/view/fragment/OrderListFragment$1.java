/*
 * Handles the order list's row buttons for the fragment it holds. Opening an order's detail page
 * and opening the settle-account screen both start an activity for a result with request code 200.
 * Confirming receipt shows a yes/no dialog; yes calls the fragment's api and hands the reply to
 * OrderListFragment$1$1 together with the row position.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity;
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity;
import com.dalvitro.dalvitro.view.adapter.OrderListAdapter;
import com.garrivan.domain.entity.OrderHistoryEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.jetbrains.annotations.NotNull;

class OrderListFragment$1 implements OrderListAdapter.OnButtonClickListener {
    final OrderListFragment fragment;
    
    OrderListFragment$1(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }
    
    @Override
    public void enterDetailPage(@NotNull OrderHistoryEntity order) {
        Intent intent = OrderDetailActivity.Companion.navigator(this.fragment.getActivity(), order);
        // The same request code 200 is used in onDetail, so the fragment sees results from both
        // screens under one code.
        this.fragment.startActivityForResult(intent, 200);
    }
    
    @Override
    public void onDetail(@NotNull String orderId, @NotNull String transactionId) {
        Intent intent = new Intent(this.fragment.getActivity(), SettleAccountActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("transactionId", transactionId);
        this.fragment.startActivityForResult(intent, 200);
    }
    
    @Override
    public void onConfirm(final String orderId, final int position) {
        new AlertDialog.Builder(this.fragment.getContext())
                .setTitle(this.fragment.getString(R.string.order_confirm))
                .setMessage(this.fragment.getString(R.string.order_received))
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // The request is only sent after the user picks yes, while the no button just
                    // closes the dialog. The row position is handed to the callback object.
                    this.fragment.api.orderReceipt(orderId).enqueue(new OrderListFragment$1$1(this, position));
                    // Reports the dialog button click to the Sensors Data auto-tracking helper
                    // after the request has been queued.
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
