/*
 * Shows each OttdsListModule as a square image tile and opens VoteShowActivity when a tile is
 * tapped. A caller passes the list and a theme string to setData, which replaces both and redraws
 * every row. onCreateViewHolder inflates the tile and records the parent's Context, which
 * onBindViewHolder later uses for Glide loading and for starting the activity. Tile size comes
 * from getItemWidth, which splits the screen width into two columns on phones and three on
 * tablets.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemOotdsProductBinding;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.VoteShowActivity;
import com.dalvitro.data.utils.DeviceUtils;
import com.garrivan.domain.entity.OttdsListModule;
import com.garrivan.domain.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class OotdListsV1Adapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself rather than a copy, so changes to that list appear only after
     * another setData or notify call.
     */
    public List<OttdsListModule> listDatas = new ArrayList<>();
    private Context context;
    /**
     * Theme label set by setData; each tile click sends it both to the analytics call and as the
     * theme_name extra.
     */
    public String value;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because binding and the click listener need a Context, and the adapter
        // receives none of its own.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_ootds_product, parent, false);
        return new HeadViewHolder(view);
    }

    public void setData(List<OttdsListModule> listDatas, String value) {
        this.listDatas = listDatas;
        this.value = value;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final OttdsListModule moudle = listDatas.get(position);
        HeadViewHolder headViewHolder = (HeadViewHolder) holder;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headViewHolder.getBind().ivProduct.getLayoutParams();
        // The tile is square and 20 px wider than the column width, so a column width of 495 gives
        // a 515 by 515 image.
        layoutParams.width = getItemWidth() + 20;
        layoutParams.height = getItemWidth() + 20;
        // Glide is asked to load only when the item has an image URL.
        if (!TextUtils.isEmpty(moudle.image)) {
            Glide.with(context).load(moudle.image).into(headViewHolder.getBind().ivProduct);
        }
        headViewHolder.getBind().ivProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AmazonEventNameUtils.SensorscLogHomepageView(true,value);
                Intent intent = new Intent(context, VoteShowActivity.class);
                // The extras carry the item id, its image, the theme, fixed entrance and material
                // labels, and the position captured when the row was bound, for VoteShowActivity
                // to read.
                intent.putExtra("showingId", moudle.id);
                intent.putExtra("image", moudle.image);
                intent.putExtra("theme_name", value);
                intent.putExtra("entrance_content", "ootd");
                intent.putExtra("material_type", "tilepicture");
                intent.putExtra("content_position", position);
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The mutated params are applied last, so the view requests a new layout with the resized
        // dimensions.
        headViewHolder.getBind().ivProduct.setLayoutParams(layoutParams);
    }

    /**
     * Returns the column width in pixels. Padding comes from the x30 dimension, and one padding is
     * removed for each gutter, including both outer edges. With a 1080 px screen and 30 px
     * padding, a phone gives (1080 - 90) / 2 = 495 and a tablet gives (1080 - 120) / 3 = 320.
     * Integer division drops any remainder.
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

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    /**
     * Wraps the generated view binding so binding code reaches the image view without repeated
     * lookups.
     */
    private static class HeadViewHolder extends RecyclerView.ViewHolder {
        private final ItemOotdsProductBinding bind;

        public ItemOotdsProductBinding getBind() {
            return bind;
        }

        HeadViewHolder(View view) {
            super(view);
            bind = ItemOotdsProductBinding.bind(view);
        }
    }


}
