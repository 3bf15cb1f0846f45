/*
 * Binds product entities from the load-more base list into full-width-style cells whose image size
 * comes from the module's screen-based dimensions. A tap on the cell opens the product page and
 * records home-list analytics, the heart either routes a guest to login or reports a like, and the
 * buy icon passes the entity to the buy listener. The context is stored when the first cell is
 * created, and all click handlers rely on it. Results reach the host only through the like and buy
 * listener interfaces set by the two setters.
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

public class ProductListV2Adapter extends LoadMoreAdapter<ProductListV2Adapter.ProductListViewHolder, ProductEntity> implements View.OnClickListener {

    private Context context;
    /**
     * Only when this is set does a cell tap send the home product-click and list-click events;
     * navigation happens either way.
     */
    public String menuId;
    private ProductListV2Adapter.OnLikeClickListener onLikeClickListener;
    private ProductListV2Adapter.OnBuyClickListener onBuyClickListener;
    public int Upposition;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        // Later click handlers start activities from this context, so cells must be created before
        // any tap can work.
        this.context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_productv3_view, viewGroup, false);
        return new ProductListViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(ProductListViewHolder holder, final int i) {


        // The entity, its new view module and the index are captured by every handler attached
        // below, so taps refer to the data present at bind time.
        final ProductEntity productEntity = getData().get(i);
        final ProductListViewModule productModule = new ProductListViewModule(productEntity);
        /**
         * 这个地方进行ImageView大小同步
         */
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.getBind().ivProduct.getLayoutParams();
        // These use the module's screen-based size instead of its item size, and resetting them on
        // each bind keeps recycled cells from holding an earlier image size.
        lp.width = productModule.getItemScreenWidth();
        lp.height = productModule.getItemScreenHeight();
        holder.getBind().ivProduct.setLayoutParams(lp);

        holder.getBind().setVariable(8, productModule);
        // Runs pending bindings at once so the cell shows the new item before the frame is drawn.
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
            // A guest never reaches the like listener; the screen opened depends on a comparison
            // of the app's package name with a fixed value.
            if (!BaseApplication.mSession.hasLogin()) {
                if(context.getPackageName().equals("com.geeko.ivrose")){
                    context.startActivity(new Intent(context, LoginActivity.class));
                }else{
                    context.startActivity(new Intent(context, LoginBtfeelActivity.class));
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                AmazonEventNameUtils.productSave(productEntity.id);
                // The requested state is the opposite of the current wishlist flag, e.g. a saved
                // item sends false and the icon turns off. The module is not updated here, so the
                // flag read at the next bind decides what is shown.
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
                // With no buy listener the tap is tracked but no buy event or callback follows.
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
     * Resolves the entity by position again and passes position, id and target state to the
     * listener, if one is set.
     */
    private void likeProduct(int position, boolean like) {
        ProductEntity productEntity = getData().get(position);
        if (this.onLikeClickListener != null) {
            this.onLikeClickListener.onLikeClick(position, productEntity.id, like);
        }
    }

    /**
     * Event positions are 1-based and the intent extra is 0-based: the third item has i of 2, so
     * the event reports "3" and "position" carries "2".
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
            // Built once per holder; every later bind reuses this binding.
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
