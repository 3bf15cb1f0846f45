/*
 * Header click handler that opens the product's combinatorial promotion deep link through
 * NavigatorUtils, using the adapter's context.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.utils.NavigatorUtils

internal class HeadPromotionClickListener(val holder: ProductActivity.ProductAdapter.HeadViewHolder) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        // The promotion and its deepLink are both checked first, so a product without a promotion
        // link ignores the click; productViewModule and context must already be set.
        if (holder.adapter.productViewModule!!.productEntity.combinatorialPromotion != null && holder.adapter.productViewModule!!.productEntity.combinatorialPromotion.deepLink != null) {
            NavigatorUtils.navigate(holder.adapter.productViewModule!!.productEntity.combinatorialPromotion.deepLink, holder.adapter.context!!)
        }
    }

}
