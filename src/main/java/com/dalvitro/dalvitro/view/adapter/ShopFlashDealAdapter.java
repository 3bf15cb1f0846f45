/*
 * Lists flash-deal products as simple product cards bound through a data-binding view model. Each
 * card's image is sized from the app's configured aspect ratio, and a tap opens the product page.
 * setProductEntities replaces the list and refreshes all rows; bind reads its item by position
 * from that list. Image sizing depends on the shared session state in BaseApplication.mSession.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemSimpleProductBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.garrivan.domain.entity.ProductEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ShopFlashDealAdapter extends RecyclerView.Adapter<ShopFlashDealAdapter.ViewHolder> {
    private List<ProductEntity> productEntities;
    private Context context;

    public void setProductEntities(List<ProductEntity> productEntities) {
        this.productEntities = productEntities;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemSimpleProductBinding itemBinding = ItemSimpleProductBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return productEntities == null ? 0 : productEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSimpleProductBinding binding;

        public ViewHolder(ItemSimpleProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            ProductEntity productEntity = productEntities.get(position);
            // A null entry is skipped, leaving the recycled row's earlier content and click
            // listener in place.
            if (productEntity == null) {
                return;
            }

            // A fresh view model is made on each bind. The click handler uses that same instance
            // to supply the product's main images.
            ProductListViewModule productListViewModule = new ProductListViewModule(productEntity);
            binding.setViewModule(productListViewModule);

            ViewGroup.LayoutParams params = binding.imageView.getLayoutParams();

            // The ratio is width over height, so the height is the width divided by it: if x240
            // resolves to 240 px and aspectRatio is 0.75, the height is 320 px. A missing config
            // or a ratio of 0 falls back to a fixed x240 by x320 size, which also keeps the
            // division from using zero.
            if (BaseApplication.mSession.appConfig != null && BaseApplication.mSession.appConfig.aspectRatio != 0) {
                int width = (int) context.getResources().getDimension(R.dimen.x240);

                params.width = width;
                params.height = (int) (width / BaseApplication.mSession.appConfig.aspectRatio);

            } else {
                params.width = (int) context.getResources().getDimension(R.dimen.x240);
                params.height = (int) context.getResources().getDimension(R.dimen.x320);

            }
            // Setting the params back makes the view request a new layout with the changed size.
            binding.imageView.setLayoutParams(params);

            // The product id, its main images and the fixed source tag "flash_deal" go to the
            // product page navigator.
            binding.getRoot().setOnClickListener(v -> {
                Intent startIntent = ProductActivity.Companion.navigator(context,
                        productEntity.id,
                        productListViewModule.getProductMainImages(),
                        "flash_deal");
                context.startActivity(startIntent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
