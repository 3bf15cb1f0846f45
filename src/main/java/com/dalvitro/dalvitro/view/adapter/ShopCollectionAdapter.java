/*
 * Shows up to four shop collections, each opening a collection detail page when tapped.
 * setCollectionEntities replaces the list and notifies the adapter, and getItemCount caps the row
 * count. Each holder's bind then decides whether its row is filled or cleared. The Context is
 * captured when holders are created and is used to start the detail activity.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.databinding.ItemShopCollectionBinding;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity;
import com.garrivan.domain.entity.CollectionEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ShopCollectionAdapter extends RecyclerView.Adapter<ShopCollectionAdapter.CollectionViewHolder> {


    private List<CollectionEntity> collectionEntities;
    private Context context;


    /**
     * Replaces the whole list and redraws every row; a null list leaves the adapter with zero
     * rows.
     */
    public void setCollectionEntities(List<CollectionEntity> collectionEntities) {
        this.collectionEntities = collectionEntities;
        notifyDataSetChanged();
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with no parent, so the item root's layout_width and layout_height are not
        // turned into layout params, and RecyclerView supplies default ones.
        ItemShopCollectionBinding itemShopCollectionBinding = ItemShopCollectionBinding.inflate(LayoutInflater.from(context));
        return new CollectionViewHolder(itemShopCollectionBinding);
    }

    @Override
    public void onBindViewHolder(CollectionViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        if (collectionEntities == null) {
            return 0;
        }
        // at most four collections are shown
        return Math.min(collectionEntities.size(), 4);
    }


    /**
     * Passes the collection's name, id and description to the detail page's navigator.
     */
    private void enterCollectionDetailPage(CollectionEntity collectionEntity) {
        Intent intent = PickDetailActivity.Companion.navigator(context, collectionEntity.name, collectionEntity.id, collectionEntity.description);
        context.startActivity(intent);
    }

    protected class CollectionViewHolder extends RecyclerView.ViewHolder {

        private final ItemShopCollectionBinding binding;

        CollectionViewHolder(ItemShopCollectionBinding itemShopCollectionBinding) {
            super(itemShopCollectionBinding.getRoot());
            this.binding = itemShopCollectionBinding;
        }

        /**
         * Does nothing when the list is null; getItemCount reports zero rows in that case anyway.
         */
        public void bind(int position) {
            if (collectionEntities == null) {
                return;
            }
            CollectionEntity collectionEntity = collectionEntities.get(position);
            // Rows with a null entity or fewer than three main images are not bound or made
            // clickable. A recycled row is cleared of whatever it was showing before.
            if (collectionEntity == null || collectionEntity.mainImages == null || collectionEntity.mainImages.size() <= 2) {
                binding.setColletion(null);
                binding.getRoot().setOnClickListener(null);
                binding.executePendingBindings();
                return;
            }
            // From here the entity has at least three main images; for example, two images clear
            // the row and three bind it. Each bind replaces the previous listener with one that
            // captures this entity.
            binding.setColletion(collectionEntity);
            binding.getRoot().setOnClickListener(v -> {
                enterCollectionDetailPage(collectionEntity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.executePendingBindings();
        }
    }

}
