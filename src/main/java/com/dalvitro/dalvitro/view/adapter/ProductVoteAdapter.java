/*
 * Keeps the shows in products and adds one footer row at index products.size(). The footer's look
 * follows footerStatus, which setFooterStatus changes and then pushes to the footer holder bound
 * most recently. Item cells are inflated through view binding and sized in bind: their width is
 * half the screen less the gaps, and their height comes from the show's image proportions, so
 * cells can differ in height. onViewAttachedToWindow makes the footer span every column when the
 * layout params come from a StaggeredGridLayoutManager.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemVoteshowViewBinding;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.activity.VoteShowActivity;
import com.garrivan.domain.entity.VoteShowing;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * Grid of customer shows on the vote page, followed by a footer (0 loading, 1 no more data, 2
 * nothing). Each cell shows the show's image and like count; tapping it opens the show.
 */
public class ProductVoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Taken from the parent in onCreateViewHolder; getItemWidth and bind need it.
     */
    private Context context;
    /**
     * Never null: setProducts replaces null with an empty list, and it calls no notify method.
     */
    private ArrayList<VoteShowing> products = new ArrayList<>();
    /**
     * 0 shows the progress bar and 1 the no-data text; any other value, such as 2, hides both.
     */
    private int footerStatus = 0;
    private FooterViewHolder footerViewHolder;

    public ArrayList<VoteShowing> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<VoteShowing> products) {
        this.products = products == null ? new ArrayList<>() : products;
    }

    public void setFooterStatus(int status) {
        footerStatus = status;
        if (footerViewHolder != null) {
            footerViewHolder.apply();
        }
    }

    @Override
    public int getItemCount() {
        // The footer adds one, so an empty list still shows it.
        return products.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == products.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.view_load_footer, parent, false));
        }
        return new ItemViewHolder(ItemVoteshowViewBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.apply();
        } else {
            ((ItemViewHolder) holder).bind(products.get(position), position);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only the footer gets full span, and only under staggered-grid params; otherwise the
        // params are left alone.
        if (holder instanceof FooterViewHolder && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    /**
     * Two columns with three x30 gaps.
     */
    private int getItemWidth() {
        // getDimension gives pixels, and the cast truncates; e.g. a 1080 screen with x30 at 30 px
        // gives (1080 − 90) / 2 = 495.
        int margin = (int) context.getResources().getDimension(R.dimen.x30);
        return (ScreenUtils.getScreenWidth() - margin * 3) / 2;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemVoteshowViewBinding binding;

        ItemViewHolder(ItemVoteshowViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final VoteShowing show, final int position) {
            // The image keeps the show's aspect; without a known size it is 4:5.
            ViewGroup.LayoutParams lp = binding.ivProduct.getLayoutParams();
            lp.width = getItemWidth();
            // Integer math multiplies first, e.g. width 495 with a 600 × 900 image gives 495 × 900
            // / 600 = 742; with no size, 495 × 1.25 = 618.75 truncates to 618.
            if (show.showing.imageWidth == 0 || show.showing.imageHeight == 0) {
                lp.height = (int) (lp.width * 1.25);
            } else {
                lp.height = lp.width * show.showing.imageHeight / show.showing.imageWidth;
            }
            // Setting the params again makes the new size apply on a reused cell.
            binding.ivProduct.setLayoutParams(lp);
            // The image URL comes from the show id, so an empty id loads nothing.
            if (!TextUtils.isEmpty(show.showing.id)) {
                Glide.with(context).load(UrlMapper.getShoingMediumImageUrl(show.showing.id)).into(binding.ivProduct);
            }
            binding.tvLikeNumber.setText(String.valueOf(show.showing.likeNum));
            binding.ivLike.setImageResource(show.like ? R.mipmap.icon_look_true : R.mipmap.icon_look_select);
            // The intent carries the show's id, like count, views and the position at bind time.
            binding.getRoot().setOnClickListener(v -> {
                Intent intent = new Intent(context, VoteShowActivity.class);
                intent.putExtra("showingId", show.showing.id);
                intent.putExtra("numberOfLike", show.showing.likeNum);
                intent.putExtra("views", show.showing.views);
                intent.putExtra("content_position", position);
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvNoData;
        private final ProgressBar pbLoad;

        FooterViewHolder(View view) {
            super(view);
            tvNoData = view.findViewById(R.id.tv_no_data);
            pbLoad = view.findViewById(R.id.pb_load);
        }

        /**
         * Reads the adapter's current footerStatus, so a call after setFooterStatus is enough to
         * redraw.
         */
        void apply() {
            pbLoad.setVisibility(footerStatus == 0 ? View.VISIBLE : View.GONE);
            tvNoData.setVisibility(footerStatus == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
