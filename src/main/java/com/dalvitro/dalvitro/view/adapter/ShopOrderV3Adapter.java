/*
 * Shows the product images of a tracked order as a list of image cells, loading each image URL
 * into its cell with Glide. The host supplies the products through setProductEntities and may
 * register an OnItemClickListener. The listener must be registered before rows are bound, because
 * the click handler is only attached during binding. The context of the inflating parent is kept
 * in onCreateViewHolder and reused by Glide in onBindViewHolder.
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
import com.garrivan.domain.entity.TrackOrderEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShopOrderV3Adapter extends RecyclerView.Adapter<ShopOrderV3Adapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is already set by the time a bind hands
     * it to Glide.
     */
    private Context context;
    private List<TrackOrderEntity.ResultBean.ProductsBean> productEntities;
    public OnItemClickListener onItemClickListener = null;

    /**
     * Only stores the reference and notifies nothing, so the rows change on the next notify or
     * layout pass.
     */
    public void setProductEntities(List<TrackOrderEntity.ResultBean.ProductsBean> productEntities) {
        this.productEntities = productEntities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_order_view, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(holder instanceof ViewHolder){
            // With no listener registered, no click handler is installed, and a recycled holder
            // keeps whatever handler an earlier bind gave its image.
            if (onItemClickListener != null) {
                holder.iv_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Reports the position captured when this row was bound, not a position
                        // looked up at click time.
                        onItemClickListener.onItemClick(position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            TrackOrderEntity.ResultBean.ProductsBean entity = productEntities.get(position);
            Glide.with(context).load(entity.getImageURL()).into(holder.iv_product);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows show until products are set.
        return productEntities == null ? 0 : productEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_product;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_product = itemView.findViewById(R.id.iv_product);
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    interface OnItemClickListener {
        void onItemClick(int position);
    }

}
