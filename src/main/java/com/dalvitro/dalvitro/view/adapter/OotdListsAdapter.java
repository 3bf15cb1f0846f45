/*
 * Shows ShowrealityMoudle items, taken from LoadMoreAdapter's getData(), as image tiles. Tile
 * width comes from the screen width, with two columns on phones and three on tablets, and tile
 * height follows the item's image aspect ratio. Images are loaded with Glide. Item clicks are only
 * passed to the analytics tracker. Like events go through an optional listener that is registered
 * with setOnLikeClickListener.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemOotdsProductBinding;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.customview.LoadMoreAdapter;
import com.dalvitro.data.utils.DeviceUtils;
import com.garrivan.domain.entity.ShowrealityMoudle;
import com.garrivan.domain.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OotdListsAdapter extends LoadMoreAdapter<OotdListsAdapter.ProductListViewHolder,ShowrealityMoudle> {
    /**
     * Set from the parent in onCreateItemViewHolder and used by Glide during binding.
     */
    private Context context;


    public interface OnLikeClickListener {
        void onLikeClick(int position);
    }

    private OnLikeClickListener onLikeClickListener;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_ootds_product, viewGroup, false);
        return new ProductListViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(ProductListViewHolder productListViewHolder, int i) {
        ShowrealityMoudle moudle = getData().get(i);
        // The cast requires ivProduct to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) productListViewHolder.getBind().ivProduct.getLayoutParams();
        layoutParams.width = getItemWidth();
        // With both image dimensions known, the height keeps their ratio; otherwise it falls back
        // to 1.25× the width. For example, width 500 with an 800×1000 image gives 500×1000/800 =
        // 625, the same as 500×1.25.
        if(moudle.imageHeight != 0 && moudle.imageWidth != 0){
            layoutParams.height = getItemWidth() * moudle.imageHeight / moudle.imageWidth;
        }else{
            layoutParams.height = (int) (getItemWidth() * 1.25);
        }
        productListViewHolder.getBind().ivProduct.setLayoutParams(layoutParams);

        // No load is started for an empty or null image URL.
        if (!TextUtils.isEmpty(moudle.image)) {
            Glide.with(context).load(moudle.image).into(productListViewHolder.getBind().ivProduct);
        }
        productListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Forwards the position only when a listener has been set.
     */
    private void likeProduct(int layoutPosition) {
        if (onLikeClickListener != null) {
            onLikeClickListener.onLikeClick(layoutPosition);
        }
    }

    /**
     * On phones, three paddings (two outer edges and one gap) are subtracted for two columns; on
     * tablets, four paddings for three columns. For example, with a 1080 screen and x30 resolving
     * to 30 pixels, a phone tile is (1080−90)/2 = 495. The application context is used, so no
     * holder needs to exist first.
     */
    public int getItemWidth() {
        int leftAndRightPadding = (int) BaseApplication.getContext().getResources().getDimension(R.dimen.x30);
        int screenWidth = ScreenUtils.getScreenWidth();
        if (DeviceUtils.isPad(BaseApplication.getContext())) {
            return (screenWidth - (leftAndRightPadding * 4)) / 3;
        } else {
            return (screenWidth - (leftAndRightPadding * 3)) / 2;
        }
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    /**
     * Wraps the item_ootds_product binding so that bind code can reach ivProduct directly.
     */
    static class ProductListViewHolder extends RecyclerView.ViewHolder {
        private final ItemOotdsProductBinding bind;

        public ItemOotdsProductBinding getBind() {
            return bind;
        }

        public ProductListViewHolder(View itemView) {
            super(itemView);
            bind = ItemOotdsProductBinding.bind(itemView);
        }
    }
}
