/*
 * Shows a list of Coupons, one item_cuoponmessage row each, with the code, the description
 * rendered from HTML, and view_01 visible only when the coupon has a deepLink. Rows are reused
 * through a HoldView kept in the view tag.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.Coupons;

import java.util.List;

public class CouponMeaageAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held by reference and read directly by getCount and getView.
     */
    public List<Coupons> coupons;//优惠券数组集合
    public CouponMeaageAdapter(Context context, List<Coupons> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HoldView holdView;
        // Views are looked up once per new row; reused rows take them from the tag.
        if (convertView == null) {
            holdView = new HoldView();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cuoponmessage, null);
            holdView.tv_code = (TextView) convertView.findViewById(R.id.tv_code);
            holdView.tv_description = (TextView) convertView.findViewById(com.geeko.bellewholesale.R.id.tv_description);
            holdView.view_01 = convertView.findViewById(R.id.view_01);
            convertView.setTag(holdView);
        } else {
            holdView = (HoldView) convertView.getTag();
        }
        holdView.tv_code.setText(coupons.get(position).code);//code
        // Html.fromHtml turns the markup in description into styled text instead of showing raw
        // tags.
        holdView.tv_description.setText(Html.fromHtml(coupons.get(position).description));//description
        // Both branches set visibility, so a reused row never keeps the marker of a coupon that
        // had a deep link.
        if (coupons.get(position).deepLink==null) {
            holdView.view_01.setVisibility(View.GONE);
        }else{
            holdView.view_01.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class HoldView{
        public TextView tv_code;
        public TextView tv_description;
        public View view_01;
    }
}
