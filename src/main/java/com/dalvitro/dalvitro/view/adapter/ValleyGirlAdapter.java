/*
 * Binds category title images through Glide and shows a marker view only on the row whose adapter
 * position equals selectViewType.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.Shopv2Module;

public class ValleyGirlAdapter extends BaseQuickAdapter<Shopv2Module.ResultBean.ShopViewBean.categoriesModule, BaseViewHolder> {

    /**
     * Defaults to the first row; after changing it, the caller must redraw, since convert runs
     * only on bind.
     */
    public int selectViewType = 0;
    public ValleyGirlAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Shopv2Module.ResultBean.ShopViewBean.categoriesModule item) {
        View view = helper.itemView;
        ImageView ivTitleImg = view.findViewById(R.id.iv_title);
        View viewTitle = view.findViewById(R.id.view_title);
        Glide.with(mContext).load(item.titleImg).into(ivTitleImg);
        // Both branches set visibility, because recycled rows keep their previous state.
        if (selectViewType == helper.getAdapterPosition()) {
            viewTitle.setVisibility(View.VISIBLE);
        } else {
            viewTitle.setVisibility(View.GONE);
        }
    }
}
