/*
 * Pages are built in code by instantiateItem, one per image, and added to the container.
 * destroyItem removes the same view, and isViewFromObject matches by identity because the page
 * view itself is the key object. Each image counts as a video page or not from its posterImage and
 * the shared videoUrl, and that one choice decides both which picture loads and what a tap does.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.activity.ShowImageProductActivity;
import com.garrivan.domain.entity.PostProductImage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of a product's images on its detail page. Tapping an image opens the full-screen viewer on
 * the original-size images at the same index; a page carrying the video poster shows a play mark
 * and plays the video instead.
 */
public class ProductImageAdapter extends PagerAdapter {

    /**
     * Never null: the constructor replaces null with an empty list, and getCount is then 0.
     */
    private final List<PostProductImage> images;
    private final Context context;
    /**
     * May be null, in which case taps on non-video pages do nothing; each tap copies it into a new
     * list for the intent.
     */
    private final List<String> originalImages;
    /**
     * One video for the whole product; a page counts as video only when this is non-empty as well.
     */
    private final String videoUrl;

    public ProductImageAdapter(List<PostProductImage> images, Context context, List<String> originalImages, String videoUrl) {
        this.images = images == null ? new ArrayList<>() : images;
        this.context = context;
        this.originalImages = originalImages;
        this.videoUrl = videoUrl;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        PostProductImage image = images.get(position);
        FrameLayout page = new FrameLayout(container.getContext());
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Both values must be non-empty, e.g. a page with posterImage set and videoUrl empty loads
        // productImage and opens the image viewer on tap.
        final boolean isVideo = !TextUtils.isEmpty(image.posterImage) && !TextUtils.isEmpty(videoUrl);
        Glide.with(container.getContext()).load(isVideo ? image.posterImage : image.productImage).into(imageView);
        if (isVideo) {
            ImageView play = new ImageView(container.getContext());
            play.setImageResource(R.drawable.ic_fast_forward_white_24dp);
            play.setColorFilter(Color.WHITE);
            // 48 dp in pixels, e.g. 144 px at density 3.0, centred over the picture.
            int size = (int) (48 * container.getResources().getDisplayMetrics().density);
            page.addView(play, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        }
        page.setOnClickListener(v -> {
            if (isVideo) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The video goes out as an ACTION_VIEW intent with any video MIME type, so another
                // app plays it.
                intent.setDataAndType(Uri.parse(videoUrl), "video/*");
                context.startActivity(intent);
            } else {
                onItemClick(position);
            }
            // The click is reported to the analytics helper after the action has started.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        container.addView(page);
        return page;
    }

    private void onItemClick(int position) {
        if (originalImages == null) {
            return;
        }
        Intent intent = new Intent(context, ShowImageProductActivity.class);
        intent.putStringArrayListExtra("urlList", new ArrayList<>(originalImages));
        // The viewer opens at the tapped page's position in the list it receives.
        intent.putExtra("currentPosition", position);
        context.startActivity(intent);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page view is its own key object, so identity is the match.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
