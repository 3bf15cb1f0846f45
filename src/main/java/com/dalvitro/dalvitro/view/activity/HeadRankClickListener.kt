/*
 * Header click handler that logs a rank click event and then opens RankingActivty for the first
 * category of the product. It reads only the first entry of productDetail's products. It passes
 * that entry's first category id, its rank category name as the title and the adapter's productId
 * as extras.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils

internal class HeadRankClickListener(val holder: ProductActivity.ProductAdapter.HeadViewHolder) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        // The products list and the first product's category id list must both be non-empty;
        // otherwise the click does nothing.
        if (holder.adapter.productDetail!!.products != null && holder.adapter.productDetail!!.products.size > 0 && holder.adapter.productDetail!!.products[0].productCategoryIds != null && holder.adapter.productDetail!!.products[0].productCategoryIds.size > 0) {
            // The event label is the rank category name prefixed by rank@, so a category named
            // Dresses gives rank@Dresses.
            AmazonEventNameUtils.SensorsHomePitPositionClick("", "rank", "rank@" + holder.adapter.productDetail!!.products[0].productCategoyProductRank.productCategoyName, "product")
            holder.adapter.context!!.startActivity(Intent(holder.adapter.context, RankingActivty::class.java).putExtra("productCategoryId", holder.adapter.productDetail!!.products[0].productCategoryIds[0]).putExtra("title", holder.adapter.productDetail!!.products[0].productCategoyProductRank.productCategoyName).putExtra("pdetai_product_id", holder.adapter.productId))
        }
    }

}
