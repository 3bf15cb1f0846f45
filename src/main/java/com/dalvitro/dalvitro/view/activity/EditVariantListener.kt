/*
 * Handles a variant choice for one product of a pick. The variant is stored on that product, then
 * wrapped with the quantity into a one-element list. That list is serialized to JSON and posted to
 * addProductsAll with a non-Rx API instance. EditVariantCallback receives the reply along with the
 * activity, the product and its list position.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.entity.VariantEntity
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Variant chosen in the sheet opened from a pick's product: the variant and quantity are added to
 * the bag, and EditVariantCallback handles the reply.
 */
class EditVariantListener(private val activity: PickDetailActivity,
                          private val productEntity: ProductEntity,
                          private val position: Int) : EditVariantOutFitsBottomSheet.OnEditVariantListener {

    override fun onEdit(v: VariantEntity?, num: Int) {
        // A null variant ends the call with no request and leaves the product's selection
        // unchanged.
        if (v == null) return
        productEntity.variantSlelect = v
        val module = ShopthisOutfitModule()
        module.variantId = v.id
        module.quantity = num
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonSerializerUtil().serialize(listOf(module)))
        ApiConnection.getNoRxjavaInstance(activity).createApi(AppApi::class.java).addProductsAll(body)
                .enqueue(EditVariantCallback(activity, productEntity, position))
    }
}
