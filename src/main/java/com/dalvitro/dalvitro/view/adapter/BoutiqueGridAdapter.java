/*
 * Grid adapter of shop title cells in which one cell is highlighted. setSelectTitle stores the
 * chosen index and redraws. getView then paints the cell at that index with color_e81e03 and every
 * other cell black.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.Shopv2Module;

import java.util.List;

public class BoutiqueGridAdapter extends BaseAdapter{

    /**
     * Index of the highlighted title, starting at the first; a value outside 0..size-1 leaves
     * every cell black.
     */
    public int selectTitle = 0;
    public Context mContext;
    public List<Shopv2Module.ResultBean.ShopViewBean.TitleModle> modles;
    public void setSelectTitle(int selectTitle){
        this.selectTitle = selectTitle;
        notifyDataSetChanged();
    }

    public BoutiqueGridAdapter(Context mContext, List<Shopv2Module.ResultBean.ShopViewBean.TitleModle> modles){
        this.mContext = mContext;
        this.modles = modles;
    }

    @Override
    public int getCount() {
        // There is no null guard, so a null modles list throws here.
        return modles.size();
    }

    @Override
    public Object getItem(int position) {
        return modles.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.botique_title,null);
            holdView.tv_title = (TextView) convertView.findViewById(com.geeko.bellewholesale.R.id.tv_title);
            convertView.setTag(holdView);
        }else{
            holdView= (HoldView) convertView.getTag();
        }

        holdView.tv_title.setText(modles.get(position).title);
        // The background is set in both branches, so a recycled cell never keeps a stale
        // highlight.
        if(position == selectTitle){
            holdView.tv_title.setBackgroundResource(R.color.color_e81e03);
        }else{
            holdView.tv_title.setBackgroundResource(R.color.black);
        }

        return convertView;
    }

    class HoldView{
        TextView tv_title;
    }
}
