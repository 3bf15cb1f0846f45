/*
 * Shows products in a load-more list, sizing each product image from its view module and opening
 * the product page when a row is tapped. onCreateItemViewHolder keeps the parent's Context.
 * onBindItemViewHolder fills each row and stores its ProductEntity on the row view as a tag. The
 * adapter is the one click listener for every row, and it reads that tag back to build the
 * navigation Intent. A like listener can be set through setOnLikeClickListener and is reached
 * through likeProduct.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.customview.LoadMoreAdapter;
import com.garrivan.domain.entity.ProductEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProductMoreLikeAdapter extends LoadMoreAdapter<ProductMoreLikeAdapter.ProductListViewHolder, ProductEntity>
        implements View.OnClickListener {

    /**
     * Taken from the parent each time a holder is created; onClick starts the product page with
     * it.
     */
    private Context context;
    private OnLikeClickListener onLikeClickListener;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_view, parent, false);
        return new ProductListViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(ProductListViewHolder viewHolder, int position) {
        ProductEntity productEntity = getData().get(position);
        ProductListViewModule productListViewModule = new ProductListViewModule(productEntity);
        // The cast requires ivProduct to sit inside a FrameLayout in the row layout, or it throws
        // ClassCastException. Width and height come from a fresh view module per item, so a
        // recycled row is resized for its new product.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewHolder.getBind().ivProduct.getLayoutParams();
        params.width = productListViewModule.getItemWidth();
        params.height = productListViewModule.getItemHeight();
        viewHolder.getBind().ivProduct.setLayoutParams(params);
        // executePendingBindings applies the binding at once rather than on the next frame, so a
        // recycled row does not briefly show its previous product.
        viewHolder.getBind().setVariable(8, productListViewModule);
        viewHolder.getBind().executePendingBindings();
        // The entity is kept on the row view under tag_1, so the one shared listener can serve
        // every row without a closure per position.
        viewHolder.itemView.setTag(R.id.tag_1, productEntity);
        viewHolder.itemView.setOnClickListener(this);
    }

    /**
     * Looks up the entity at position and passes its id and the requested like state on; nothing
     * happens when no listener is set.
     */
    private void likeProduct(int position, boolean like) {
        ProductEntity productEntity = getData().get(position);
        if (onLikeClickListener != null) {
            onLikeClickListener.onLikeClick(position, productEntity.id, like);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Reads back the entity stored during binding, and a fresh view module supplies the main
        // image list for the product page.
        ProductEntity productEntity = (ProductEntity) v.getTag(R.id.tag_1);
        ProductListViewModule productListViewModule = new ProductListViewModule(productEntity);
        Intent intent = ProductActivity.Companion.navigator(context, productEntity.id, productListViewModule.getProductMainImages());
        context.startActivity(intent);
        // Reports the click to the Sensors analytics helper after the activity start is requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    static class ProductListViewHolder extends RecyclerView.ViewHolder {

        private final ItemProductViewBinding bind;

        public ItemProductViewBinding getBind() {
            return bind;
        }

        public ProductListViewHolder(View itemView) {
            super(itemView);
            bind = ItemProductViewBinding.bind(itemView);
        }
    }

    public interface OnLikeClickListener {

        void onLikeClick(int position, String productId, boolean like);
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }
}
