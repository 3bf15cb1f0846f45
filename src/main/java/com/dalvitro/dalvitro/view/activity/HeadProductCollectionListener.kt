/*
 * Connects the head's product collection buttons to the adapter's onButtonClickListener. A buy
 * first fetches the product detail and forwards only on a successful reply. A login opens the
 * login screen directly. A like forwards a wishlist flag taken from the adapter's own product
 * list.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.utils.PackNameIntent
import com.dalvitro.dalvitro.view.adapter.ProductCollectionShowAdapter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.module.BaseResponse
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Forwards buttons from the head's product collection to the adapter's onButtonClickListener.
 * productEntityRef is kept but not read; onLike sends the id passed in.
 */
class HeadProductCollectionListener(private val holder: VoteShowActivity.ProductAdapter.HeadViewHolder, private val productEntityRef: Ref.ObjectRef<ProductEntity>) : ProductCollectionShowAdapter.OnButtonClickListener {

    /**
     * Runs asynchronously: the forward happens later in the Retrofit callback, not when onBuy
     * returns.
     */
    override fun onBuy(productEntity: ProductEntity, position: Int) {

        // The second argument is passed as null, and the fetched detail is not read; the request
        // only decides whether the buy is forwarded.
        ApiConnection.getNoRxjavaInstance(holder.adapter.context).createApi(AppApi::class.java).productDetail2(productEntity.id, null).enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
            override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                // Three checks must all pass: an HTTP success code, a non-null body, and the
                // body's success flag. Otherwise nothing is forwarded.
                if (response!!.isSuccessful && response.body() != null && response.body()!!.success) {
                    if (holder.adapter.onButtonClickListener != null) {
                        holder.adapter.onButtonClickListener!!.onBuy(productEntity, position)
                    }
                }
            }

            // A network failure is dropped silently, so the buy tap has no visible effect.
            override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {

            }
        })
    }

    override fun onLogin() {
        PackNameIntent.startActivityLogin(holder.adapter.context!!)
    }

    /**
     * For example, if products[position] is already wishlisted, false is sent on. The position
     * must be a valid index into products.
     */
    override fun onLike(position: Int, id: String, like: Boolean) {
        // The outgoing flag is the inverse of products[position]'s wishlist state. The id sent
        // is the one passed in.
        val productListViewModule = ProductListViewModule(holder.adapter.products!![position])
        if (holder.adapter.onButtonClickListener != null) {
            holder.adapter.onButtonClickListener!!.onLike(position, id, !productListViewModule.isWishlist)
        }
    }
}
