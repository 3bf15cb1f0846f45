/*
 * Shows gallery-collection entries as data-bound cards. Every card opens the same collection
 * gallery screen, titled from the shop view section given to the constructor.
 * setCollectionEntities replaces the list and refreshes all rows. Each click starts that screen
 * and records a fixed analytics event.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.databinding.ItemShopCollectionGalsBinding;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.view.activity.CollectionGalsActivity;
import com.garrivan.domain.entity.PruductsGalsModule;
import com.garrivan.domain.entity.Shopv2Module;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShopGalsAdapter extends RecyclerView.Adapter<ShopGalsAdapter.CollectionViewHolder> {

    private List<PruductsGalsModule> collectionEntities;

    private Context context;
    public Shopv2Module.ResultBean.ShopViewBean shopViewBean;
    /**
     * The context passed here is replaced by the parent's context once the first view holder is
     * created.
     */
    public ShopGalsAdapter(Shopv2Module.ResultBean.ShopViewBean shopViewBean, Context context){
        this.shopViewBean=shopViewBean;
        this.context=context;
    }

    public void setCollectionEntities(List<PruductsGalsModule> shopCollectionEntities) {
        this.collectionEntities = shopCollectionEntities;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CollectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemShopCollectionGalsBinding itemCollectionBinding = ItemShopCollectionGalsBinding.inflate(LayoutInflater.from(context));
        return new CollectionViewHolder(itemCollectionBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return collectionEntities == null ? 0 : collectionEntities.size();
    }

    protected class CollectionViewHolder extends RecyclerView.ViewHolder {

        private final ItemShopCollectionGalsBinding binding;

        CollectionViewHolder(@NonNull ItemShopCollectionGalsBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        public void bind(int position) {
            // Returns early if the list has been set to null since the row count was taken.
            if (collectionEntities == null) {
                return;
            }
            PruductsGalsModule collectionEntity = collectionEntities.get(position);
            binding.setColletion(collectionEntity);
            // executePendingBindings applies the new entity now rather than on the next frame, so
            // a recycled card does not briefly show the previous entity.
            binding.executePendingBindings();

            binding.getRoot().setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Position is the value captured when this row was bound.
                    enterCollectionDetailPage(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Opens CollectionGalsActivity with the section title as the "name" extra, then logs a fixed
     * event. shopViewBean must be non-null by the time a card is tapped.
     */
    private void enterCollectionDetailPage(int position) {
        context.startActivity(new Intent(context, CollectionGalsActivity.class)
                .putExtra("name", shopViewBean.getTitle()));
        AmazonEventNameUtils.EVENTS_ENENT("hotstar","hotstar","indexHome");
    }
}
