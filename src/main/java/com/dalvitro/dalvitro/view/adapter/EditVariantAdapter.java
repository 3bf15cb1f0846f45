/*
 * Shows a list of image URLs as product thumbnails in a RecyclerView, each sized from the screen
 * width. setData swaps in the whole list and redraws it. onCreateViewHolder stores the parent's
 * Context, and onBindViewHolder later passes it to Glide to load each URL into the holder's
 * ivProduct view.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemOotdsProductBinding;
import com.dalvitro.dalvitro.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class EditVariantAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called. setData must
     * not pass null, since size() is called on this list directly.
     */
    public List<String> listDatas = new ArrayList<>();

    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for Glide in onBindViewHolder. RecyclerView creates a holder before binding it, so
        // the field is set by then.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_ootds_product, parent, false);
        return new HeadViewHolder(view);
    }

    public void setData(List<String> listData) {
        this.listDatas = listData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String productEntity = listDatas.get(position);
        HeadViewHolder myHolder = (HeadViewHolder) holder;
        // The cast requires ivProduct's parent in item_ootds_product to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) myHolder.getBind().ivProduct.getLayoutParams();
        // Width is the screen width divided by 2.4, and height is 1.25 times that, truncated to
        // int. With a screen width of 1080, the width is 450 and the height is 562.5, stored as
        // 562.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() / 2.4);
        layoutParams.height = (int) (layoutParams.width * 1.25);

        Glide.with(context).load(productEntity).into(myHolder.getBind().ivProduct);

        myHolder.getBind().ivProduct.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    private static class HeadViewHolder extends RecyclerView.ViewHolder {

        private final ItemOotdsProductBinding bind;

        public ItemOotdsProductBinding getBind() {
            return bind;
        }

        HeadViewHolder(View itemView) {
            super(itemView);
            bind = ItemOotdsProductBinding.bind(itemView);
        }
    }


}
