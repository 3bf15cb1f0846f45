/*
 * Shows a horizontal row of ProductEntity cards through data binding, sizing each image from how
 * many products the shop view shows at once. setProductEntities must supply both the products and
 * the ShopViewBean before rows bind, because binding divides the screen width by its product
 * count. ViewHolder is an inner class, so it can read the adapter's list, Context and
 * collectionId. A tap opens the product's deep link if it has one, and otherwise opens a
 * collection or product screen.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.databinding.ItemProductViewHorizontalBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.NavigatorUtils;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.Shopv2Module;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ProductItemAdapter extends RecyclerView.Adapter<ProductItemAdapter.ViewHolder> {

    private Context context;
    /**
     * Public and set by the caller; when it is non-null, opening a product also logs a click event
     * with this collection id.
     */
    public String collectionId;
    private List<ProductEntity> productEntities;
    /**
     * Supplies showProductNum for image sizing. bind reads it without a null check, so it must be
     * set through setProductEntities before any row binds.
     */
    Shopv2Module.ResultBean.ShopViewBean shopViewBean;

    public void setProductEntities(List<ProductEntity> productEntities, Shopv2Module.ResultBean.ShopViewBean shopViewBeans) {
        this.productEntities = productEntities;
        this.shopViewBean = shopViewBeans;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Recorded for use in click handling, which starts activities and navigates from this
        // Context.
        context = parent.getContext();
        ItemProductViewHorizontalBinding binding =
            ItemProductViewHorizontalBinding.inflate(LayoutInflater.from(context), parent, false);

        return new ViewHolder(binding);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override public int getItemCount() {
        return productEntities == null ? 0 : productEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductViewHorizontalBinding binding;

        public ViewHolder(ItemProductViewHorizontalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            // A null list or a null entry leaves the holder showing whatever it last bound.
            if (productEntities == null) return;

            ProductEntity entity = productEntities.get(position);
            if (entity == null) return;

            // A new view module is built for each bind and handed to the layout binding, which
            // fills the card from it.
            ProductListViewModule module = new ProductListViewModule(entity);

            binding.setProduct(module);
            binding.getRoot().setOnClickListener(v -> {
                // A deep link takes precedence. Otherwise the collection flag selects
                // CollectionActivity, and all other products open ProductActivity with their main
                // images and the fixed pre_order label. Only the product branch sends the
                // collection click event.
                if (module.getProductEntity().deepLink != null){
                    NavigatorUtils.Companion.navigate(module.getProductEntity().deepLink,context);
                }else {
                    if (module.isCollectionFlag()) {
                        Intent intent = CollectionActivity.Companion.navigator(context, entity.id, "","");
                        context.startActivity(intent);
                    } else {
                        Intent intent =
                                ProductActivity.Companion.navigator(context, entity.id, module.getProductMainImages(),"pre_order");
                        context.startActivity(intent);
                        if (collectionId != null){
                            AmazonEventNameUtils.PRODUCT_CLICKV1(entity.id,collectionId,"indexhome","collection");
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The width is an equal share of the screen width, and the height is 5/4 of it, so a
            // 1080 px screen showing 3 products gives 360 by 450. The cast truncates the share
            // before the integer 5/4 scaling.
            ViewGroup.LayoutParams layoutParams = binding.ivProduct.getLayoutParams();
            layoutParams.width =
                (int) (ScreenUtils.getScreenWidth() / shopViewBean.getShowProductNum());
            layoutParams.height =
                (int) (ScreenUtils.getScreenWidth() / shopViewBean.getShowProductNum()) * 5 / 4;
            binding.ivProduct.setLayoutParams(layoutParams);
            // Forces the pending binding to apply now, so the recycled view shows the new product
            // before it is drawn rather than on a later frame.
            binding.executePendingBindings();
        }
    }
}
