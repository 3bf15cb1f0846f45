/*
 * Feeds a grid with review images taken from a list of image URLs. Each cell inflates
 * item_reviews_imgview once, keeps its ImageView in a Holdview tag for reuse, and loads the
 * medium-size URL from UrlMapper through Glide. Tapping an image opens ShowImageReviewActivity
 * with the whole URL list and the tapped position.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class GirdViewRataAdapter extends BaseAdapter {
    public ArrayList<String> urlList;
    public Context context;
    public GirdViewRataAdapter(Context context, ArrayList<String> urlList){
        this.context = context;
        // The list is stored as given, so the cell count follows any later change to it.
        this.urlList =urlList;
    }
    @Override
    public int getCount() {
        return urlList.size();
    }

    @Override
    public Object getItem(int i) {
        return urlList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holdview holdview = null;
        // A new cell is inflated only when there is no view to reuse; reused cells get their
        // holder back from the tag.
        if(convertView==null){
            holdview = new Holdview();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reviews_imgview, null);
            holdview.imageView = (ImageView) convertView.findViewById(R.id.img_reviews);
            convertView.setTag(holdview);
        }else{
            holdview = (Holdview)convertView.getTag();
        }
        Glide.with(context).load(UrlMapper.getMediumBitmapUrlNone(urlList.get(position))).into(holdview.imageView);
        // 图片设置点击事件
        holdview.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowImageReviewActivity.class);
                intent.putStringArrayListExtra("urlList", urlList);
                intent.putExtra("currentPosition", position);
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }
    class Holdview{
        ImageView imageView;
    }
}
