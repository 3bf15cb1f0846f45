/*
 * Shows one row per package of an order, with each row's values bound through a TrackOrderModule
 * set on its data binding. Each bind also builds a horizontal ShopOrderV3Adapter for the package's
 * products, plus a TrackOrderClickListener that receives this adapter and the package.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.databinding.ItemTrackorderBinding
import com.dalvitro.dalvitro.databinding.viewmodule.TrackOrderModule
import com.garrivan.domain.entity.TrackOrderEntity

/**
 * The packages of an order: each row shows the package's status, latest tracking message and time
 * and its products; tapping it opens the package's tracking details.
 */
class TrackOrderListAdapter(private val packages: List<TrackOrderEntity.ResultBean>) :
        RecyclerView.Adapter<TrackOrderListAdapter.ItemViewHolder>() {

    /**
     * Taken from the parent when a holder is created; null before the first row exists.
     */
    var context: Context? = null

    override fun getItemCount(): Int = packages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        return ItemViewHolder(ItemTrackorderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(packages[position])
    }

    inner class ItemViewHolder(val binding: ItemTrackorderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: TrackOrderEntity.ResultBean) {
            binding.orderModule = TrackOrderModule(bean)
            // A new nested adapter and layout manager are made on every bind, so a recycled row
            // never shows the products of its previous package.
            val products = ShopOrderV3Adapter()
            products.setProductEntities(bean.products)
            binding.rvTrack.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvTrack.adapter = products
            binding.root.setOnClickListener(TrackOrderClickListener(this@TrackOrderListAdapter, bean))
            // Applies the binding now instead of on the next frame, so the row is measured with
            // the new package's values.
            binding.executePendingBindings()
        }
    }
}
