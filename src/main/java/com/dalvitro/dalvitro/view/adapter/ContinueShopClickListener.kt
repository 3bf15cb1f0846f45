/*
 * Passes a tap to the adapter's buttonClickListener as continueShop; because of the ?. call,
 * nothing happens while no listener is set.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.view.adapter.OrderConfirmAdapter.HeadViewHolder

internal class ContinueShopClickListener(private val holder: HeadViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.adapter.buttonClickListener?.continueShop()
    }
}
