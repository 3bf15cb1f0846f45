/*
 * Loads each collection module's imageUrl into the iv_collection view of a row whose layout id is
 * given to the constructor. The quick-adapter base class supplies the list, the holder and
 * mContext.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.Shopv2Module;

public class ShopFashionAdapter extends BaseQuickAdapter<Shopv2Module.ResultBean.ShopViewBean.collectionsModule, BaseViewHolder> {

    public ShopFashionAdapter(int resId) {
        super(resId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Shopv2Module.ResultBean.ShopViewBean.collectionsModule item) {
        ImageView imageView = helper.itemView.findViewById(R.id.iv_collection);
        Glide.with(mContext).load(item.imageUrl).into(imageView);
    }
}
