/*
 * Renders the notification list. getItemViewType maps each item's class to a view type,
 * onCreateViewHolder inflates the matching view binding, and each holder's bind fills in the
 * title, message, time and, for image rows, a Glide image. The context captured when holders are
 * created is what handlerDeepLinc needs to navigate. Each holder builds its click listener from
 * itself and its item, and exposes the outer adapter through its adapter property. Assigning a new
 * data list redraws everything, but editing the list in place sends no notification.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.databinding.AlertItemCollectionBinding
import com.dalvitro.dalvitro.databinding.AlertItemCouponBinding
import com.dalvitro.dalvitro.databinding.AlertItemCreditBinding
import com.dalvitro.dalvitro.databinding.AlertItemOnlyTextBinding
import com.dalvitro.dalvitro.databinding.AlertItemProductBinding
import com.dalvitro.dalvitro.databinding.AlertItemProductListBinding
import com.dalvitro.dalvitro.databinding.AlertItemSmallImageBinding
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.garrivan.domain.entity.AlertBannerEntity
import com.garrivan.domain.entity.AlertCouponEntity
import com.garrivan.domain.entity.AlertCreditEntity
import com.garrivan.domain.entity.AlertOnlyTextEntity
import com.garrivan.domain.entity.AlertProductListEntity
import com.garrivan.domain.entity.AlertSmallImageAndTextEntity
import com.garrivan.domain.entity.DeepLinkEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The notification list. Each item is one of the Alert*Entity kinds and gets its own row layout
 * (banner, coupon, credits, text only, product list, small image); a small-image item that links
 * to a product is shown as a product row. Tapping a row opens the notification's deep link.
 */
class AlertMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until the first row is created, then reset from the parent on every onCreateViewHolder.
     */
    var context: Context? = null

    /**
     * The notifications, each an Alert*Entity.
     */
    var data: MutableList<Any> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun handlerDeepLinc(deepLink: DeepLinkEntity?) {
        // Before any row exists there is no context, so the deep link is dropped without
        // navigating.
        val context = this.context ?: return
        NavigatorUtils.navigate(deepLink, context)
    }

    override fun getItemCount(): Int = data.size

    /**
     * The checks run in order, and an object matching none of the listed kinds becomes a text-only
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is AlertBannerEntity -> TYPE_COLLECTION
            is AlertCouponEntity -> TYPE_COUPON
            is AlertCreditEntity -> TYPE_CREDIT
            is AlertProductListEntity -> TYPE_PRODUCT_LIST
            is AlertSmallImageAndTextEntity -> if (isProductLink(data[position] as AlertSmallImageAndTextEntity)) TYPE_PRODUCT else TYPE_SMALL_IMAGE
            else -> TYPE_ONLY_TEXT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_COLLECTION -> AlertCollectionViewHolder(AlertItemCollectionBinding.inflate(inflater, parent, false))
            TYPE_COUPON -> AlertCouponViewHolder(AlertItemCouponBinding.inflate(inflater, parent, false))
            TYPE_CREDIT -> AlertCreditViewHolder(AlertItemCreditBinding.inflate(inflater, parent, false))
            TYPE_PRODUCT_LIST -> AlertProductListViewHolder(AlertItemProductListBinding.inflate(inflater, parent, false))
            TYPE_PRODUCT -> AlertProductViewHolder(AlertItemProductBinding.inflate(inflater, parent, false))
            TYPE_SMALL_IMAGE -> AlertSmallImageViewHolder(AlertItemSmallImageBinding.inflate(inflater, parent, false))
            else -> AlertOnlyTextViewHolder(AlertItemOnlyTextBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Each holder class is created only for its own view type, so each branch's cast matches the
     * type getItemViewType chose. A small-image item reaches either the product holder or the
     * small-image holder. An item outside the listed kinds reaches the text-only branch, where its
     * cast to AlertOnlyTextEntity fails.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        when (holder) {
            is AlertCollectionViewHolder -> holder.bind(item as AlertBannerEntity)
            is AlertCouponViewHolder -> holder.bind(item as AlertCouponEntity)
            is AlertCreditViewHolder -> holder.bind(item as AlertCreditEntity)
            is AlertProductListViewHolder -> holder.bind(item as AlertProductListEntity)
            is AlertProductViewHolder -> holder.bind(item as AlertSmallImageAndTextEntity)
            is AlertSmallImageViewHolder -> holder.bind(item as AlertSmallImageAndTextEntity)
            is AlertOnlyTextViewHolder -> holder.bind(item as AlertOnlyTextEntity)
        }
    }

    /**
     * Deep link type 2 opens a product page.
     */
    private fun isProductLink(item: AlertSmallImageAndTextEntity): Boolean = item.model?.deepLink?.type == 2

    /**
     * A zero or negative time shows nothing. Any other value is formatted as year-month-day
     * hour:minute in the device's default time zone, with Locale.US so the digits are always
     * Western ones.
     */
    private fun time(millis: Long): String =
            if (millis <= 0) "" else SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(millis))

    inner class AlertCollectionViewHolder(val binding: AlertItemCollectionBinding) : RecyclerView.ViewHolder(binding.root) {
        // Gives holders of this view holder, such as the click listener built in bind, access to
        // the outer adapter.
        val adapter: AlertMessageAdapter
            get() = this@AlertMessageAdapter

        fun bind(item: AlertBannerEntity) {
            binding.tvTitle.text = item.model.title
            binding.tvTime.text = time(item.model.time)
            // Glide loads the banner in the background and puts it into the row once it arrives,
            // tied to the row's context.
            Glide.with(binding.root.context).load(item.model.image).into(binding.ivBanner)
            // A new listener is built on every bind, so a recycled row always carries the item it
            // now shows, not the one from its earlier position.
            binding.root.setOnClickListener(AlertCollectionClickListener(this, item))
        }
    }

    inner class AlertCouponViewHolder(val binding: AlertItemCouponBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter: AlertMessageAdapter
            get() = this@AlertMessageAdapter

        fun bind(item: AlertCouponEntity) {
            binding.tvTitle.text = item.model.title
            binding.tvMessage.text = item.model.message
            binding.tvTime.text = time(item.model.time)
            // Coupon, credit and text-only rows have no image, only title, message and time.
            binding.root.setOnClickListener(AlertCouponClickListener(this, item))
        }
    }

    inner class AlertCreditViewHolder(val binding: AlertItemCreditBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter: AlertMessageAdapter
            get() = this@AlertMessageAdapter

        fun bind(item: AlertCreditEntity) {
            binding.tvTitle.text = item.model.title
            binding.tvMessage.text = item.model.message
            binding.tvTime.text = time(item.model.time)
            binding.root.setOnClickListener(AlertCreditClickListener(this, item))
        }
    }

    inner class AlertOnlyTextViewHolder(val binding: AlertItemOnlyTextBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter: AlertMessageAdapter
            get() = this@AlertMessageAdapter

        fun bind(item: AlertOnlyTextEntity) {
            binding.tvTitle.text = item.model.title
            binding.tvMessage.text = item.model.message
            binding.tvTime.text = time(item.model.time)
            binding.root.setOnClickListener(AlertOnlyTextClickListener(this, item))
        }
    }

    inner class AlertProductListViewHolder(val binding: AlertItemProductListBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter: AlertMessageAdapter
            get() = this@AlertMessageAdapter

        fun bind(item: AlertProductListEntity) {
            binding.tvTitle.text = item.model.title
            binding.tvMessage.text = item.model.message
            binding.tvTime.text = time(item.model.time)
            binding.root.setOnClickListener(AlertProductListClickListener(this, item))
        }
    }

    inner class AlertProductViewHolder(val binding: AlertItemProductBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter: AlertMessageAdapter
            get() = this@AlertMessageAdapter

        fun bind(item: AlertSmallImageAndTextEntity) {
            binding.tvTitle.text = item.model.title
            binding.tvMessage.text = item.model.message
            binding.tvTime.text = time(item.model.time)
            // A row linking to a product shows the item's image as the product picture.
            Glide.with(binding.root.context).load(item.model.image).into(binding.ivProduct)
            binding.root.setOnClickListener(AlertProductClickListener(this, item))
        }
    }

    inner class AlertSmallImageViewHolder(val binding: AlertItemSmallImageBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter: AlertMessageAdapter
            get() = this@AlertMessageAdapter

        fun bind(item: AlertSmallImageAndTextEntity) {
            binding.tvTitle.text = item.model.title
            binding.tvMessage.text = item.model.message
            binding.tvTime.text = time(item.model.time)
            // The image is loaded the same way as in the product row; only the layout differs.
            Glide.with(binding.root.context).load(item.model.image).into(binding.ivImage)
            binding.root.setOnClickListener(AlertSmallImageClickListener(this, item))
        }
    }

    /**
     * View type ids; only their distinctness matters, since getItemViewType and onCreateViewHolder
     * just compare them.
     */
    companion object {
        private const val TYPE_COLLECTION = 0
        private const val TYPE_COUPON = 1
        private const val TYPE_CREDIT = 2
        private const val TYPE_ONLY_TEXT = 3
        private const val TYPE_PRODUCT_LIST = 4
        private const val TYPE_PRODUCT = 5
        private const val TYPE_SMALL_IMAGE = 6
    }
}
