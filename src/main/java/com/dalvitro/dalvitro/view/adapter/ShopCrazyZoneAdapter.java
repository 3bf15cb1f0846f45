/*
 * Shows each tab of a crazy-zone entity as a card with an optional icon, a name label and a
 * medium-size image, and opens a best-price page for that tab on click. setShopCrazyZone stores
 * the whole entity, its flashDealsTab list and a title. The list drives the row count and binding.
 * The entity and title are passed unchanged to every row's click. The context is taken from the
 * parent in onCreateViewHolder, so binding and clicks run against the RecyclerView's own context.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.databinding.ItemShopCrazyZoneBinding;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity;
import com.garrivan.domain.entity.ShopCrazyZone;
import com.garrivan.domain.entity.ShopCrazyZoneCollection;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ShopCrazyZoneAdapter extends RecyclerView.Adapter<ShopCrazyZoneAdapter.ViewHolder> {
    private List<ShopCrazyZoneCollection> crazyZoneCollections;

    private Context context;

    private ShopCrazyZone crazyZone;
    public  String title;

    /**
     * The entity must be non-null, since its flashDealsTab is read at once. No notify call is made
     * here, so the caller must set the data before attaching the adapter, or refresh it
     * afterwards.
     */
    public void setShopCrazyZone(ShopCrazyZone shopCrazyZoneEntity,String title) {
        this.crazyZone = shopCrazyZoneEntity;
        this.crazyZoneCollections = shopCrazyZoneEntity.flashDealsTab;
        this.title=title;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemShopCrazyZoneBinding itemCollectionBinding = ItemShopCrazyZoneBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(itemCollectionBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(crazyZoneCollections.get(position));
    }

    @Override
    public int getItemCount() {
        // A null tab list gives zero rows, so nothing is bound before setShopCrazyZone has
        // supplied one.
        return crazyZoneCollections == null ? 0 : crazyZoneCollections.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemShopCrazyZoneBinding binding;

        public ViewHolder(ItemShopCrazyZoneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(ShopCrazyZoneCollection shopCrazyZoneCollection) {
            // A null entry leaves the row as it is, including whatever a recycled view last
            // showed.
            if (shopCrazyZoneCollection == null) {
                return;
            }

            // GONE rather than INVISIBLE, so a missing icon takes up no space in the card.
            if (!TextUtils.isEmpty(shopCrazyZoneCollection.icon)) {
                binding.ivIcon.setVisibility(View.VISIBLE);
                Glide.with(context).load(shopCrazyZoneCollection.icon).into(binding.ivIcon);
            } else {
                binding.ivIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(shopCrazyZoneCollection.name)) {
                binding.tvProductName.setText(shopCrazyZoneCollection.name);
                // mutate() gives this label its own copy of the background drawable, so alpha 188
                // of 255 (about 74% opaque) does not fade other views that share it. An empty name
                // resets the alpha to 255 so a recycled row does not keep the faded state.
                binding.tvProductName.getBackground().mutate().setAlpha(188);
            } else {
                binding.tvProductName.setText("");
                binding.tvProductName.getBackground().mutate().setAlpha(255);

            }
            Glide.with(context).load(UrlMapper.getMediumBitmapUrl(shopCrazyZoneCollection.pcImage)).into(binding.ivType);

            // The click passes the tab's collectionId, together with the crazyZone and title read
            // at click time, to the best-price screen, then reports the click to analytics.
            binding.getRoot().setOnClickListener(view -> {
                context.startActivity(BestCrazyPriceActivity.Companion.navigator(context,
                        shopCrazyZoneCollection.collectionId, crazyZone,  title));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }
}
