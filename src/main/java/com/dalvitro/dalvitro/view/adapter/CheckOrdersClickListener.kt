/*
 * Passes a tap to the adapter's buttonClickListener as checkOrders with the adapter's isNewUser
 * flag; a null listener ignores it.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.view.adapter.OrderConfirmAdapter.HeadViewHolder

internal class CheckOrdersClickListener(private val holder: HeadViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.adapter.buttonClickListener?.checkOrders(holder.adapter.isNewUser)
    }
}
