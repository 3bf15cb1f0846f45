/*
 * RecyclerView adapter for a bar of shop title tabs with one tab selected at a time.
 * setProductEntities swaps in the title list, stores the parent ShopViewBean and redraws. bind
 * styles the tab at selectposition with the filled background, white text and a visible tag icon,
 * and every other tab plainly. Tapping a tab moves selectposition, redraws all tabs, then passes
 * the index to the optional setOnItemclick listener.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemBoutiqueBinding;
import com.garrivan.domain.entity.Shopv2Module;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class BoutiquebarAdapter extends RecyclerView.Adapter<BoutiquebarAdapter.ViewHolder> {


    private List<Shopv2Module.ResultBean.ShopViewBean.TitleModle> productEntities;
    /**
     * Index of the highlighted tab, starting at the first; setProductEntities does not reset it
     * when a new list arrives.
     */
    public int selectposition = 0;
    private Context context;
    Shopv2Module.ResultBean.ShopViewBean shopViewBean;
    /**
     * Optional; while it is null, a tap only moves the highlight.
     */
    private setOnItemclick onClickListener;
    public void setProductEntities(List<Shopv2Module.ResultBean.ShopViewBean.TitleModle> entities ,Shopv2Module.ResultBean.ShopViewBean shopViewBean){
        productEntities = entities;
        this.shopViewBean = shopViewBean;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Captures the context from the parent for bind to load resources. RecyclerView always
        // creates a holder before binding it, so the context is set by the time bind runs.
        context = viewGroup.getContext();
        ItemBoutiqueBinding binding = ItemBoutiqueBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }


    @Override
    public int getItemCount() {
        // Null means no list has been set yet, so the bar shows no tabs.
        return productEntities == null ? 0 : productEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemBoutiqueBinding binding;

        public ViewHolder(ItemBoutiqueBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bind(int position) {
            if (productEntities == null)
                return;
            Shopv2Module.ResultBean.ShopViewBean.TitleModle entity = productEntities.get(position);
            // Both branches set background, text colour and tag visibility, so a recycled holder
            // never keeps the other state.
            if (selectposition == position){
                binding.tvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_button_db1556));
                binding.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
                binding.ivTag.setVisibility(View.VISIBLE);
            }else {
                binding.tvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_black_rect2));
                binding.tvTitle.setTextColor(context.getResources().getColor(R.color.color_222222));
                binding.ivTag.setVisibility(View.GONE);
            }
            binding.tvTitle.setText(entity.title);
            binding.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Uses the position captured at bind time; the full notifyDataSetChanged
                    // rebinds every holder and refreshes those captured values. For example,
                    // tapping tab 2 while tab 0 is selected restyles both tabs and then calls
                    // OnItem(2).
                    selectposition = position;
                    notifyDataSetChanged();
                    if (onClickListener != null){
                        onClickListener.OnItem(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
    public void setOnItemclickListener(setOnItemclick onClickListener) {
        this.onClickListener = onClickListener;
    }
    /**
     * Callback that receives the tapped tab's index after the highlight has already moved.
     */
    public interface setOnItemclick{
        void OnItem(int position);
    }
}
