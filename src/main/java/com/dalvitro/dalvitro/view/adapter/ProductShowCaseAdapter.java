/*
 * Shows showcase items, each either a product image or a second panel, chosen by the item's
 * productId. setProductEntities only stores the list and does not notify, so callers must refresh
 * the adapter themselves. The Context is captured when holders are created and is used by Glide
 * during binding. Taps on the second panel and on a close control go to one listener, and the
 * close tap passes the row position.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ProductShowCaseModule;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ProductShowCaseAdapter extends RecyclerView.Adapter<ProductShowCaseAdapter.ViewHolder> {

    private Context context;
    private OnLikeClickListener onLikeClickListener;
    /**
     * Must be set before the RecyclerView asks for the count, since getItemCount reads its size
     * directly.
     */
    List<ProductShowCaseModule> productEntities;


    public void setProductEntities(List<ProductShowCaseModule> productEntities) {
        this.productEntities = productEntities;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_case_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewholder = holder;
            ProductEntity productEntity = productEntities.get(position).product;
            // A productId equal to "1" switches the row to the second panel, and any other id
            // shows the product image. The id must not be null, since equals is called on it.
            if (!productEntities.get(position).productId.equals("1")) {
                viewholder.relative_01.setVisibility(View.VISIBLE);
                viewholder.relative_02.setVisibility(View.GONE);
                // The product's pcMainImage goes through UrlMapper.getMediumBitmapUrl before Glide
                // loads it into the image view.
                Glide.with(context).load(UrlMapper.getMediumBitmapUrl(productEntity.pcMainImage)).into(viewholder.iv_product);
            } else {
                viewholder.relative_01.setVisibility(View.GONE);
                viewholder.relative_02.setVisibility(View.VISIBLE);

            }
            // Listeners are set on both panels whichever one is visible, so a recycled row still
            // responds after its kind changes.
            viewholder.relative_02.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    if (onLikeClickListener != null) {
                        onLikeClickListener.onDialog();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            viewholder.relative_close.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    if (onLikeClickListener != null) {
                        // Passes the position captured when this row was last bound.
                        onLikeClickListener.onCloseProduct(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return productEntities.size();
    }

    /**
     * Looks up its four views once per holder, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_product;
        RelativeLayout relative_01;
        RelativeLayout relative_close;
        LinearLayout relative_02;

        public ViewHolder(View itemView) {
            super(itemView);
            relative_01 = itemView.findViewById(R.id.relative_01);
            relative_02 = itemView.findViewById(R.id.relative_02);
            relative_close = itemView.findViewById(R.id.relative_close);
            iv_product = itemView.findViewById(com.geeko.bellewholesale.R.id.iv_product);
        }
    }

    /**
     * onDialog fires when the second panel is tapped, and onCloseProduct fires when the close
     * control is tapped, with the row position.
     */
    public interface OnLikeClickListener {

        void onDialog();

        void onCloseProduct(int position);
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }
}
