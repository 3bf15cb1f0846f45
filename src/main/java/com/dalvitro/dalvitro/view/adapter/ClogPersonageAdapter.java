/*
 * Shows a grid of VoteShowing entries in a load-more RecyclerView. Each cell is sized from the
 * screen width and the image's stored dimensions, and then Glide loads the medium image into it.
 * Each bind resets every view it touches (title, name, play icon, like icon and count), because
 * holders are recycled. Taps go to the OnLikeClickListener: a tap anywhere on the cell calls
 * onItemIntentResult, and a tap on the like area calls onLikeClick with the like state that was
 * bound. Call setType before items are bound, since selectType is read during binding.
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
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.customview.LoadMoreAdapter;
import com.dalvitro.data.utils.DeviceUtils;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.VoteShowing;
import com.garrivan.domain.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ClogPersonageAdapter extends LoadMoreAdapter<ClogPersonageAdapter.ProductListViewHolder, VoteShowing>
        implements View.OnClickListener {

    private OnLikeClickListener onLikeClickListener;
    private OnBuyClickListener onBuyClickListener;
    private Context context;
    /**
     * When 1, the play icon is shown on every item; any other value shows it only for showings
     * whose type is 2.
     */
    public int selectType;
    public String menuId;

    public void setType(int selectType) {
        this.selectType = selectType;
    }

    /**
     * Caches the parent's context in the context field and inflates without attaching, since
     * RecyclerView adds the view itself.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // 这里加载具体的ViewHolder
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_product_clog, parent, false);
        return new ProductListViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(ProductListViewHolder holder, int position) {

        final VoteShowing moudle = getData().get(position);
        // The cast expects ivProduct to sit directly inside a FrameLayout; a different parent in
        // item_product_clog would throw ClassCastException here.
        FrameLayout.LayoutParams para = (FrameLayout.LayoutParams)
                holder.getBind().ivProduct.getLayoutParams();
        para.width = getItemWidth();
        // very tall images, or images without known size, fall back to a 1.25 aspect ratio
        if(moudle.showing.imageWidth!=0&&moudle.showing.imageHeight!=0){
            // The float cast keeps the ratio from being truncated: a 1000x2100 image gives 2.1,
            // which is above 2, so its height is capped at 1.25 times the width.
            if( (float) moudle.showing.imageHeight/moudle.showing.imageWidth>2){
                para.height = (int)(getItemWidth() * 1.25);
            }else {
                // Integer arithmetic multiplies before dividing to keep precision: with a 495 px
                // cell and an 800x1000 image the height is 495*1000/800 = 618.
                para.height = getItemWidth()*moudle.showing.imageHeight/moudle.showing.imageWidth;
            }
        }else {
            para.height =(int)(getItemWidth() * 1.25);
        }

        // Width and height are set on every bind, so a recycled holder never keeps the previous
        // item's size.
        holder.getBind().ivProduct.setLayoutParams(para);

        Glide.with(BaseApplication.getContext())
                .load(UrlMapper.getShoingMediumImageUrl(moudle.showing.id))
                .fitCenter()
                .into(holder.getBind().ivProduct);

        // An empty or missing caption hides the title with GONE, so it takes no space in the cell.
        if(!TextUtils.isEmpty(moudle.showing.comments)){
            holder.getBind().tvTitle.setText(moudle.showing.comments);
            holder.getBind().tvTitle.setVisibility(View.VISIBLE);
        }else {
            holder.getBind().tvTitle.setText("");
            holder.getBind().tvTitle.setVisibility(View.GONE);
        }

        // The clog icon and the first name are shown only when the showing has a customerName.
        if(moudle.showing.customerName!=null){
            holder.getBind().tvName.setText(moudle.showing.customerName.firstName);
            holder.getBind().ivClog.setVisibility(View.VISIBLE);
        }else {
            holder.getBind().tvName.setText("");
            holder.getBind().ivClog.setVisibility(View.GONE);
        }

        if(selectType==1){
            holder.getBind().ivPlay.setVisibility(View.VISIBLE);
        }else {
            if(moudle.showing.type==2){
                holder.getBind().ivPlay.setVisibility(View.VISIBLE);
            }else {
                holder.getBind().ivPlay.setVisibility(View.GONE);
            }
        }
        holder.getBind().tvNumber.setText(String.valueOf(moudle.showing.likeNum));
        if(moudle.like){
            holder.getBind().ivLike.setImageResource(R.mipmap.icon_look_true);
        }else {
            holder.getBind().ivLike.setImageResource(R.mipmap.icon_look_select);
        }
        // Listeners are created on each bind and capture the position and item of that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(onLikeClickListener!=null) {
                    onLikeClickListener.onItemIntentResult(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.getBind().relativeLike.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Passes the like flag as it was when bound; the adapter itself neither toggles it
                // nor refreshes the row.
                likeProduct(position,moudle.like);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void likeProduct(int position,boolean like) {
        if(onLikeClickListener!=null) {
            onLikeClickListener.onLikeClick(position,like);
        }
    }

    /**
     * This adapter-level click handler only reports the click to Sensors Analytics.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Creates the view binding once per holder, so later binds reuse the looked-up views.
     */
    static class ProductListViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductClogBinding bind;

        public ItemProductClogBinding getBind() {
            return bind;
        }

        public ProductListViewHolder(View view) {
            super(view);
            bind = ItemProductClogBinding.bind(view);
        }
    }

    /**
     * Column width in pixels: two columns with three margins on phones, three columns with four
     * margins on tablets. With a 1080 px screen and a 30 px margin this gives (1080-90)/2 = 495 on
     * a phone and (1080-120)/3 = 320 on a tablet.
     */
    public int getItemWidth() {
        int margin = (int)BaseApplication.getContext().getResources().getDimension(R.dimen.x30);
        int screenWidth = ScreenUtils.getScreenWidth();
        if (DeviceUtils.isPad(BaseApplication.getContext())) {
            return  (screenWidth - margin * 4) / 3;
        } else {
            return (screenWidth - margin * 3) / 2;
        }
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    /**
     * onLikeClick gets the row position and its bound like state; onItemIntentResult gets the
     * position of a tapped cell.
     */
    public interface OnLikeClickListener {
        void onLikeClick(int position,boolean like);
        void onItemIntentResult(int pos);
    }

    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    public interface OnBuyClickListener {
        void onBuyClick(ProductEntity productEntity);
    }
}
