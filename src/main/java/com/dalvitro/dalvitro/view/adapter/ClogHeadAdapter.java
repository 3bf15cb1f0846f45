/*
 * List adapter that shows each ClogMoudle as a title plus an image loaded by Glide from its image
 * field. Views are recycled through a HoldView stored in the row's tag. Each getView sets both the
 * title and a fresh image load, so a reused row shows its current item.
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
import com.garrivan.domain.entity.ClogMoudle;

import java.util.ArrayList;

public class ClogHeadAdapter extends BaseAdapter{

    public Context mContext;
    public ArrayList<ClogMoudle> listAll;

    public ClogHeadAdapter(ArrayList<ClogMoudle> listAll, Context mContext){
        this.listAll = listAll;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // listAll must be non-null. The adapter keeps the same list instance it was given, so the
        // owner's changes to it appear after notifyDataSetChanged.
        return listAll.size();
    }

    @Override
    public Object getItem(int position) {
        return listAll.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HoldView holdView = null;

        if(convertView == null){

            holdView = new HoldView();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_clog_view,null);
            holdView.iv_head = (ImageView) convertView.findViewById(com.geeko.bellewholesale.R.id.iv_head);
            holdView.tv_title = (TextView) convertView.findViewById(com.geeko.bellewholesale.R.id.tv_title);
            convertView.setTag(holdView);

        }else{

            holdView = (HoldView) convertView.getTag();

        }
        holdView.tv_title.setText(listAll.get(position).title);
        // Starting a Glide load into a reused ImageView replaces any load still pending for that
        // view's previous row.
        Glide.with(mContext)
                .load(listAll.get(position).image)
                .into(holdView.iv_head);
        return convertView;
    }

    class HoldView{
        ImageView iv_head;
        TextView tv_title;
    }
}
