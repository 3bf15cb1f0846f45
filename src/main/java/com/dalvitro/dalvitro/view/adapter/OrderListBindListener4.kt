/*
 * On click, builds a list of variant selections from the row's products, passes it to the
 * adapter's buy-all callback, and then reports the click. Each entry holds the product's selected
 * variant id and a quantity of zero. The three size checks are mutually exclusive, so exactly one
 * of them runs or, with no products, none does.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.garrivan.domain.entity.OutfitsProductModle
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderListBindListener4 constructor(
    private val holder: OutFitsListAdapter.OrderListViewHolder,
    private val orderHistoryEntity: OutfitsProductModle.ResultBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Holds one entry per product the row shows (the first three), in list order; with zero
        // products, onBuyAll receives an empty list.
        val shoplist = ArrayList<ShopthisOutfitModule>()
        if (orderHistoryEntity.products.size == 1) {
            val shopthisOutfitModule = ShopthisOutfitModule()
            // Each product used must be a ProductEntity with a non-null variantSlelect. Otherwise
            // the cast or the access throws before the callback runs.
            shopthisOutfitModule.variantId = (orderHistoryEntity.products[0] as ProductEntity).variantSlelect.id
            shopthisOutfitModule.quantity = 0
            shoplist.add(shopthisOutfitModule)
        }
        if (orderHistoryEntity.products.size == 2) {
            val shopthisOutfitModule = ShopthisOutfitModule()
            shopthisOutfitModule.variantId = (orderHistoryEntity.products[0] as ProductEntity).variantSlelect.id
            shopthisOutfitModule.quantity = 0
            val shopthisOutfitModule1 = ShopthisOutfitModule()
            shopthisOutfitModule1.variantId = (orderHistoryEntity.products[1] as ProductEntity).variantSlelect.id
            shopthisOutfitModule1.quantity = 0
            shoplist.add(shopthisOutfitModule)
            shoplist.add(shopthisOutfitModule1)
        }
        // For example, five products yield three entries, holding the variant ids of products 0, 1
        // and 2 in that order. Products after the third are dropped.
        if (orderHistoryEntity.products.size >= 3) {
            val shopthisOutfitModule = ShopthisOutfitModule()
            val shopthisOutfitModule1 = ShopthisOutfitModule()
            val shopthisOutfitModule2 = ShopthisOutfitModule()

            shopthisOutfitModule.variantId = (orderHistoryEntity.products[0] as ProductEntity).variantSlelect.id
            shopthisOutfitModule.quantity = 0

            shopthisOutfitModule1.variantId = (orderHistoryEntity.products[1] as ProductEntity).variantSlelect.id
            shopthisOutfitModule1.quantity = 0

            shopthisOutfitModule2.variantId = (orderHistoryEntity.products[2] as ProductEntity).variantSlelect.id
            shopthisOutfitModule2.quantity = 0

            shoplist.add(shopthisOutfitModule)
            shoplist.add(shopthisOutfitModule1)
            shoplist.add(shopthisOutfitModule2)
        }
        // This throws, and the click goes untracked, if onButtonClickListener is unset.
        holder.adapter.onButtonClickListener!!.onBuyAll(
            shoplist
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
