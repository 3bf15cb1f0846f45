/*
 * Shows one drawer row per filter group: an HTML-rendered title and, when the group's isDisplay
 * flag is set, a nested grid of its selections. Each bind builds a new HotCollectionV2Adapter from
 * the group's selections. It gives that adapter a flexbox layout that wraps the options onto as
 * many lines as needed. setProductEntities replaces the groups and redraws everything.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.FilterItemEntity;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class ViewDrawerFilterAdapter extends RecyclerView.Adapter<ViewDrawerFilterAdapter.ViewHolder> {

    /**
     * Null until set; getItemCount then reports zero.
     */
    private List<FilterItemEntity> filterItems;
    private Context context;

    public void setProductEntities(List<FilterItemEntity> filterItems) {
        this.filterItems = filterItems;
        this.notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for the flexbox layout manager and the dimension lookup in bind.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_drawer_filter, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FilterItemEntity entity = filterItems.get(position);
        if (holder instanceof ViewHolder) {
            // Html.fromHtml renders markup in the title, so tags show as styling rather than text.
            holder.tv_size.setText(Html.fromHtml(entity.title));

            // The line and the nested list are toggled together and set both ways, because rows
            // are recycled.
            if (entity.isDisplay) {
                holder.line_size.setVisibility(View.VISIBLE);
                holder.rcv_size.setVisibility(View.VISIBLE);
            } else {
                holder.line_size.setVisibility(View.GONE);
                holder.rcv_size.setVisibility(View.GONE);
            }

            // A fresh nested adapter is made on every bind, so nothing it holds carries over when
            // the row is rebound.
            HotCollectionV2Adapter hotCollectionAdapter = new HotCollectionV2Adapter(entity.selections);
            holder.rcv_size.setAdapter(hotCollectionAdapter);
            hotCollectionAdapter.setEntityArrayList(entity.selectionEntity);

            final FlexboxLayoutManager manager = new FlexboxLayoutManager(context, context.getResources().getDimensionPixelSize(R.dimen.x1));
            // Options flow left to right, wrap onto new lines, are centered across each line and
            // are packed toward the start.
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setFlexWrap(FlexWrap.WRAP);
            manager.setAlignItems(AlignItems.CENTER);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            // Replaces any layout manager left from an earlier bind of this holder.
            holder.rcv_size.setLayoutManager(manager);
        }
    }


    @Override
    public int getItemCount() {
        return filterItems == null ? 0 : filterItems.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rcv_size;
        TextView tv_size;
        ImageView iv_size;
        LinearLayout line_size;

        public ViewHolder(View itemView) {
            super(itemView);
            rcv_size = (RecyclerView) itemView.findViewById(R.id.rcv_size);
            tv_size = (TextView) itemView.findViewById(R.id.tv_size);
            iv_size = (ImageView) itemView.findViewById(R.id.iv_size);
            line_size = (LinearLayout) itemView.findViewById(R.id.line_size);

        }
    }

    public OnItemClickListener onItemClickListener = null;


    interface OnItemClickListener {
        void onItemClick(int i);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
