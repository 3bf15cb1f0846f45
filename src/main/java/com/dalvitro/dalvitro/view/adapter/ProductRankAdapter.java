/*
 * Shows a ranked product list in which the first three rows get a numbered badge. Tapping a row
 * opens its product page, the like button toggles wishlist state, and the buy button hands the
 * item to a listener. The Context is captured when holders are created and is used by every click
 * handler bound later. Row, like and buy clicks are wired in onBindItemViewHolder with closures
 * over position, while the adapter-level onClick only reports to analytics. The single
 * OnLikeClickListener receives both like and buy events.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemRankproductViewBinding;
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

public class ProductRankAdapter extends LoadMoreAdapter<ProductRankAdapter.ProductListViewHolder, ProductEntity>
        implements View.OnClickListener {

    private Context context;
    private OnLikeClickListener onLikeClickListener;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        context = parent.getContext();
        Long startageparents = 1L;
        View view = LayoutInflater.from(context).inflate(R.layout.item_rankproduct_view, parent, false);
        return new ProductListViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(ProductListViewHolder viewHolder, int position) {
        // Declared final so the click closures below can capture them; each closure keeps the
        // values from this bind.
        final ProductEntity productEntity = getData().get(position);
        final ProductListViewModule productListViewModule = new ProductListViewModule(productEntity);
        viewHolder.getBind().setVariable(8, productListViewModule);
        viewHolder.getBind().executePendingBindings();
        viewHolder.itemView.setTag(R.id.tag_1, productEntity);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                ProductListViewModule productListViewModule = new ProductListViewModule(productEntity);
                Intent intent = ProductActivity.Companion.navigator(context, productEntity.id, productListViewModule.getProductMainImages());
                context.startActivity(intent);
                // Logs the detail click with the bound position as a string (position 4 becomes
                // "4") and the fixed label "rank" in each source field.
                AmazonEventNameUtils.SensorsProductDetailListClick("","", String.valueOf(position), productEntity.id,"rank","rank","rank","rank");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The badge is hidden first so a recycled row that once held a top-three item loses it.
        // Only positions 0, 1 and 2 show a badge again; for example, position 1 gets the
        // second-place image.
        viewHolder.getBind().ivNumber.setVisibility(View.GONE);
        switch (position) {
            case 0:
                viewHolder.getBind().ivNumber.setBackgroundResource(R.mipmap.iv_number_one);
                viewHolder.getBind().ivNumber.setVisibility(View.VISIBLE);
                break;
            case 1:
                viewHolder.getBind().ivNumber.setBackgroundResource(R.mipmap.iv_number_two);
                viewHolder.getBind().ivNumber.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.getBind().ivNumber.setBackgroundResource(R.mipmap.iv_number_three);
                viewHolder.getBind().ivNumber.setVisibility(View.VISIBLE);
                break;
        }

        viewHolder.getBind().ibLike.setOnClickListener(v -> {
            // Without a login the tap opens a login screen instead, and no like is sent. Which
            // login activity opens depends on whether the app's package name equals one fixed
            // value.
            if (!BaseApplication.mSession.hasLogin()) {
                if (context.getPackageName().equals("com.geeko.ivrose"))
                    context.startActivity(new Intent(context, LoginActivity.class));
                else context.startActivity(new Intent(context, LoginBtfeelActivity.class));
            } else {
                // Both the request and the button state use the negation of the module's current
                // wishlist flag; the module itself is not changed here.
                likeProduct(position, !productListViewModule.isWishlist());
                viewHolder.getBind().ibLike.setLike(!productListViewModule.isWishlist());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHolder.getBind().tvCartbuy.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (onLikeClickListener != null) {
                    // The entity is read from the data list again when the button is tapped, using
                    // the position captured at bind. The row click instead uses the entity
                    // captured at bind.
                    final ProductEntity productEntity = getData().get(position);
                    onLikeClickListener.onBuy(productEntity, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * Passes the entity's id and the wanted like state on; skipped when no listener is set.
     */
    private void likeProduct(int position, boolean like) {
        ProductEntity productEntity = getData().get(position);
        if (onLikeClickListener != null) {
            onLikeClickListener.onLikeClick(position, productEntity.id, like);
        }
    }

    /**
     * Only reports to analytics; row clicks are handled by the listeners set per row in
     * onBindItemViewHolder.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    static class ProductListViewHolder extends RecyclerView.ViewHolder {

        private final ItemRankproductViewBinding bind;

        public ItemRankproductViewBinding getBind() {
            return bind;
        }

        public ProductListViewHolder(View itemView) {
            super(itemView);
            bind = ItemRankproductViewBinding.bind(itemView);
        }
    }

    public interface OnLikeClickListener {

        void onLikeClick(int position, String productId, boolean like);

        /**
         * Receives the entity and its list position when the buy button is tapped.
         */
        void onBuy(ProductEntity productEntity, int jumpPostion);
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }
}
