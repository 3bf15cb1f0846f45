/*
 * Passes a tap to buttonClickListener.updateAddress with the address and domestic flag held in
 * shared Ref objects, so it sends their values at tap time; without a listener nothing happens.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.view.adapter.OrderConfirmAdapter.HeadViewHolder
import com.garrivan.domain.entity.ShippingAddressEntity
import kotlin.jvm.internal.Ref

internal class UpdateAddressClickListener(private val holder: HeadViewHolder, private val address: Ref.ObjectRef<*>, private val hasDomestic: Ref.BooleanRef) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.adapter.buttonClickListener?.updateAddress((address.element as ShippingAddressEntity), hasDomestic.element)
    }
}
