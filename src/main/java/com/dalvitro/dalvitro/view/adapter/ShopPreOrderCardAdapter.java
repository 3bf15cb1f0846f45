/*
 * Lays out product cards that each take an equal share of the screen width, as set by the shop
 * view's product count, with images five quarters as tall as they are wide. A tap opens either
 * CollectionActivity or ProductActivity, depending on the view module's collection flag, and sends
 * analytics click events. The first bind of each entity sends an exposure event. The host must
 * pass a non-null ShopViewBean through setProductEntities before rows are bound, and it fills the
 * public tracking fields, which are copied into intents and events.
 */
package com.dalvitro.dalvitro.view.adapter;

import static com.dalvitro.dalvitro.utils.AmazonEventNameUtils.EMPTY;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemCardproductBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.Shopv2Module;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import org.json.JSONObject;

public class ShopPreOrderCardAdapter extends RecyclerView.Adapter<ShopPreOrderCardAdapter.ViewHolder> {

    private Context context;
    private List<ProductEntity> productEntities;
    /**
     * Exposure payload, handed unchanged to the exposure analytics call.
     */
    public  JSONObject jsonObject;
    /**
     * Set by the host. fromPage and collectionId go into the product intent extras and the click
     * events, and collectionString goes into the list click event.
     */
    public String collectionId, fromPage, collectionString;
    Shopv2Module.ResultBean.ShopViewBean shopViewBean;

    /**
     * Stores both references without notifying, and every bind reads shopViewBean for colour and
     * size.
     */
    public void setProductEntities(List<ProductEntity> productEntities, Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
        this.productEntities = productEntities;
        this.shopViewBean = shopViewBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemCardproductBinding binding;
        binding = ItemCardproductBinding.inflate(LayoutInflater.from(context), parent, false);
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

    public class ViewHolder extends RecyclerView.ViewHolder{

        private final ItemCardproductBinding binding;

        public ViewHolder(ItemCardproductBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final int position){
            if(productEntities == null){
                return;
            }

            final ProductEntity entity = productEntities.get(position);
            if(entity==null){
                return;
            }
            ProductListViewModule listViewModule = new ProductListViewModule(entity);
            binding.setViewModule(listViewModule);
            // Only a shop view of type 8 with style type 1 shows the minimum price in
            // color_db5156; all others use color_222222.
            if(shopViewBean.getType()==8 && shopViewBean.getStyleType()==1){
                binding.tvMinPrice.setTextColor(context.getResources().getColor(R.color.color_db5156));
            }else{
                binding.tvMinPrice.setTextColor(context.getResources().getColor(R.color.color_222222));
            }
            ViewGroup.LayoutParams lp = binding.relativeView.getLayoutParams();
            // Each card gets an equal share of the screen: 1080 px across 3 products gives 360 px.
            lp.width = (int) (ScreenUtils.getScreenWidth()/ shopViewBean.getShowProductNum());
            binding.relativeView.setLayoutParams(lp);
            ViewGroup.LayoutParams lpImg = binding.imageView.getLayoutParams();
            lpImg.width = (int) (ScreenUtils.getScreenWidth()/shopViewBean.getShowProductNum());
            // The height is five quarters of the card width, computed in integer steps after the
            // cast: 360 * 5 / 4 = 450 px.
            lpImg.height = (int) (ScreenUtils.getScreenWidth()/shopViewBean.getShowProductNum())*5/4;
            binding.imageView.setLayoutParams(lpImg);

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A collection entry opens CollectionActivity with EMPTY arguments. Any other
                    // entry opens ProductActivity tagged "pre_order", with the host's frompage and
                    // relatedId3 extras.
                    if(listViewModule.isCollectionFlag()){
                        Intent intent = CollectionActivity.Companion.navigator(context, entity.id, EMPTY, EMPTY);
                        context.startActivity(intent);

                        AmazonEventNameUtils.EVENTS_ENENT(entity.id, "Collection", "Collection");
                    }else {
                        Intent i = ProductActivity.Companion.navigator(context, entity.id, listViewModule.getProductMainImages(),  "pre_order").putExtra("frompage",fromPage)
                                .putExtra("relatedId3",collectionId);
                        context.startActivity(i);

                        // The product click event is sent only when a collection id was given,
                        // while the list click event below is always sent.
                        if(collectionId!=null){
                            AmazonEventNameUtils.PRODUCT_CLICKV1(entity.id, collectionId, "indexhome", fromPage);
                        }
                        AmazonEventNameUtils.SensorsHomeProductListClick(EMPTY, EMPTY, String.valueOf(position), entity.id, collectionString);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // isSensors is stored on the entity itself, so the exposure event fires once per
            // entity object even when its row is rebound while scrolling.
            if(!entity.isSensors) {
                entity.isSensors = true;
                AmazonEventNameUtils.SensorsHomeProductListExposure(jsonObject, EMPTY, EMPTY, String.valueOf(position), entity.id);
            }
            binding.executePendingBindings();
        }
    }
}
