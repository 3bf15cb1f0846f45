/*
 * Shows the product image of each order item in a row and reports image taps, by position, to an
 * optional listener. setProductEntities only stores the list and does not notify, so callers set
 * it before attaching or refresh the adapter themselves. A click handler is attached only while a
 * row binds, so the listener must be set before rows bind. Images load from each item's
 * productImageUrl.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.OrderItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShopOrderAdapter extends RecyclerView.Adapter<ShopOrderAdapter.ViewHolder> {
    private List<OrderItem> productEntities;

    private Context context;

    public void setProductEntities(List<OrderItem> productEntities) {
        // Stores the reference only; no refresh is triggered here.
        this.productEntities = productEntities;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_order_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // With no listener at bind time, no handler is set, and a recycled row keeps any
            // handler it was given earlier.
            if (onItemClickListener != null) {
                holder.iv_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Reports the position captured when the row was bound, not its current
                        // adapter position.
                        onItemClickListener.onItemClick(position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            }
            OrderItem orderItem=productEntities.get(position);
            Glide.with(context).load(orderItem.productImageUrl).into(holder.iv_product);

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return productEntities == null ? 0 : productEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_product;

        public ViewHolder(View view) {
            super(view);
            iv_product=view.findViewById(com.geeko.bellewholesale.R.id.iv_product);
        }
    }

    /**
     * Read on each bind, so a later change affects only rows bound after it.
     */
    public ShopOrderAdapter.OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(ShopOrderAdapter.OnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnItemClickListener {
        void onItemClick(int position);
    }
}
