/*
 * Fills a paged list of followed customers, built on LoadMoreAdapter. The base class supplies
 * getData() and calls onCreateItemViewHolder and onBindItemViewHolder for item rows. Each row
 * shows the customer's name and an avatar that Glide loads from a URL UrlMapper builds from the
 * customer id. A tap on the row's liner_viewall view reports the row position to the
 * OnLikeClickListener.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.view.customview.LoadMoreAdapter;
import com.garrivan.domain.entity.FollowsListModule;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FollowingAdapter extends LoadMoreAdapter<FollowingAdapter.ViewHolder, FollowsListModule> {

    private Context context;
    private OnLikeClickListener onLikeClickListener;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Saved for Glide in onBindItemViewHolder, which runs only after a holder has been
        // created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_following, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, final int position) {
        FollowsListModule module = getData().get(position);
        holder.tv_name.setText(module.customerName);
        // If the avatar fails to load, Glide shows the ic_head drawable instead. fitCenter scales
        // the image to fit within the ImageView.
        Glide.with(context).load(UrlMapper.getFaceImageUrl(module.customerId)).error(R.drawable.ic_head).fitCenter().into(holder.iv_head);
        holder.liner_viewall.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener is optional: with none set, the tap is only tracked.
                if (onLikeClickListener != null)
                    onLikeClickListener.onItemIntentResult(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_head;
        LinearLayout liner_viewall;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding does not search the layout again.
            tv_name = (TextView) itemView.findViewById(com.geeko.bellewholesale.R.id.tv_name);
            iv_head = (ImageView) itemView.findViewById(com.geeko.bellewholesale.R.id.iv_head);
            liner_viewall = (LinearLayout) itemView.findViewById(R.id.liner_viewall);
        }
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    public interface OnLikeClickListener {
        void onItemIntentResult(int position);
    }

}
