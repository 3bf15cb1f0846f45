/*
 * Fills a classic list with showcase products. Each row shows a price, a name, a medium image
 * loaded through Glide, and a selected or unselected check icon chosen from the module's
 * isSelected flag. Only taps on the check icon are passed, as row positions, to the listener given
 * by setClickListener. The adapter itself never changes isSelected.
 */
package com.dalvitro.dalvitro.view.adapter;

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
import com.garrivan.domain.entity.ProductShowCaseModule;

import java.util.List;

public class ShowCaseListAdapter extends BaseAdapter {

    /**
     * Must not be null, since getCount calls size on it without a check.
     */
    public List<ProductShowCaseModule> products;
    OnClickProductDetailListener clickListener;
    public Context mContext;

    class HoldView {
        TextView tv_minPrice, tv_name;
        ImageView iv_product, iv_select;
    }

    public ShowCaseListAdapter(List<ProductShowCaseModule> products, Context mContext) {
        this.products = products;
        this.mContext = mContext;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row's child view lookups are reused through its tag, so findViewById runs only when a
        // new row is inflated.
        HoldView holder = null;
        View view = convertView;
        if (convertView == null) {
            holder = new HoldView();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_showcase_product, null);
            holder.tv_minPrice = (TextView) view.findViewById(R.id.tv_minPrice);
            holder.tv_name = (TextView) view.findViewById(com.geeko.bellewholesale.R.id.tv_name);
            holder.iv_product = (ImageView) view.findViewById(com.geeko.bellewholesale.R.id.iv_product);
            holder.iv_select = (ImageView) view.findViewById(R.id.iv_select);
            view.setTag(holder);
        } else {
            holder = (HoldView) convertView.getTag();
        }
        ProductEntity product = products.get(position).product;
        ProductListViewModule productListViewModule = new ProductListViewModule(product);
        holder.tv_minPrice.setText(product.getMinPrice().toString());
        holder.tv_name.setText(product.name);
        Glide.with(mContext).load(productListViewModule.getMediumImageUrl()).into(holder.iv_product);
        // Both branches set an icon, because a recycled row still shows the previous product's
        // state.
        if (products.get(position).isSelected) {
            holder.iv_select.setImageResource(R.mipmap.iv_showcase_select);
        } else {
            holder.iv_select.setImageResource(R.mipmap.iv_showcase_false);
        }

        // A new listener is set on each bind so the tap reports this row's current position;
        // clickListener must be set before the first tap.
        holder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.ClickProductPosition(position);
            }
        });
        return view;
    }


    public void setClickListener(OnClickProductDetailListener listener) {
        this.clickListener = listener;
    }

    public interface OnClickProductDetailListener {
        void ClickProductPosition(int position);
    }
}
