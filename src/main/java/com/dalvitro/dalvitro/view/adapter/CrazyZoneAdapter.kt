/*
 * Binds zone products to grid cells, each with a like button. Each ZoneProductEntity is unwrapped
 * to its ProductEntity and wrapped in a new ProductListViewModule. The adapter keeps the Context
 * of the last parent it inflated into, and enterProductDetail returns without acting until that
 * Context exists. Row and heart clicks are handed to CrazyZoneProductClickListener and
 * CrazyZoneLikeClickListener, which get the holder. Through the holder's adapter property they can
 * reach checkLogin, enterProductDetail and onButtonClickListener.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.databinding.ItemProductAllViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ZoneProductEntity

/**
 * Product grid of a crazy-price zone: each cell shows the product with its wishlist heart; tapping it opens the product, the
 * heart (for a logged-in user) goes to the OnButtonClickListener.
 */
class CrazyZoneAdapter : RecyclerView.Adapter<CrazyZoneAdapter.ItemProductViewHolder>() {

    interface OnButtonClickListener {
        fun onLike(position: Int, id: String, like: Boolean)
        fun onLogin()
    }

    var context: Context? = null
    var onButtonClickListener: OnButtonClickListener? = null
    private var products: ArrayList<ZoneProductEntity> = ArrayList()

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of failing. This setter
     * does not notify, so the rows change only after the caller calls a notify method.
     */
    fun setProducts(products: ArrayList<ZoneProductEntity>?) {
        this.products = products ?: ArrayList()
    }

    fun getProducts(): ArrayList<ZoneProductEntity> = products

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemProductViewHolder {
        // Stored for enterProductDetail, which returns early while this is still null.
        context = parent.context
        return ItemProductViewHolder(ItemProductAllViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ItemProductViewHolder, position: Int) {
        holder.bind(products[position].product, position)
    }

    /**
     * True for a logged-in user; otherwise the listener is asked to show the login screen.
     */
    fun checkLogin(): Boolean {
        if (BaseApplication.mSession.hasLogin()) return true
        onButtonClickListener?.onLogin()
        return false
    }

    /**
     * Opens the product's deep link when it has one, else its product page.
     */
    fun enterProductDetail(product: ProductEntity, viewModule: ProductListViewModule) {
        val context = this.context ?: return
        if (product.deepLink != null) {
            NavigatorUtils.navigate(product.deepLink, context)
        } else {
            context.startActivity(ProductActivity.navigator(context, product.id, viewModule.productMainImages, "crazy_zone"))
        }
    }

    inner class ItemProductViewHolder(val binding: ItemProductAllViewBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter: CrazyZoneAdapter
            get() = this@CrazyZoneAdapter

        fun bind(product: ProductEntity, position: Int) {
            // A fresh view module is built on every bind. The heart state is copied from it
            // straight onto ibLike. executePendingBindings applies the data binding at once, so a
            // recycled cell does not briefly show the previous product.
            val viewModule = ProductListViewModule(product)
            binding.product = viewModule
            binding.ibLike.isLike = viewModule.isWishlist
            binding.root.setOnClickListener(CrazyZoneProductClickListener(this, product, viewModule))
            binding.ibLike.setOnClickListener(CrazyZoneLikeClickListener(this, viewModule, position, product))
            binding.executePendingBindings()
        }
    }
}
