/*
 * Shows other people's outfit entries as grid cards with a like count and like icon. Each
 * VoteShowing wraps a nested showing that carries the image size, customer id and like count,
 * while the outer object holds the current user's like flag. As in the sibling grid adapters, each
 * bind sizes the image to a column width, loads it with Glide, and passes like taps and card taps
 * by position to OnLikeClickListener. Column width depends on whether the device is a tablet.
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
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.customview.LoadMoreAdapter;
import com.dalvitro.data.utils.DeviceUtils;
import com.garrivan.domain.entity.VoteShowing;
import com.garrivan.domain.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Look人家穿搭
 */
public class LookClogAdapter extends LoadMoreAdapter<LookClogAdapter.ProductListViewHolder, VoteShowing> {
    private OnLikeClickListener onLikeClickListener;//喜欢的点击事件
    /**
     * Set from the parent when a row is created and needed by Glide in onBindItemViewHolder.
     */
    private Context context;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.item_lookbook_gals_view, parent, false);
        return new LookClogAdapter.ProductListViewHolder(view);

    }

    @Override
    protected void onBindItemViewHolder(ProductListViewHolder holder, int position) {
        VoteShowing sign = getData().get(position);
        //设置每个商品的宽度
        ViewGroup.LayoutParams layoutParams = holder.getBind().ivProduct.getLayoutParams();
        layoutParams.width = getItemWidth();
        // Either missing dimension falls back to a 1.25 height-to-width ratio. Otherwise the
        // image's ratio is kept, multiplying before the integer divide, so a width of 495 and a
        // 600x900 image give 742.
        if (sign.showing.imageWidth == 0 || sign.showing.imageHeight == 0) {
            layoutParams.height = (int)(getItemWidth() * 1.25);
        } else {
            layoutParams.height = getItemWidth() * sign.showing.imageHeight / sign.showing.imageWidth;
        }
        holder.getBind().ivProduct.setLayoutParams(layoutParams);
        // The image URL is built from the customer id. An empty id skips the load and clears any
        // image a reused row last showed.
        if (!TextUtils.isEmpty(sign.showing.customerId)){
            Glide.with(context).load(UrlMapper.getFaceImageUrl(sign.showing.customerId)).into(holder.getBind().ivProduct);
        } else {
            Glide.with(context).clear(holder.getBind().ivProduct);
        }
        // The count comes from the nested showing, while the like state below comes from the outer
        // VoteShowing.
        holder.getBind().tvLikeNumber.setText(String.valueOf(sign.showing.likeNum));
        if (sign.like){
            holder.getBind().ivLike.setImageResource(R.mipmap.icon_look_true);
        }else{
            holder.getBind().ivLike.setImageResource(R.mipmap.icon_look_select);
        }
        // Each bind replaces both listeners, so a recycled row reports its current position.
        holder.getBind().linearLike.setOnClickListener(view -> {
            likeProduct(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (onLikeClickListener != null){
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
     * Tablets get three columns with four margins and phones get two columns with three. For
     * example, a 1200-pixel tablet with a 40-pixel margin gives (1200-160)/3 = 346.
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
     * onLikeClick is triggered by the like area and onItemIntentResult by the rest of the card,
     * each with the adapter position.
     */
    public interface OnLikeClickListener {
        void onLikeClick(int position);
        void onItemIntentResult(int position);
    }
}
