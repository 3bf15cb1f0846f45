/*
 * Pages through a list of image urls, inflating a data-bound page for each one and opening a
 * full-screen image activity at the tapped index. instantiateItem adds the page's root view to the
 * container and returns that same view as the page key. isViewFromObject compares that key by
 * identity, and destroyItem removes it. getItemPosition always returns POSITION_NONE, so every
 * page is recreated when the adapter reports a data change.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ViewProductshowImageBinding;
import com.dalvitro.dalvitro.view.activity.ShowImageProductActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ProductShowImageAdapter extends PagerAdapter {


    private List<String> imageUrlsOrginal;
    public Context context;

    public ProductShowImageAdapter(Context context, List<String> imageUrlsOrginal) {
        this.imageUrlsOrginal = imageUrlsOrginal;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return imageUrlsOrginal == null ? 0 : imageUrlsOrginal.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the root view is added to the container explicitly below.
        ViewProductshowImageBinding bind = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.view_productshow_image, container, false);
        bind.setUrl(imageUrlsOrginal.get(position));
        bind.ivHead.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                onItemClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The page's binding receives both its url and its index.
        bind.setPosition(position);
        container.addView(bind.getRoot());

        return bind.getRoot();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void onItemClick(int position) {
        Intent intent = new Intent(context, ShowImageProductActivity.class);
        // The list is cast to ArrayList, so the constructor must receive an ArrayList or this
        // throws ClassCastException. The viewer gets the full list plus the tapped index.
        intent.putStringArrayListExtra("urlList", (ArrayList<String>) imageUrlsOrginal);
        intent.putExtra("currentPosition", position);
        context.startActivity(intent);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {

        return POSITION_NONE;
    }
}
