/*
 * Binds a list of products into pre-order cards whose image box is sized to a fixed column width
 * and a height that keeps each product's image ratio. The caller supplies the list through
 * setProductEntities. The caller also sets the public fields collectionId, collectionString,
 * jsonObject and onButtonListener, which are read at bind time. ViewHolder.bind wires a buy button
 * to the listener and wires a card tap that opens the product page and logs a click. It also logs
 * one exposure per product object, and uses getItemWidth and getItemHeight to size the image box.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemPreV4ProductBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.data.utils.DeviceUtils;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.Shopv2Module;

import java.util.List;

import org.json.JSONObject;

public class ShopPreOrderV4Adapter extends RecyclerView.Adapter<ShopPreOrderV4Adapter.ViewHolder> {

    /**
     * Null until setProductEntities runs; getItemCount then reports zero and bind returns early.
     */
    private List<ProductEntity> productEntities;
    private Context context;
    public String collectionId;
    Shopv2Module.ResultBean.ShopViewBean shopViewBean;
    /**
     * Passed as the last argument of the list click event.
     */
    public String collectionString;
    /**
     * Passed as the first argument of the exposure event; it is read at bind time, so set it
     * before the list is shown.
     */
    public JSONObject jsonObject;

    public void setProductEntities(List<ProductEntity> productEntities, Shopv2Module.ResultBean.ShopViewBean items2Bean) {
        this.productEntities = productEntities;
        shopViewBean = items2Bean;
        // Every visible row rebinds, recomputing its image size and listeners.
        this.notifyDataSetChanged();
    }

    public void setcollectionId(String collectionId) {
        this.collectionId = collectionId;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for bind, which uses it to build and start the product page intent; a holder always
        // exists only after this has run.
        context = parent.getContext();
        ItemPreV4ProductBinding binding = ItemPreV4ProductBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return productEntities == null ? 0 : productEntities.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemPreV4ProductBinding binding;

        public ViewHolder(com.dalvitro.dalvitro.databinding.ItemPreV4ProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("WrongConstant")
        public void bind(int position) {
            if (productEntities == null) return;
            ProductEntity productEntity = productEntities.get(position);
            if (productEntity == null) return;

            ProductListViewModule viewModule = new ProductListViewModule(productEntity);

            binding.setViewModule(viewModule);

            ViewGroup.LayoutParams lp = binding.imageView.getLayoutParams();
            // Width and height are reset on every bind because a holder is recycled across
            // products with different image shapes.
            lp.width = getItemWidth();
            lp.height = getItemHeight(productEntity);
            binding.imageView.setLayoutParams(lp);

            binding.tvBuynow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onButtonListener is read at tap time, so it must be assigned before a user
                    // can tap buy.
                    onButtonListener.onBuy(productEntity);
                }
            });


            // The position captured here is the one at bind time, and it is the value reported in
            // the click event.
            binding.getRoot().setOnClickListener(v -> {
                Intent intent = ProductActivity.Companion.navigator(context, productEntity.id, viewModule.getProductMainImages(), "pre_order");
                intent.putExtra("frompage", "15").putExtra("relatedId3", productEntity.id);
                context.startActivity(intent);

                AmazonEventNameUtils.PRODUCT_CLICKV1(productEntity.id,collectionId,"indexhome","15");

                AmazonEventNameUtils.SensorsHomeProductListClick(AmazonEventNameUtils.EMPTY,AmazonEventNameUtils.EMPTY,String.valueOf(position),productEntity.id,collectionString);
            });

            // The flag lives on the entity, so exposure is logged once per entity object however
            // often its row is rebound; a list of new objects passed to setProductEntities logs
            // again.
            if (!productEntity.isSensors) {
                productEntity.isSensors = true;
                AmazonEventNameUtils.SensorsHomeProductListExposure(jsonObject, AmazonEventNameUtils.EMPTY,AmazonEventNameUtils.EMPTY, String.valueOf(position), productEntity.id);
            }
            binding.executePendingBindings();
        }
    }

    public OnButtonListener onButtonListener;

    public interface OnButtonListener {
        void onBuy(ProductEntity productEntity);
    }

    /**
     * Splits the screen into equal columns after subtracting gutters: four columns with five
     * margins on a pad, else three columns with four margins. For a 1080 px screen and a 20 px
     * margin, a phone gets (1080 - 80) / 3 = 333, and a 1600 px pad gets (1600 - 100) / 4 = 375.
     */
    public int getItemWidth() {
        int margin = (int) BaseApplication.getContext().getResources().getDimension(R.dimen.x20);
        int screenWidth = ScreenUtils.getScreenWidth();
        if (DeviceUtils.isPad(BaseApplication.getContext()))
            return (screenWidth - margin * 5) / 4;
        else
            return (screenWidth - margin * 4) / 3;
    }

    /**
     * Keeps the image ratio at the card width. For width 333 and a 600x800 image, 333 / 600 * 800
     * = 444. Nonzero pc dimensions replace the main ones. A zero main width without pc dimensions
     * gives a square box.
     */
    public int getItemHeight(ProductEntity item) {
        float factor = 1.0f * getItemWidth();
        float autoHeight = item.mainImageWidth == 0 ? factor : 1.0f * factor / item.mainImageWidth * item.mainImageHeight;
        if (item.pcMainImageWidth != 0) {
            autoHeight = factor / item.pcMainImageWidth * item.pcMainImageHeight;
        }
        // The cast truncates, so 444.9 becomes 444.
        return (int) autoHeight;
    }


}
