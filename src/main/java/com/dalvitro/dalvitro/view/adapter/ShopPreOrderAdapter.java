/*
 * Lists pre-order products as data-bound cards, each wrapping its ProductEntity in a
 * ProductListViewModule. That view module feeds the layout binding, the progress bar and the
 * choice of the highlighted text. Binding sizes the image from the aspect ratio in the app
 * session's config, colours one of three text fields red by the view module's index, and opens
 * ProductActivity with the "pre_order" source on tap. setProductEntities replaces the list and
 * refreshes every row. The context captured in onCreateViewHolder is used later for resources and
 * to start the activity.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemPreProductBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.garrivan.domain.entity.ProductEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ShopPreOrderAdapter extends RecyclerView.Adapter<ShopPreOrderAdapter.ViewHolder> {

    private Context context;
    private List<ProductEntity> productEntities;

    /**
     * Replaces the whole list and refreshes all rows with notifyDataSetChanged.
     */
    public void setProductEntities(List<ProductEntity> productEntities) {
        this.productEntities = productEntities;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemPreProductBinding binding;
        binding = ItemPreProductBinding.inflate(LayoutInflater.from(context), parent, false);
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

        private final ItemPreProductBinding binding;

        public ViewHolder(ItemPreProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A null list or a null entry at this position returns early, so the row keeps what its
         * last bind showed.
         */
        public void bind(final int position) {
            if (productEntities == null) {
                return;
            }
            final ProductEntity entity = productEntities.get(position);
            if(entity == null){
                return;
            }
            // A new view module is made on each bind, and the binding, the progress value and the
            // colour index are all read from it.
            ProductListViewModule listViewModule = new ProductListViewModule(entity);
            binding.setViewModule(listViewModule);
            binding.gradientProgressBar.setProgress(listViewModule.getPreProgress());
            ViewGroup.LayoutParams lp = binding.imageView.getLayoutParams();
            int width = 0;
            int height = 0;
            // With a config present and a non-zero aspect ratio, the height follows from the fixed
            // width: a width of 240 px and a ratio of 0.75 give 320 px. A missing config or a
            // ratio of 0 falls back to two fixed dimensions, so the division never runs with 0.
            if(BaseApplication.mSession.appConfig!=null&&BaseApplication.mSession.appConfig.aspectRatio!=0){
                width = (int) context.getResources().getDimension(R.dimen.x240);
                height = (int) (width / BaseApplication.mSession.appConfig.aspectRatio);
            }else {
                width = (int) context.getResources().getDimension(R.dimen.x240);
                height = (int) context.getResources().getDimension(R.dimen.x320);
            }
            lp.width =width;
            lp.height =height;
            binding.imageView.setLayoutParams(lp);

            int redPstion = listViewModule.getRedColorTextPosition();
            // Index 0 or 1 turns tv3 or tv4 red and hides tv5 and its divider line2; index 2 turns
            // tv5 red and shows it with line2. Any other value matches no case, so the row keeps
            // the colours and visibility from its previous bind.
            switch (redPstion){
                case 0:
                    binding.tv3.setTextColor(context.getResources().getColor(R.color.colorRed));
                    binding.tv4.setTextColor(context.getResources().getColor(R.color.color_999999));
                    binding.tv5.setTextColor(context.getResources().getColor(R.color.color_999999));
                    binding.line2.setVisibility(View.GONE);
                    binding.tv5.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.tv3.setTextColor(context.getResources().getColor(R.color.color_999999));
                    binding.tv4.setTextColor(context.getResources().getColor(R.color.colorRed));
                    binding.tv5.setTextColor(context.getResources().getColor(R.color.color_999999));
                    binding.line2.setVisibility(View.GONE);
                    binding.tv5.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.tv3.setTextColor(context.getResources().getColor(R.color.color_999999));
                    binding.tv4.setTextColor(context.getResources().getColor(R.color.color_999999));
                    binding.tv5.setTextColor(context.getResources().getColor(R.color.colorRed));
                    binding.line2.setVisibility(View.VISIBLE);
                    binding.tv5.setVisibility(View.VISIBLE);
                    break;
            }

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the entity and view module from this bind, which the listener captures
                    // when it is created.
                    Intent i = ProductActivity.Companion.navigator(context, entity.id, listViewModule.getProductMainImages(),  "pre_order");
                    context.startActivity(i);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Applies the new view module to the views right away instead of on the next frame, so
            // a recycled row never draws stale data.
            binding.executePendingBindings();
        }
    }
}
