/*
 * Grid or list adapter over bought products. It shows each product as a fixed 130dp square image
 * loaded with Glide and lets the user toggle up to 8 of them as selected. The selection is kept in
 * selectedProducts, apart from the data list, and every toggle calls notifyDataSetChanged so
 * getView redraws the check marks. getSelectedProductIds then maps the selection to product ids in
 * the order they were picked. Rows are recycled through a ViewHolder stored in the view's tag.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.garrivan.domain.entity.BoughtProduct;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class BoughtProductAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Selected products in the order they were tapped, never more than 8. contains and remove
     * match items through BoughtProduct.equals.
     */
    private ArrayList<BoughtProduct> selectedProducts;

    private int itemWidth;
    private int itemHeight;

    Context context;

    public List<BoughtProduct> boughtProductList;


    public BoughtProductAdapter(List<BoughtProduct> boughtProductList,Context context) {
        this.boughtProductList = boughtProductList;
        selectedProducts = new ArrayList<>();
        this.context = context;
    }


    @Override
    public int getCount() {
        // A null list counts as empty; getView indexes the list directly, so it only runs when
        // this count is positive.
        return boughtProductList==null?0:boughtProductList.size();
    }


    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if(convertView == null){

            convertView = LayoutInflater.from(context).inflate(R.layout.item_bought_product, null);

            viewHolder = new ViewHolder();
            viewHolder.iv_bought_product = (ImageView) convertView.findViewById(R.id.iv_bought_product);
            viewHolder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);

            convertView.setTag(viewHolder);
        }else{

            viewHolder = (ViewHolder) convertView.getTag();
        }

        final BoughtProduct bp = boughtProductList.get(position);

        // The cast requires the image's parent in item_bought_product to be a RelativeLayout.
        RelativeLayout.LayoutParams boutiqueParams = (RelativeLayout.LayoutParams) viewHolder.iv_bought_product.getLayoutParams();
        // Using the same dip2px(130) for width and height keeps every tile square whatever the
        // image's own size.
        boutiqueParams.width = UIUitls.dip2px( 130);
        boutiqueParams.height = UIUitls.dip2px( 130);
        viewHolder.iv_bought_product.setLayoutParams(boutiqueParams);

        // Clearing the recycled image first stops the previous row's picture from showing while
        // Glide loads the new one.
        viewHolder.iv_bought_product.setImageDrawable(null);

        Glide.with(context)
                .load(UrlMapper.getMediumBitmapUrl(bp.productId))
                .fitCenter()
                .into(viewHolder.iv_bought_product);

        // A new listener is set on each bind and captures this row's bp, so a recycled view always
        // toggles the product it currently shows.
        viewHolder.iv_bought_product.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(selectedProducts.contains(bp)){
                    selectedProducts.remove(bp);
                }else{
                    // Adding is capped at 8: tapping a ninth unselected product does nothing,
                    // while tapping a selected one always removes it, for example dropping the
                    // count from 8 to 7.
                    if( selectedProducts.size() < 8 ){
                        selectedProducts.add(bp);
                    }
                }
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // INVISIBLE rather than GONE keeps the mark's space in the layout, so tiles do not shift
        // when the selection changes.
        if( selectedProducts.contains( bp ) ){
            viewHolder.iv_select.setVisibility(View.VISIBLE);
        }else{
            viewHolder.iv_select.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Reads the clicked view's tag as a BoughtProduct and applies the same toggle rule and cap
        // of 8 as the per-row listener.
        if(v.getId() == R.id.iv_bought_product){

            BoughtProduct bp = (BoughtProduct)v.getTag();
            if(selectedProducts.contains(bp)){
                selectedProducts.remove(bp);
            }else{
                if( selectedProducts.size() < 8 ){
                    selectedProducts.add(bp);
                }
            }
            notifyDataSetChanged();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a new list each time; for example, picking products A and then C gives [A.productId,
     * C.productId], and an empty selection gives an empty list.
     */
    public ArrayList<String> getSelectedProductIds(){

        ArrayList<String> selectedProductIds = new ArrayList<>();
        for(BoughtProduct bp : selectedProducts){
            selectedProductIds.add(bp.productId);
        }
        return selectedProductIds;
    }

    static class ViewHolder{
        ImageView iv_bought_product;
        ImageView iv_select;
    }
}
