/*
 * Lays out Look book entries as image cards in a grid, each showing a like count and like icon,
 * with card sizes derived from the screen width. LoadMoreAdapter supplies the entries through
 * getData, and this class overrides its item-creation and item-binding hooks. Each bind sizes the
 * image from the entry's stored dimensions, loads it with Glide, and sets the like state. Like
 * taps and card taps are then passed by position to OnLikeClickListener, which does all the actual
 * liking and navigation.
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
import com.dalvitro.dalvitro.databinding.ItemLookbookGalsViewBinding;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.customview.LoadMoreAdapter;
import com.dalvitro.data.utils.DeviceUtils;
import com.garrivan.domain.entity.ShowrealityMoudle;
import com.garrivan.domain.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Look book GALS搭配
 */
public class LookBookAdapter extends LoadMoreAdapter<LookBookAdapter.ProductListViewHolder, ShowrealityMoudle> {
    private OnLikeClickListener onLikeClickListener;//喜欢的点击事件
    /**
     * Saved from the parent when a row is created and used by Glide during binding.
     */
    private Context context;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.item_lookbook_gals_view, parent, false);
        return new LookBookAdapter.ProductListViewHolder(view);

    }

    @Override
    protected void onBindItemViewHolder(ProductListViewHolder holder, int position) {
        ShowrealityMoudle entity = getData().get(position);
        //设置每个商品的宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)holder.getBind().ivProduct.getLayoutParams();
        // Width is a fixed column width. Height either keeps the image's aspect ratio or falls
        // back to 1.25 times the width.
        layoutParams.width = getItemWidth();
        if (entity.imageWidth == 0 || entity.imageHeight == 0) {
            // Used when either stored dimension is 0, which also avoids dividing by zero. For
            // example, a width of 495 gives a height of 618 (618.75 truncated).
            layoutParams.height = (int)(getItemWidth() * 1.25);
        } else {
            // Integer maths multiplies before dividing to keep precision. For example, width 495
            // and an 800x1000 image give 495*1000/800 = 618.
            layoutParams.height = getItemWidth() * entity.imageHeight / entity.imageWidth;
        }
        holder.getBind().ivProduct.setLayoutParams(layoutParams);
        // An empty URL skips the load and clears any image a reused row last showed.
        if (!TextUtils.isEmpty(entity.image)){
            Glide.with(context).load(entity.image).into(holder.getBind().ivProduct);
        } else {
            Glide.with(context).clear(holder.getBind().ivProduct);
            holder.getBind().ivProduct.setImageDrawable(null);
        }
        holder.getBind().tvLikeNumber.setText(String.valueOf(entity.numberOfLike));
        // The icon reflects the entry's own like flag, so the listener must update the entity and
        // rebind for the icon to change.
        if (entity.like){
            holder.getBind().ivLike.setImageResource(R.mipmap.icon_look_true);
        }else{
            holder.getBind().ivLike.setImageResource(R.mipmap.icon_look_select);
        }
        // Position is captured at bind time and is rebound along with the holder.
        holder.getBind().linearLike.setOnClickListener(view -> {
            likeProduct(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (onLikeClickListener != null){
                    // A tap anywhere else on the card reports onItemIntentResult, which is
                    // separate from the like area's onLikeClick.
                    onLikeClickListener.onItemIntentResult(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void likeProduct(int position) {
        if(onLikeClickListener!=null) {
            onLikeClickListener.onLikeClick(position);
        }

    }

    /**
     * Tablets get three columns separated by four margins and phones get two columns with three
     * margins. For example, a 1080-pixel screen with a 30-pixel margin gives (1080-90)/2 = 495 on
     * a phone. The margin comes from the x30 dimension resource, so it varies by device.
     */
    public int getItemWidth() {
        int margin = (int) BaseApplication.getContext().getResources().getDimension(R.dimen.x30);
        int w = ScreenUtils.getScreenWidth();
        if (DeviceUtils.isPad(BaseApplication.getContext())) {
            return (w - margin * 4) / 3;
        } else {
            return (w - margin * 3) / 2;
        }
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    static class ProductListViewHolder extends RecyclerView.ViewHolder {
        private final ItemLookbookGalsViewBinding bind;

        public ItemLookbookGalsViewBinding getBind() {
            return bind;
        }

        public ProductListViewHolder(View itemView) {
            super(itemView);
            bind = ItemLookbookGalsViewBinding.bind(itemView);
        }
    }

    /**
     * Both callbacks receive only the adapter position, and the listener resolves the entry
     * itself.
     */
    public interface OnLikeClickListener {
        void onLikeClick(int position);
        void onItemIntentResult(int position);
    }
}
