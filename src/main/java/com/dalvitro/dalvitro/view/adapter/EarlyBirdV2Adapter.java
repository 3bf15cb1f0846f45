/*
 * Binds pre-order products to cells that take their text from a ProductListViewModule. On top of
 * that it sets the pre-sale progress bar, sizes the image from the app's aspect ratio and colours
 * the price phases by the index the view module reports. setProducts replaces the list, turns null
 * into an empty list and redraws everything. The Context is captured in onCreateViewHolder and
 * used in bind for resources and navigation. This works because RecyclerView creates a holder
 * before it binds it.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemPreProductBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.garrivan.domain.entity.ProductEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * Horizontal strip of pre-order (early bird) products on the shop page: image, pre-sale progress
 * and the three price phases, the current one in red. Tapping a product opens it.
 */
public class EarlyBirdV2Adapter extends RecyclerView.Adapter<EarlyBirdV2Adapter.ViewHolder> {

    private Context context;
    private ArrayList<ProductEntity> products = new ArrayList<>();

    public void setProducts(ArrayList<ProductEntity> products) {
        this.products = products == null ? new ArrayList<>() : products;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(ItemPreProductBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemPreProductBinding binding;

        public ViewHolder(ItemPreProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final ProductEntity entity) {
            final ProductListViewModule viewModule = new ProductListViewModule(entity);
            binding.setViewModule(viewModule);
            binding.gradientProgressBar.setProgress(viewModule.getPreProgress());

            // The image is x240 wide; its height follows the configured aspect ratio, or x320.
            ViewGroup.LayoutParams lp = binding.imageView.getLayoutParams();
            lp.width = (int) context.getResources().getDimension(R.dimen.x240);
            // A missing config or a ratio of 0 falls back to the fixed height, which also avoids
            // dividing by zero. For example, if x240 resolves to 240 px and the ratio is 2, the
            // height is 240 / 2 = 120 px.
            if (BaseApplication.mSession.appConfig != null && BaseApplication.mSession.appConfig.aspectRatio != 0) {
                lp.height = (int) (lp.width / BaseApplication.mSession.appConfig.aspectRatio);
            } else {
                lp.height = (int) context.getResources().getDimension(R.dimen.x320);
            }
            binding.imageView.setLayoutParams(lp);

            // red is the index of the current price phase: 0 turns tv3 red, 1 turns tv4 red and 2
            // turns tv5 red, and the others stay grey. The third phase and its separator line2
            // show only when red is 2. Any other value leaves all three grey and hides the third.
            int red = viewModule.getRedColorTextPosition();
            int redColor = context.getResources().getColor(R.color.colorRed);
            int greyColor = context.getResources().getColor(R.color.color_999999);
            binding.tv3.setTextColor(red == 0 ? redColor : greyColor);
            binding.tv4.setTextColor(red == 1 ? redColor : greyColor);
            binding.tv5.setTextColor(red == 2 ? redColor : greyColor);
            binding.line2.setVisibility(red == 2 ? View.VISIBLE : View.GONE);
            binding.tv5.setVisibility(red == 2 ? View.VISIBLE : View.GONE);

            // A tap opens the product page with the id, the main images and the "pre_order"
            // source, then reports the click to Sensors Data auto-tracking.
            binding.getRoot().setOnClickListener(v -> {
                Intent intent = ProductActivity.Companion.navigator(context, entity.id, viewModule.getProductMainImages(), "pre_order");
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.executePendingBindings();
        }
    }
}
