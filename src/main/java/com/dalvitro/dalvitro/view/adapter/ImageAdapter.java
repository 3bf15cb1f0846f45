/*
 * Pages through a list of image URLs in a ViewPager, with one data-bound page per URL.
 * instantiateItem inflates and adds a page, then returns its root view as the page key.
 * destroyItem removes that same view, which is why isViewFromObject can compare by identity.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dalvitro.dalvitro.databinding.ItemImageBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ImageAdapter extends PagerAdapter {

    private List<String> imageUrls;
    private OnImageItemClickListener itemClickListener;

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, as before setImageUrls is called, gives no pages.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ItemImageBinding binding = ItemImageBinding
                .inflate(LayoutInflater.from(container.getContext()), container, true);
        binding.setImageUrl(imageUrls.get(position));
        binding.getRoot().setOnClickListener(view -> {
            // itemClickListener must be set before a page is tapped, because it is called without
            // a null check.
            itemClickListener.onItemClick(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Applies the image URL binding now rather than on the next frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setItemClickListener(OnImageItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnImageItemClickListener {
        void onItemClick(int position);
    }
}
