/*
 * Passes a tap to the adapter's resetPassword with its orderConfirmEntity as it stands at tap
 * time, null included.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.view.adapter.OrderConfirmAdapter.HeadViewHolder

internal class ResetPasswordClickListener(private val holder: HeadViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.adapter.resetPassword(holder.adapter.orderConfirmEntity)
    }
}
