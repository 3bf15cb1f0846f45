/*
 * Feeds a list-style widget a strip of flash-deal collection tabs, each showing its name and round
 * image, with one index marked as selected. setData and setSelectNumber both replace state and
 * call notifyDataSetChanged, so every visible row redraws. getView reuses row views through a
 * HoldView kept as each view's tag.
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
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.view.ImageViewWithStroke;
import com.garrivan.domain.entity.ShopCrazyZoneCollection;

import java.util.List;

public class ShopFlashAdapter extends BaseAdapter {
    Context context;
    private List<ShopCrazyZoneCollection> data;
    /**
     * Index of the highlighted row. It starts at 0, so the first tab is marked until
     * setSelectNumber is called; the value is only compared with positions.
     */
    int selectNumber=0;
    public ShopFlashAdapter(Context context, List<ShopCrazyZoneCollection> data) {
        this.context=context;
        this.data=data;
    }
    public void setData(List<ShopCrazyZoneCollection> data){
        this.data=data;
        notifyDataSetChanged();
    }
    public void setSelectNumber(int number){
        this.selectNumber=number;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // The list must be non-null, as size() is called on it directly.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        HoldView hold;
        // A new row is inflated and its child views looked up once. The holder is stored in the
        // tag so later reuses skip findViewById.
        if (view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_shop_flash,null);
            hold=new HoldView();
            hold.circleImageView=view.findViewById(R.id.profile_image);
            hold.tv_tab_title=view.findViewById(R.id.tv_tab_title);
            hold.img_flash_01=view.findViewById(com.geeko.bellewholesale.R.id.img_flash_01);
            hold.view_flash_01=view.findViewById(com.geeko.bellewholesale.R.id.view_flash_01);
            view.setTag(hold);


        }else{
            hold=(HoldView)view.getTag();
        }
        ShopCrazyZoneCollection item=data.get(position);
        hold.tv_tab_title.setText(item.name);
        Glide.with(context).load(UrlMapper.getMediumSelectBitmapUrl(item.image)).into(hold.circleImageView);
        // Both branches set the border and both markers, because a reused row may still carry the
        // other state. The parsed hex 0x00FF0000 plus 0xFF000000 gives opaque 0xFFFF0000 for the
        // selected border; white becomes 0xFFFFFFFF.
        if (selectNumber==position){
            hold.img_flash_01.setVisibility(View.VISIBLE);
            hold.view_flash_01.setVisibility(View.VISIBLE);
            hold.circleImageView.setBorderColor(Integer.parseInt("ff0000",16)+0xFF000000);

        }else {
            hold.circleImageView.setBorderColor(Integer.parseInt("ffffff",16)+0xFF000000);
            hold.img_flash_01.setVisibility(View.INVISIBLE);
            hold.view_flash_01.setVisibility(View.INVISIBLE);
        }
        return view;
    }
    class HoldView {
        ImageViewWithStroke circleImageView;
        TextView tv_tab_title;
        ImageView img_flash_01;
        View view_flash_01;
    }
}
