/*
 * Opens the order's payment page in a Custom Tab the same way as PaymentLinkClickListener, but
 * checks only the mercadopagoPayURL and boletoPayCodeURL method lists. A payMethod found only in
 * boletoGenerarTicketList opens nothing here.
 */
package com.dalvitro.dalvitro.view.adapter

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.adapter.OrderConfirmAdapter.HeadViewHolder
import com.garrivan.domain.entity.PaymentWrapper

internal class PaymentLinkNoTicketClickListener(private val holder: HeadViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        // payMethod is compared as a String; the mercadopago list is tried first, so a method in
        // both lists opens mercadopagoPayURL.
        if (PaymentWrapper.mercadopagoPayURLPayMethodList().contains("" + holder.adapter.orderConfirmEntity!!.payMethod)) {
            val customTabsIntent = CustomTabsIntent.Builder()
                    .setToolbarColor(holder.adapter.context!!.resources.getColor(R.color.trans_80_black))
                    .build()
            customTabsIntent.launchUrl(holder.adapter.context!!, Uri.parse(holder.adapter.orderConfirmEntity!!.mercadopagoPayURL))
        } else if (PaymentWrapper.boletoPayCodeURLPayURLPayMethodList().contains("" + holder.adapter.orderConfirmEntity!!.payMethod)) {
            val customTabsIntent = CustomTabsIntent.Builder()
                    .setToolbarColor(holder.adapter.context!!.resources.getColor(R.color.trans_80_black))
                    .build()
            customTabsIntent.launchUrl(holder.adapter.context!!, Uri.parse(holder.adapter.orderConfirmEntity!!.boletoPayCodeURL))
        }
    }
}
