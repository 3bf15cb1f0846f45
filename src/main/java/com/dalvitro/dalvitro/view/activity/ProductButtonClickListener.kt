/*
 * Handles the three button callbacks of ProductFlashAdapter's cells for CollectionFlashActivity.
 * Like goes to the activity's collectionPresenter with the cell position, login opens the login
 * screen, and buy runs the static buy flow. buy chains two Retrofit calls: it fetches the product
 * detail and shows EditVariantOutFitsBottomSheet for it. Only when the sheet reports a variant
 * does addToBag post that variant and quantity to the bag. buy sits in the companion and takes any
 * BaseActivity, not only this listener's activity.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.utils.PackNameIntent
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.adapter.ProductFlashAdapter
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.module.BaseResponse
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Buttons of the flash-sale product cells: buy opens the variant sheet and adds the chosen variant
 * to the bag, like toggles the wish list through the presenter, login opens the login screen.
 */
class ProductButtonClickListener(private val activity: CollectionFlashActivity) : ProductFlashAdapter.OnButtonClickListener {

    override fun onBuy(product: ProductEntity) {
        buy(activity, product)
    }

    override fun onLogin() {
        PackNameIntent.startActivityLogin(activity)
    }

    override fun onLike(position: Int, id: String, like: Boolean) {
        activity.collectionPresenter.productLike(position, id, like)
    }

    companion object {
        /**
         * Loads the product's detail, opens the variant sheet and adds the chosen variant and
         * quantity to the bag, with a "success" toast. Failures only hide the indicator.
         */
        fun buy(activity: BaseActivity, product: ProductEntity) {
            // The indicator is hidden in both callbacks, whether the call succeeded or not.
            activity.showIndicator()
            ApiConnection.getNoRxjavaInstance(activity).createApi(AppApi::class.java).productDetail2(product.id, null)
                    .enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
                        override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                            activity.hideIndicator()
                            // Needs an HTTP success, a body and the server's success flag; any
                            // other reply only hides the indicator and shows no message.
                            if (response != null && response.isSuccessful && response.body() != null && response.body()!!.success) {
                                val sheet = EditVariantOutFitsBottomSheet.editProduct(response.body()!!.result)
                                // commitAllowingStateLoss lets the sheet be added even if the
                                // reply arrives after the activity saved its state, where commit
                                // would throw.
                                activity.supportFragmentManager.beginTransaction().add(sheet, "edit").commitAllowingStateLoss()
                                sheet.onEditVariantListener = object : EditVariantOutFitsBottomSheet.OnEditVariantListener {
                                    override fun onEdit(v: VariantEntity?, num: Int) {
                                        // Nothing is sent when the sheet reports a null variant.
                                        if (v != null) addToBag(activity, product, v, num)
                                    }
                                }
                            }
                        }

                        override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                            activity.hideIndicator()
                        }
                    })
        }

        private fun addToBag(activity: BaseActivity, product: ProductEntity, variant: VariantEntity, num: Int) {
            // The choice is also stored on the ProductEntity the caller passed in.
            product.variantSlelect = variant
            val module = ShopthisOutfitModule()
            module.variantId = variant.id
            module.quantity = num
            // The body is a JSON array with one item holding the variant id and the quantity from
            // the sheet.
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    JsonSerializerUtil().serialize(listOf(module)))
            ApiConnection.getNoRxjavaInstance(activity).createApi(AppApi::class.java).addProductsAll(body)
                    .enqueue(object : Callback<BaseResponse<*>> {
                        override fun onResponse(call: Call<BaseResponse<*>>?, response: Response<BaseResponse<*>>?) {
                            // Only a full success shows the toast; refusals and failures stay
                            // silent.
                            if (response != null && response.isSuccessful && response.body() != null && response.body()!!.success) {
                                UIUitls.showToast("success")
                            }
                        }

                        override fun onFailure(call: Call<BaseResponse<*>>?, t: Throwable?) {
                        }
                    })
        }
    }
}
