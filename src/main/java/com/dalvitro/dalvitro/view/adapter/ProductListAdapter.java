/*
 * Binds product entities from the load-more base list into grid cells, sizing each image from the
 * view module's item dimensions and wiring three taps. A tap on the cell opens the product page,
 * the heart saves to the wishlist or sends a guest to a login screen, and the buy icon hands the
 * entity to a registered listener. The context is captured when a cell is created, and every click
 * path later uses it to start activities. Like and buy results leave the adapter only through the
 * two listener interfaces; with no listener set, those taps only record the click.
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
import com.dalvitro.dalvitro.databinding.ItemProductv3ViewBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.customview.LoadMoreAdapter;
import com.garrivan.domain.entity.ProductEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProductListAdapter extends LoadMoreAdapter<ProductListAdapter.ProductListViewHolder, ProductEntity> implements View.OnClickListener {

    /**
     * Assigned in onCreateItemViewHolder from the parent view and later read by the click handlers
     * to start activities, so it is only valid once at least one cell has been created.
     */
    private Context context;
    /**
     * When null, a cell tap skips both analytics events but still opens the product page.
     */
    public String menuId;
    private ProductListAdapter.OnLikeClickListener onLikeClickListener;
    private ProductListAdapter.OnBuyClickListener onBuyClickListener;
    public int Upposition;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        this.context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_productv3_view, viewGroup, false);
        return new ProductListViewHolder(view);
    }


    @Override
    protected void onBindItemViewHolder(ProductListViewHolder holder, final int i) {

        // Each bind builds a fresh view module from the entity, and the handlers below close over
        // this entity, module and index, so a later click acts on the item as it was at bind time.
        final ProductEntity productEntity = getData().get(i);
        final ProductListViewModule productModule = new ProductListViewModule(productEntity);

        /**
         * 这个地方进行ImageView大小同步
         */
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.getBind().ivProduct.getLayoutParams();
        // Width and height come from the module on every bind because layout params stay on a
        // recycled view, which would otherwise keep the previous item's image size.
        lp.width = productModule.getItemWidth();
        lp.height = productModule.getItemHeight();
        holder.getBind().ivProduct.setLayoutParams(lp);

        holder.getBind().setVariable(8, productModule);
        // Applies the bound values now instead of on the next frame, so a recycled cell does not
        // briefly show the old item.
        holder.getBind().executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                /**
                 * 点击item打开productActivity
                 */
                OnClickposition(productEntity, i);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.getBind().ibLike.setOnClickListener(v -> {
            // Guests are sent to one of two login screens depending on whether the app's package
            // name equals a fixed value, and no like is recorded for them.
            if (!BaseApplication.mSession.hasLogin()) {
                if(context.getPackageName().equals("com.geeko.ivrose")){
                    context.startActivity(new Intent(context, LoginActivity.class));
                }else{
                    context.startActivity(new Intent(context, LoginBtfeelActivity.class));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            } else {
                AmazonEventNameUtils.productSave(productEntity.id);
                // The listener and the icon both receive the inverse of the module's current
                // wishlist flag, so an unsaved item sends true. The flag itself is not changed
                // here, so the next bind shows whatever the entity then holds.
                likeProduct(i, !productModule.isWishlist());
                holder.getBind().ibLike.setLike(!productModule.isWishlist());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.getBind().tvMaxPrice.setVisibility(View.GONE);
        holder.getBind().ivBuy.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Without a buy listener the tap is only tracked and the buy event is not sent.
                if (onBuyClickListener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                onBuyClickListener.onBuyClick(productEntity);
                AmazonEventNameUtils.productBuy(productEntity.id);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    /**
     * Reads the entity again by position and forwards position, id and the wanted state; nothing
     * happens when no like listener is set.
     */
    private void likeProduct(int position, boolean like) {
        ProductEntity productEntity = getData().get(position);
        if (this.onLikeClickListener != null) {
            this.onLikeClickListener.onLikeClick(position, productEntity.id, like);
        }
    }

    /**
     * The analytics position is 1-based while the intent extra is 0-based. For the first item i is
     * 0, so the event gets "1" and the extra "position" gets "0"; both paths tag the source as
     * "home".
     */
    public void OnClickposition(ProductEntity productEntity, int i) {
        ProductListViewModule productModule = new ProductListViewModule(productEntity);
        if (menuId != null) {
            AmazonEventNameUtils.PRODUCT_CLICK(productEntity.id, menuId, "home", menuId);
            AmazonEventNameUtils.SensorsHomeProductListClickV2(AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY, String.valueOf(i + 1), productEntity.id, "home", menuId);
        }
        Intent intent = ProductActivity.Companion.navigator(context, productEntity.id, productModule.getProductMainImages(), "home").putExtra("position", String.valueOf(i));
        context.startActivity(intent);
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    static class ProductListViewHolder extends RecyclerView.ViewHolder {

        private final ItemProductv3ViewBinding bind;

        public ItemProductv3ViewBinding getBind() {
            return bind;
        }

        public ProductListViewHolder(View itemView) {
            super(itemView);
            // The binding is made once per holder and reused for every item later bound into it.
            bind = ItemProductv3ViewBinding.bind(itemView);

        }
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }


    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    public interface OnLikeClickListener {
        void onLikeClick(int pos, String id, boolean like);
    }


    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    public interface OnBuyClickListener {
        void onBuyClick(ProductEntity productEntity);
    }
}
