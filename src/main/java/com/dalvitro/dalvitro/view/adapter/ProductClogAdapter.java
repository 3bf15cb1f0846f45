/*
 * Lays out a two- or three-column feed of ShowrealityMoudle cards on top of LoadMoreAdapter, which
 * supplies getData and calls onCreateItemViewHolder and onBindItemViewHolder for content rows.
 * Each card's image is sized to the column width and to the image's own aspect ratio, and the card
 * shows its title, view count, play icon, author name and like state. Card taps and like taps are
 * not handled here: both are forwarded by position to the OnLikeClickListener. The host must
 * therefore update the data and refresh the rows afterwards. selectType is read on every bind.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemProductClogBinding;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.customview.LoadMoreAdapter;
import com.dalvitro.data.utils.DeviceUtils;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShowrealityMoudle;
import com.garrivan.domain.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProductClogAdapter extends LoadMoreAdapter<ProductClogAdapter.ProductListViewHolder, ShowrealityMoudle> implements View.OnClickListener {

    private Context context;
    private OnLikeClickListener onLikeClickListener;
    private OnBuyClickListener onBuyClickListener;
    public int selectType;  // 1 Video
    public String menuId;

    /**
     * Only stores the value; rows already on screen keep their play icon until they are rebound.
     */
    public void setType(int selectType) {
        this.selectType = selectType;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Recorded so that binding can use it for Glide and for string resources.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_clog, parent, false);
        return new ProductListViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(ProductListViewHolder holder, final int position) {
        final ShowrealityMoudle moudle = getData().get(position);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getBind().ivProduct.getLayoutParams();
        layoutParams.width = getItemWidth();
        // When both dimensions are known, the height follows the image's aspect ratio. Multiplying
        // before dividing keeps integer precision, so a 495 px column and a 600 by 800 image give
        // 495 * 800 / 600 = 660. The zero check also prevents a division by zero.
        if (moudle.imageWidth != 0 && moudle.imageHeight != 0) {
            layoutParams.height = getItemWidth() * moudle.imageHeight / moudle.imageWidth;
        }else {
            // Without dimensions the card falls back to a 4:5 portrait shape, for example 495 *
            // 1.25 = 618.75, which is truncated to 618.
            layoutParams.height = (int) (getItemWidth() * 1.25);
        }
        holder.getBind().ivProduct.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(moudle.image)) {
            Glide.with(context).load(moudle.image).into(holder.getBind().ivProduct);
        } else {
            // Clearing cancels any pending request and empties the recycled view, so an earlier
            // item's picture does not stay on a card that has no image.
            Glide.with(context).clear(holder.getBind().ivProduct);
        }
        if (!TextUtils.isEmpty(moudle.description)) {
            holder.getBind().tvTitle.setText(moudle.description);
            holder.getBind().tvTitle.setVisibility(View.VISIBLE);
        } else {
            // Both the text and the visibility are set in each branch because holders are reused
            // across items.
            holder.getBind().tvTitle.setText("");
            holder.getBind().tvTitle.setVisibility(View.GONE);
        }
        holder.getBind().tvViews.setText(moudle.views + " " + context.getResources().getString(R.string.views));
        // A selectType of 1 shows the play icon on every card; otherwise the icon appears only for
        // items whose type is 2.
        if (selectType == 1) {
            holder.getBind().ivPlay.setVisibility(View.VISIBLE);
        } else {
            if (moudle.type == 2) {
                holder.getBind().ivPlay.setVisibility(View.VISIBLE);
            } else {
                holder.getBind().ivPlay.setVisibility(View.GONE);
            }
        }
        // Both views are made visible first, since a recycled holder may have had them hidden for
        // a previous item.
        holder.getBind().tvName.setVisibility(View.VISIBLE);
        holder.getBind().ivClog.setVisibility(View.VISIBLE);
        // The name prefers customerName, then title. When both are empty, the name and its icon
        // are hidden together.
        if (!TextUtils.isEmpty(moudle.customerName.toString())) {
            holder.getBind().tvName.setText(moudle.customerName.toString());
        } else if (!TextUtils.isEmpty(moudle.title)) {
            holder.getBind().tvName.setText(moudle.title);
        } else {
            holder.getBind().tvName.setVisibility(View.GONE);
            holder.getBind().ivClog.setVisibility(View.GONE);
        }
        holder.getBind().tvNumber.setText(String.valueOf(moudle.numberOfLike));
        // The icon reflects only the liked flag, so the icon and the count change only after the
        // data is updated and the row is rebound.
        if (moudle.liked) {
            holder.getBind().ivLike.setImageResource(R.mipmap.icon_look_true);
        } else {
            holder.getBind().ivLike.setImageResource(R.mipmap.icon_look_select);
        }


        // position is captured at bind time, so it stays accurate only if rows are rebound after
        // inserts or removals.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (onLikeClickListener != null) {
                    onLikeClickListener.onItemIntentResult(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //点赞
        holder.getBind().relativeLike.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Always passes true as the tag, so this adapter never signals an unlike; checking
                // the current liked state is left to the listener.
                likeProduct(position, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    /**
     * Does nothing when no OnLikeClickListener is set.
     */
    private void likeProduct(int position, boolean tag) {
        if (onLikeClickListener != null) {
            onLikeClickListener.onLikeClick(position, tag);
        }
    }


    /**
     * The adapter's own click handler only reports the click to analytics.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns the same column width used for the cards: two columns on phones and three on
     * tablets, with the outer and inner gutters removed. A 1080 px screen with 30 px padding gives
     * 495 on a phone.
     */
    public int getItemWidth() {
        //左右边距
        int padding = (int) BaseApplication.getContext().getResources().getDimension(R.dimen.x30);
        int width = ScreenUtils.getScreenWidth();
        if (DeviceUtils.isPad(BaseApplication.getContext())) {
            return (width - padding * 4) / 3;
        } else {
            return (width - padding * 3) / 2;
        }
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    static class ProductListViewHolder extends RecyclerView.ViewHolder {

        private final ItemProductClogBinding bind;

        public ItemProductClogBinding getBind() {
            return bind;
        }

        public ProductListViewHolder(View itemView) {
            super(itemView);
            bind = ItemProductClogBinding.bind(itemView);
        }
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    /**
     * A single callback covers both kinds of tap: onItemIntentResult for the whole card and
     * onLikeClick for the like area, each with the adapter position.
     */
    public interface OnLikeClickListener {
        void onLikeClick(int position, boolean tag);

        void onItemIntentResult(int position);

    }

    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    public interface OnBuyClickListener {
        void onBuyClick(ProductEntity entity);
    }
}
