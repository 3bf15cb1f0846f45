/*
 * Shows a product's color and style variants as a row of images and marks exactly one selected
 * variant with an indicator view. The host supplies the variant list, reacts to taps through the
 * item click listener, and moves the selection with setSelect, which redraws the whole list. The
 * selection is held only as an index, so it points at whatever variant sits at that index in the
 * current list.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.ProductEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ProductListColorAdapter extends RecyclerView.Adapter<ProductListColorAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts at 0, so the first variant is marked until setSelect is called.
     */
    public int selectPosition = 0;

    public void setSelect(int position) {

        selectPosition = position;
        // A full refresh is used so that both the previously selected cell and the newly selected
        // cell update their indicator.
        notifyDataSetChanged();
    }

    public int getSelect() {
        return selectPosition;
    }


    /**
     * Does not notify the adapter, so the new list is drawn only after a later notify call, such
     * as the one in setSelect. Passing null yields zero items through getItemCount.
     */
    public void setProductEntities(List<ProductEntity.DifferentColorStyleVariants> differentColorStyleVariants) {
        this.differentColorStyleVariants = differentColorStyleVariants;


    }

    /**
     * Starts empty rather than null, so the adapter reports zero items before any list is set.
     */
    List<ProductEntity.DifferentColorStyleVariants> differentColorStyleVariants = new ArrayList<>();
    public OnItemClickListener onItemClickListener = null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_color, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // The tap handler is attached only when a listener exists at bind time, so a listener
            // set later reaches only cells bound after that.
            if (onItemClickListener != null) {
                holder.iv_product.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {

                        // Reports the position captured at bind time; the selection is not changed
                        // here, so the host must call setSelect to move the marker.
                        onItemClickListener.onItemClick(position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            }
            ProductEntity.DifferentColorStyleVariants differentColorStyleVariant = differentColorStyleVariants.get(position);
            // Each bind reloads the variant's color image into the cell, replacing what a recycled
            // cell showed before.
            Glide.with(context).load(differentColorStyleVariant.colorImage).into(holder.iv_product);
            if (selectPosition == position)
                holder.iv_colorbalck.setVisibility(View.VISIBLE);
            else
                holder.iv_colorbalck.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return differentColorStyleVariants == null ? 0 : differentColorStyleVariants.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_product;
        ImageView iv_colorbalck;

        public ViewHolder(View view) {
            super(view);
            iv_product = (ImageView) view.findViewById(com.geeko.bellewholesale.R.id.iv_product);
            iv_colorbalck = (ImageView) view.findViewById(R.id.iv_colorbalck);
        }


    }
}
