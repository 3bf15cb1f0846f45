/*
 * Opens the order's payment page in a Custom Tab with a translucent black toolbar. The URL is
 * chosen by which PaymentWrapper list holds the order's payMethod. payMethod is turned into a
 * String by concatenation, so a null value becomes "null" before the lookup.
 */
package com.dalvitro.dalvitro.view.adapter

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.adapter.OrderConfirmAdapter.HeadViewHolder
import com.garrivan.domain.entity.PaymentWrapper

internal class PaymentLinkClickListener(private val holder: HeadViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        // The lists are checked in order and the first match wins; a method in none of the three
        // lists makes the tap do nothing.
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
        } else if (PaymentWrapper.boletoGenerarTicketList().contains("" + holder.adapter.orderConfirmEntity!!.payMethod)) {
            val customTabsIntent = CustomTabsIntent.Builder()
                    .setToolbarColor(holder.adapter.context!!.resources.getColor(R.color.trans_80_black))
                    .build()
            customTabsIntent.launchUrl(holder.adapter.context!!, Uri.parse(holder.adapter.orderConfirmEntity!!.boletoPayCodeURL))
        }
    }
}
