/*
 * Renders DaliNewTitleModule items with BaseQuickAdapter, showing each item's formatted start date
 * and count. The row whose adapter position equals selectViewType gets white text on a
 * color_222222 background. Every other row gets color_222222 text on color_f5f5f5.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.DateUtils;
import com.garrivan.domain.entity.DaliNewTitleModule;

public class DaliNewTitleAdapter extends BaseQuickAdapter<DaliNewTitleModule, BaseViewHolder> {

    /**
     * Position of the highlighted row; it defaults to 0, so the first row starts selected, and the
     * adapter must be notified after a change to repaint.
     */
    public int selectViewType=0;
    public DaliNewTitleAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DaliNewTitleModule moudle) {
        View itemView = baseViewHolder.itemView;
        TextView tvdDate = itemView.findViewById(R.id.tv_date);
        LinearLayout linearAll = itemView.findViewById(com.geeko.bellewholesale.R.id.linear_all);
        TextView tvNumber = itemView.findViewById(com.geeko.bellewholesale.R.id.tv_number);
        TextView tvTitle = itemView.findViewById(com.geeko.bellewholesale.R.id.tv_title);
        // Both branches set all three text colors and the background, so a recycled row never
        // keeps the other style.
        if(selectViewType==baseViewHolder.getAdapterPosition()){
            tvdDate.setTextColor(mContext.getResources().getColor(R.color.white));
            tvNumber.setTextColor(mContext.getResources().getColor(R.color.white));
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));

            linearAll.setBackgroundColor(mContext.getResources().getColor(R.color.color_222222));
        }else {
            tvdDate.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            tvNumber.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_222222));

            linearAll.setBackgroundColor(mContext.getResources().getColor(R.color.color_f5f5f5));
        }
        // startDate is formatted by DateUtils with the adapter context, and count is shown as
        // plain text.
        tvdDate.setText(DateUtils.format(moudle.startDate,mContext));
        tvNumber.setText(String.valueOf(moudle.count));
    }
}
