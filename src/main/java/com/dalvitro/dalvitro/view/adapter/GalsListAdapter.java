/*
 * Backs a list of products through BaseAdapter, using the list and Context given at construction.
 * getView reuses convertView rows and keeps their child views in a HoldView tag. It then fills in
 * the minimum price, the name and a medium image that Glide loads through a ProductListViewModule.
 * Both the shop-now text and the add icon report the row position to the same
 * OnClickProductDetailListener.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.garrivan.domain.entity.ProductEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GalsListAdapter extends BaseAdapter {

    public Context mContext;
    public List<ProductEntity> products;

    OnClickProductDetailListener clickListener;

    /**
     * mEntities must not be null, since getCount and getItem call it directly. The list is kept by
     * reference, so later changes to it appear after notifyDataSetChanged.
     */
    public GalsListAdapter(List<ProductEntity> mEntities, Context context) {
        super();
        this.products = mEntities;
        this.mContext = context;

    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids do not stay with items when the list changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are inflated and their children looked up only when no recycled convertView is
        // given. A recycled row already carries its HoldView as its tag.
        HoldView holdView = null;
        if (convertView == null) {
            holdView = new HoldView();
            // Inflating with a null root means the layout root's width and height attributes are
            // not applied. The SuppressLint silences the lint warning about this.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_galslist_product, null);
            holdView.tv_minPrice = (TextView) convertView.findViewById(R.id.tv_minPrice);
            holdView.tv_name = (TextView) convertView.findViewById(com.geeko.bellewholesale.R.id.tv_name);
            holdView.iv_product = (ImageView) convertView.findViewById(com.geeko.bellewholesale.R.id.iv_product);
            holdView.tv_shopnow = (TextView) convertView.findViewById(R.id.tv_shopnow);
            holdView.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
            convertView.setTag(holdView);
        } else {
            holdView = (HoldView) convertView.getTag();
        }
        ProductEntity product = products.get(position);
        final ProductListViewModule module = new ProductListViewModule(product);
        // The price comes from the entity itself, while the image URL comes from the wrapping
        // module.
        holdView.tv_minPrice.setText(product.getMinPrice().toString());
        holdView.tv_name.setText(product.name);
        Glide.with(mContext).load(module.getMediumImageUrl()).into(holdView.iv_product);
        holdView.tv_shopnow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // clickListener must be set before a tap, because it is called without a null
                // check.
                clickListener.ClickProductPosition(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holdView.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                clickListener.ClickProductPosition(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }

    public void setClickListener(OnClickProductDetailListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickProductDetailListener {
        void ClickProductPosition(int position);
    }

    class HoldView {
        TextView tv_minPrice;
        TextView tv_name, tv_shopnow;
        ImageView iv_product, iv_add;
    }

}
