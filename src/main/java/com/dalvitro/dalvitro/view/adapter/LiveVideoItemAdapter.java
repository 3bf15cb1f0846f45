/*
 * Shows a list of live and recorded video entries, followed by a load-more footer row.
 * getItemViewType picks a row type from each entry's status, and onCreateViewHolder inflates the
 * matching binding. onBindViewHolder fills in the cover image, title and formatted creation time,
 * then wires a click that opens FaceBookLiveActivity. The most recently created footer holder is
 * kept in a field so setFooterStatus can switch the footer between a spinner, a no-more-data text
 * and blank.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemLiveVideoliveBinding;
import com.dalvitro.dalvitro.databinding.ItemLivevideoBinding;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.view.activity.FaceBookLiveActivity;
import com.garrivan.domain.entity.LiveVidieoModule.ResultBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveVideoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The rows being shown. setData swaps in the caller's list by reference and redraws every row,
     * so later changes to that list show up only after another notify.
     */
    public List<ResultBean> result=new ArrayList<>();

    /**
     * Taken from the parent in onCreateViewHolder and used by Glide and startActivity during
     * binding, so it is only set once a holder has been created.
     */
    public Context mContext;
    public void setData(List<ResultBean> liveVideoModules) {
        result=liveVideoModules;
        notifyDataSetChanged();
    }

    /**
     * Row type codes returned by getItemViewType: 1 for entries whose status is "1", 2 for all
     * other entries, and 3 for the footer.
     */
    public int VIRE_TYPE_LIVE = 1;
    public int VIRE_TYPE_VIDEO = 2;
    private int VIEW_TYPE_FOOTER = 3;//底部加载刷新的item类型
    /**
     * Holds only the latest footer holder created. setFooterStatus skips its work while this is
     * null.
     */
    FooterViewHolder footerViewHolder;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater from = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder;

        // Any code other than live or video, which in practice is the footer type, falls through
        // to the last branch.
        if (viewType==VIRE_TYPE_LIVE){
            ItemLiveVideoliveBinding itemOverseasInventoryBinding=ItemLiveVideoliveBinding.inflate(from, parent, false);
            holder=new OverseasViewHolder(itemOverseasInventoryBinding);
        }else if (viewType==VIRE_TYPE_VIDEO)
        {
            ItemLivevideoBinding   itemOverseasInventoryBinding=ItemLivevideoBinding.inflate(from, parent, false);
            holder=new OverseasVideoViewHolder(itemOverseasInventoryBinding);
        }else
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_footer,parent,false);
            holder = new FooterViewHolder(view);
            footerViewHolder=(FooterViewHolder)holder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        // An empty list already yields zero rows, so this only guards result.get against an
        // out-of-range position.
        if(result.size()==0)return;
        if (viewType==VIRE_TYPE_LIVE){
            OverseasViewHolder overseasViewHolder= (OverseasViewHolder)holder;
            ResultBean   item = result.get(position);

            Glide.with(mContext).load(UrlMapper.getImageUrl(item.getPcImage())).into(overseasViewHolder.getBinding().ivLive);
            overseasViewHolder.getBinding().tvTitle.setText(item.getName());
            // A new formatter is built on every bind. It renders the creation time with a 24-hour
            // clock in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timeshetamp=format.format(item.getCreateDate());
            overseasViewHolder.getBinding().tvMessage.setText(timeshetamp);
            // The listener captures the item and position from this bind and is replaced each time
            // the holder is rebound, so a recycled row never opens a stale entry.
            overseasViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {

                    Intent intent = new Intent(mContext, FaceBookLiveActivity.class);
                    // Besides the show id, this passes tracking extras. content_position is
                    // zero-based, while the analytics call below sends position+1, so the first
                    // row is reported as "1".
                    intent.putExtra("liveShowId", item.getId());
                    intent.putExtra("theme_name","live");
                    intent.putExtra("entrance_content", "live");
                    intent.putExtra("content_position",position);
                    intent.putExtra("material_type","live");

                    mContext.startActivity(intent);
                    AmazonEventNameUtils.SensorsHomePitPositionClickClog((position+1)+"","",String.valueOf(item.getName()),item.getId(),"live");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }else if (viewType==VIRE_TYPE_VIDEO){
            ResultBean   item = result.get(position);
            OverseasVideoViewHolder overseasViewHolder= (OverseasVideoViewHolder)holder;
            Glide.with(mContext).load(UrlMapper.getImageUrl(item.getPcImage())).into(overseasViewHolder.getBinding().ivHead);
            overseasViewHolder.getBinding().tvTitle.setText(item.getName());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timeshetamp=format.format(item.getCreateDate());
            overseasViewHolder.getBinding().tvTime.setText(timeshetamp);
            overseasViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {

                    // Video rows open the same activity but pass only the show id, with none of
                    // the tracking extras or the analytics call.
                    Intent intent = new Intent(mContext, FaceBookLiveActivity.class);
                    intent.putExtra("liveShowId", item.getId());
                    mContext.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }

    }

    private static class OverseasVideoViewHolder extends RecyclerView.ViewHolder {
        private final ItemLivevideoBinding binding;

        public ItemLivevideoBinding getBinding() {
            return binding;
        }

        OverseasVideoViewHolder(ItemLivevideoBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
    private static class OverseasViewHolder extends RecyclerView.ViewHolder {
        private final ItemLiveVideoliveBinding binding;

        public ItemLiveVideoliveBinding getBinding() {
            return binding;
        }

        OverseasViewHolder(ItemLiveVideoliveBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    @Override
    public int getItemCount() {
        // The footer adds one row whenever there is data. For example, 10 entries give 11 rows
        // with the footer at position 10, and an empty list gives no rows and no footer.
        if(result.size()==0)
        return 0;
        return result.size()+1 ;
    }
    @Override

    public int getItemViewType(int position) {

        // The footer check must come first, because result.get(result.size()) would be out of
        // range.
        if (position==result.size())
            return   VIEW_TYPE_FOOTER;
         // Status is compared as a string, so only exactly "1" selects the live layout.
         if (result.get(position).getStatus().equals("1"))
        return VIRE_TYPE_LIVE;
        else {
        return VIRE_TYPE_VIDEO;}

    }  //在此方法中根据 position 返回 item的类型
    /**
     * 根据加载更多的状态，设置FootView的内容
     * loading_status 加载状况
     */
    public synchronized void setFooterStatus(int loading_status) {
        // Code 0 shows the spinner and hides the text, 1 shows the no-more-data text, and 2 hides
        // both. Any other code leaves the footer as it was.
        switch (loading_status) {
            case 0:
                if (footerViewHolder != null) {
                    footerViewHolder.pb_load.setVisibility(View.VISIBLE);
                    footerViewHolder.tv_no_data.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (footerViewHolder != null) {
                    footerViewHolder.pb_load.setVisibility(View.GONE);
                    footerViewHolder.tv_no_data.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (footerViewHolder != null) {
                    footerViewHolder.pb_load.setVisibility(View.GONE);
                    footerViewHolder.tv_no_data.setVisibility(View.GONE);
                }
                break;
        }

    }
    /**
     * FootView
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_no_data;
        public final ProgressBar pb_load;
        FooterViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once from view_load_footer, when the holder is created.
            tv_no_data = itemView.findViewById(R.id.tv_no_data);
            pb_load =  itemView.findViewById(R.id.pb_load);
        }
    }

}
