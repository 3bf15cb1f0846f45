/*
 * Shows pre-order products as data-bound cells. Each image's size comes from the product's
 * ProductListViewModule, and the discount texts and badge are tinted with colours from the shop
 * view configuration. The host passes the products and the ShopViewBean together through
 * setProductEntities, which does not notify. Every bind reads the ShopViewBean, so it must be set
 * before any row appears. A tap opens ProductActivity with the "pre_order" source.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.databinding.ItemPreV2ProductBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.Shopv2Module;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ShopPreOrderV2Adapter extends RecyclerView.Adapter<ShopPreOrderV2Adapter.ViewHolder> {

    private Context context;
    private List<ProductEntity> productEntities;
    /**
     * Source of the discount colours, read again on every bind.
     */
    Shopv2Module.ResultBean.ShopViewBean shopViewBean;

    public void setProductEntities(List<ProductEntity> productEntities, Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
        this.productEntities = productEntities;
        this.shopViewBean = shopViewBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemPreV2ProductBinding binding;
        binding = ItemPreV2ProductBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return productEntities == null ? 0 : productEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemPreV2ProductBinding binding;

        public ViewHolder(ItemPreV2ProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final int position) {
            if (productEntities == null) {
                return;
            }
            final ProductEntity entity = productEntities.get(position);
            if(entity == null){
                return;
            }
            ProductListViewModule listViewModule = new ProductListViewModule(entity);
            binding.setViewModule(listViewModule);
            // Width and height come from the view module rather than being computed in this
            // adapter.
            ViewGroup.LayoutParams lp = binding.imageView.getLayoutParams();
            lp.width = listViewModule.getItemWidth();
            lp.height = listViewModule.getItemHeight();
            binding.imageView.setLayoutParams(lp);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = ProductActivity.Companion.navigator(context, entity.id, listViewModule.getProductMainImages(),  "pre_order");
                    context.startActivity(i);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Flushes the data binding first; the tints that follow are set directly on the views,
            // outside the binding.
            binding.executePendingBindings();
            // Discount colours come from the shop view configuration
            binding.tvDiscount.setTextColor(Color.parseColor(shopViewBean.getColors().getDiscountColor()));
            // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything it cannot parse, which ends the bind.
            binding.tvPercentage.setTextColor(Color.parseColor(shopViewBean.getColors().getDiscountColor()));
            binding.tvOff.setTextColor(Color.parseColor(shopViewBean.getColors().getDiscountColor()));
            // The badge image is tinted with the discount background colour through a colour
            // filter instead of a new drawable.
            binding.iv01.setColorFilter(Color.parseColor(shopViewBean.getColors().getDiscountBackColor()));

        }
    }
}
