/*
 * Shows shop collection cards as images sized from the screen width, each opening its deep link
 * when tapped. setProductEntities stores the list and the shop view bean without notifying, so the
 * caller must refresh the adapter. The Context is captured when holders are created and is used
 * for Glide loading and navigation. Each holder's bind loads the image, resizes it and sets the
 * click handler.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.databinding.ItemFashionColltionBinding;
import com.dalvitro.dalvitro.utils.NavigatorUtils;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.garrivan.domain.entity.Shopv2Module;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONObject;

public class ShopCollectionCardAdapter extends RecyclerView.Adapter<ShopCollectionCardAdapter.ViewHolder> {


    private Context context;
    /**
     * Read by getItemCount and bind; a null list shows no cards.
     */
    private List<Shopv2Module.ResultBean.ShopViewBean.collectionsModule> productEntities;
    Shopv2Module.ResultBean.ShopViewBean shopViewBean;
    public String fromPage;
    public String collectionId;
    public JSONObject jsonObject;
    public String collectionString;

    public void setProductEntities(List<Shopv2Module.ResultBean.ShopViewBean.collectionsModule> productEntities,
                                   Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
        this.productEntities = productEntities;
        this.shopViewBean = shopViewBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemFashionColltionBinding itemFashionColltionBinding = ItemFashionColltionBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(itemFashionColltionBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        if (productEntities == null) {
            return 0;
        }
        return productEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemFashionColltionBinding binding;

        public ViewHolder(ItemFashionColltionBinding itemFashionColltionBinding) {
            super(itemFashionColltionBinding.getRoot());
            this.binding = itemFashionColltionBinding;
        }

        public void bind(int position) {
            if (productEntities == null) {
                return;
            }
            // The element is used without a null check, so every entry in the list must be
            // non-null.
            Shopv2Module.ResultBean.ShopViewBean.collectionsModule collectionEntity = productEntities.get(position);
            Glide.with(context).load(collectionEntity.imageUrl).into(binding.ivCollection);

            ViewGroup.LayoutParams linearParams = binding.ivCollection.getLayoutParams();
            // The width is 53% of the screen, and the height is that width divided by 0.9. For
            // example, a 1080-pixel screen gives 572 wide and 635 tall after each int truncation.
            linearParams.width = (int) (ScreenUtils.getScreenWidth() * 0.53);
            linearParams.height = (int) (linearParams.width / 0.9);
            binding.ivCollection.setLayoutParams(linearParams);

            binding.ivCollection.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // With a null deep link the tap only reports to analytics and navigates
                    // nowhere.
                    if (collectionEntity.deepLink != null)
                        NavigatorUtils.Companion.navigate(collectionEntity.deepLink, context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });


            // Applies pending binding changes at once so a recycled card shows its new state
            // immediately.
            binding.executePendingBindings();
        }
    }
}
