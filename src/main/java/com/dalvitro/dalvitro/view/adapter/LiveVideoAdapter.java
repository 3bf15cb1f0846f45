/*
 * Shows a paged list of live videos on top of LoadMoreAdapter. Each ResultBean's image, name and
 * creation time are bound into an ItemLivevideoBinding. A tap on a whole row sends its position to
 * the setOnItemclick listener, if one is set.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemLivevideoBinding;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.customview.LoadMoreAdapter;
import com.garrivan.domain.entity.LiveVidieoModule;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;

public class LiveVideoAdapter extends LoadMoreAdapter<LiveVideoAdapter.ProductListViewHolder, LiveVidieoModule.ResultBean> {

    private Context mContext;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Saved for Glide in onBindItemViewHolder, which runs only after a holder has been
        // created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_livevideo, parent, false);
        return new ProductListViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(ProductListViewHolder holder, final int position) {
        LiveVidieoModule.ResultBean resultBean = getData().get(position);
        // UrlMapper turns the bean's pcImage value into a full URL before Glide loads it.
        Glide.with(mContext).load(UrlMapper.getImageUrl(resultBean.getPcImage())).into(holder.getBind().ivHead);
        holder.getBind().tvTitle.setText(resultBean.getName());
        // A new formatter is created on each bind, using the device's default locale and time
        // zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The create date is turned into a Long, which SimpleDateFormat.format reads as
        // milliseconds since the epoch. For example, 0 gives 1970-01-01 00:00:00 in UTC, shifted
        // by the device's time zone.
        String time = simpleDateFormat.format(Long.valueOf(resultBean.getCreateDate()));
        holder.getBind().tvTime.setText(time);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no listener set, the tap is only tracked.
                if (onClickListener != null)
                    onClickListener.OnItem(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public int getItemWidth() {
        // Half the screen width, rounded down by integer division: a width of 1081 gives 540.
        return ScreenUtils.getScreenWidth() / 2;
    }

    static class ProductListViewHolder extends RecyclerView.ViewHolder {

        private final ItemLivevideoBinding bind;

        public ItemLivevideoBinding getBind() {
            return bind;
        }

        public ProductListViewHolder(View itemView) {
            super(itemView);
            bind = ItemLivevideoBinding.bind(itemView);
        }
    }

    public interface setOnItemclick {
        void OnItem(int position);
    }

    public void setOnItemclickListener(setOnItemclick onClickListener) {
        this.onClickListener = onClickListener;
    }

    private setOnItemclick onClickListener;

}
