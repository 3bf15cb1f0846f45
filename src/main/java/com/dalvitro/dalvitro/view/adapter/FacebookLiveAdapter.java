/*
 * Lists products in a RecyclerView with a single selection. Tapping a product's image records its
 * position in selectPosition and redraws the list; on rebind, only the item at that position shows
 * its relative01 and linerExpla views. Each bind wraps the ProductEntity in a
 * ProductListViewModule, which supplies the data-binding variable, the price texts and the medium
 * image URL. The buy button passes the product and its position to the OnButtonListener set
 * through setOnButtonListener.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.databinding.ItemProductliveViewBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.garrivan.domain.entity.ProductEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class FacebookLiveAdapter extends RecyclerView.Adapter<FacebookLiveAdapter.ViewHolder> {

    private List<ProductEntity> productEntities;
    private Context context;
    /**
     * Position of the selected item, or -1 when none is selected, so every item starts collapsed.
     */
    public int selectPosition = -1;

    /**
     * Replaces the whole list reference and redraws. Null is allowed and shows an empty list.
     */
    public void setProductEntities(List<ProductEntity> productEntities) {
        this.productEntities = productEntities;
        notifyDataSetChanged();
    }

    @Override
    public FacebookLiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemProductliveViewBinding inflate = ItemProductliveViewBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding is delegated to the holder. As a non-static inner class, it reads the outer
        // adapter's list, selection and listener.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return productEntities == null ? 0 : productEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemProductliveViewBinding binding;

        public ViewHolder(ItemProductliveViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {

            if (productEntities == null) {
                return;
            }

            ProductEntity product = productEntities.get(position);
            // A null entry returns early and leaves the recycled views showing whatever they last
            // held.
            if (product == null) {
                return;
            }

            final ProductListViewModule module = new ProductListViewModule(product);
            binding.setProduct(module);

            binding.tvTitle.setText(product.name);
            // Both price views show the minimum price taken from the module.
            binding.tvPrice01.setText(module.getMinPrice().toString());
            binding.tvPrice02.setText(module.getMinPrice().toString());
            Glide.with(context).load(module.getMediumImageUrl()).into(binding.ivProduct);

            binding.ivProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    binding.relative01.setVisibility(View.VISIBLE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            binding.ivProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Only one position is stored, so choosing a new item deselects the previous
                    // one. notifyDataSetChanged rebinds all visible rows, so the old row hides its
                    // panels.
                    selectPosition = position;
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Both branches set visibility because holders are reused. Without the else, a view
            // recycled from the selected row would keep showing its panels.
            if (selectPosition == position) {
                binding.relative01.setVisibility(View.VISIBLE);
                binding.linerExpla.setVisibility(View.VISIBLE);
            } else {
                binding.relative01.setVisibility(View.GONE);
                binding.linerExpla.setVisibility(View.GONE);
            }

            binding.relativeBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // onButtonListener must be set before a buy tap, because it is called without
                    // a null check.
                    onButtonListener.onBuy(product, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setOnButtonListener(OnButtonListener onButtonListener) {
        this.onButtonListener = onButtonListener;
    }

    public OnButtonListener onButtonListener;

    public interface OnButtonListener {
        void onBuy(ProductEntity product, int position);
    }
}
