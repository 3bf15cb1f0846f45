/*
 * Binds product entries into the Look book card layout through data binding, and opens the product
 * page when a card's like area is tapped. Each bind wraps the entity in a ProductListViewModule,
 * which supplies the image size and the bound fields. The bind also tags the like area with the
 * entity and registers the adapter itself as its click listener. onClick reads that tag back and
 * starts ProductActivity with the product id and main images.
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
import com.dalvitro.dalvitro.databinding.ItemLookbookGalsViewBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.customview.LoadMoreAdapter;
import com.garrivan.domain.entity.ProductEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 商品列表适配器
 */
public class LookbookGalsAdapter extends LoadMoreAdapter<LookbookGalsAdapter.ProductListViewHolder, ProductEntity>
    implements View.OnClickListener {
    private OnLikeClickListener onLikeClickListener;//喜欢的点击事件
    /**
     * Stored when rows are created and used in onClick to build and start the product intent.
     */
    private Context context;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        context = parent.getContext();
        Long itemType = 1L;

        View view = LayoutInflater.from(context).inflate(R.layout.item_lookbook_gals_view, parent, false);
        return new ProductListViewHolder(view);

    }

    @Override
    protected void onBindItemViewHolder(ProductListViewHolder holder, int position) {
        ProductEntity entity = getData().get(position);

        // A fresh view module is built on every bind from the current entity, so no state carries
        // over between recycled rows.
        ProductListViewModule productListViewModule = new ProductListViewModule(entity);

        //设置每个商品的宽度
        ViewGroup.LayoutParams layoutParams = holder.getBind().ivProduct.getLayoutParams();
        layoutParams.width = productListViewModule.getItemWidth();
        layoutParams.height = productListViewModule.getItemHeight();
        holder.getBind().ivProduct.setLayoutParams(layoutParams);

        // 8: data binding variable id of the view module
        holder.getBind().setVariable(8, productListViewModule);
        // Applies the binding immediately rather than on the next frame, so the row is measured
        // with this entity's values.
        holder.getBind().executePendingBindings();
        // The tag ties the row to its current product, which lets one shared listener serve every
        // row. A recycled row points to the newest entity after rebinding.
        holder.getBind().linearLike.setTag(R.id.tag_1, entity);
        holder.getBind().linearLike.setOnClickListener(this);
    }

    private void likeProduct(int position, boolean like) {
        ProductEntity entity = getData().get(position);
        if(onLikeClickListener!=null) {
            onLikeClickListener.onLikeClick(position, entity.id, like);
        }

    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Reads the entity stored on the like area during binding and builds a new view module
        // only to get the main image list.
        ProductEntity productEntity = (ProductEntity) view.getTag(R.id.tag_1);
        ProductListViewModule productListViewModule = new ProductListViewModule(productEntity);
        Intent intent = ProductActivity.Companion.navigator(context, productEntity.id, productListViewModule.getProductMainImages());
        context.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    static class ProductListViewHolder extends RecyclerView.ViewHolder {
        private final ItemLookbookGalsViewBinding bind;

        public ItemLookbookGalsViewBinding getBind() {
            return bind;
        }

        public ProductListViewHolder(View itemView) {
            super(itemView);
            bind = ItemLookbookGalsViewBinding.bind(itemView);
        }
    }

    /**
     * Unlike the position-only listeners, this callback also carries the product id and the
     * desired like state.
     */
    public interface OnLikeClickListener {
        void onLikeClick(int position, String productId, boolean like);
    }

}
