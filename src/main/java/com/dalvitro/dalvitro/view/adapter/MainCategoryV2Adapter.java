/*
 * Builds one list row per child of a parent category: a plain child becomes a titled three-column
 * grid of its own sub-categories, while a flagged child shows its module as either an
 * auto-scrolling image banner (type 1) or a flow of sized images (type 2). getView reuses rows
 * through a ViewHolder stored as the view tag, hides every optional section, then shows only what
 * the child's kind needs. Upposition and the one-based row index form position strings such as
 * "3-2" or "3-2-1" for the analytics calls. The child entities are changed in place: an exposure
 * flag is set and a view-all entry is prepended.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.NavigatorUtils;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.FlowLayout;
import com.dalvitro.dalvitro.view.autoscrollviewpager.AutoScrollViewPager;
import com.garrivan.domain.entity.CategoryEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class MainCategoryV2Adapter extends BaseAdapter {
    /**
     * Parent category: its children list is the adapter's data set, and its title starts the
     * "parent@child" labels sent to analytics.
     */
    private CategoryEntity categoryEntities;
    public Context context;
    /**
     * Outer slot index given by the caller. It is the first segment of every position string built
     * here, and it is passed to the nested grid adapter plus one.
     */
    public int Upposition = 0;

    public MainCategoryV2Adapter(CategoryEntity categoryEntities, Context context,int position) {
        this.categoryEntities = categoryEntities;
        this.context = context;
        Upposition = position;
    }

    @Override
    public int getCount() {
        // getView indexes children directly, so a zero count keeps it from being called when the
        // list is null.
        return categoryEntities.children == null ? 0 : categoryEntities.children.size();
    }//返回列表项的总数分类集合为null着返回0，不为空返回集合的大小

    @Override
    public Object getItem(int position) {
        // Returns the boxed index, not the child entity; code that needs the entity must read
        // categoryEntities.children.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }//返回指定列表项或行的ID值

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        if (convertView != null) {
            view = convertView;
            // A recycled row already carries the holder that was attached by setTag when it was
            // first inflated.
            holder = (ViewHolder) view.getTag();
        } else {
            // Inflated with no parent, so the root's layout params are not resolved against the
            // list.
            view = View.inflate(context, R.layout.item_category_title, null);
            holder = new ViewHolder();
            holder.tv_category = (TextView) view.findViewById(com.geeko.bellewholesale.R.id.tv_title);
            holder.rcv_category = (RecyclerView) view.findViewById(R.id.rcv_category);
            holder.liner_aging = (LinearLayout) view.findViewById(R.id.liner_aging);
            holder.view_01 =  view.findViewById(R.id.view_01);
            holder.view_banner = view.findViewById(R.id.view_banner);
            holder.vpBanner = (AutoScrollViewPager) view.findViewById(R.id.category_viewpager);
            holder.flowLayout = (FlowLayout) view.findViewById(R.id.flow_layout);
            view.setTag(holder);
        }
        // Safe index because getCount bounds position by children.size().
        CategoryEntity categoryEntity = categoryEntities.children.get(position);
        // Every optional section is reset first because a recycled row may still show the banner
        // or images of a different kind of child; view_01 is visible by default and only the
        // module cases hide it.
        holder.rcv_category.setVisibility(View.GONE);
        holder.liner_aging.setVisibility(View.GONE);
        holder.vpBanner.setVisibility(View.GONE);
        holder.flowLayout.setVisibility(View.GONE);
        holder.view_01.setVisibility(View.VISIBLE);
        holder.view_banner.setVisibility(View.GONE);

        // The flag lives on the entity, so exposure is reported once per child however often the
        // row is rebound; for example, Upposition 3 and position 1 give "3-2".
        if(!categoryEntity.isSensors){
            categoryEntity.isSensors =true;
            AmazonEventNameUtils.SensorsHomePitPositionExposure(
                    AmazonEventNameUtils.EventBusAdapter(
                            Upposition + "-" + (position + 1),
                            categoryEntities.title + "@" + categoryEntity.title,
                            categoryEntity.title,
                            "meun" + "@" + categoryEntity.title
                    )
            );
        }
        // Unflagged children get the header plus sub-category grid; flagged children take the
        // module branch below.
        if (!categoryEntity.isFlag) {
            holder.rcv_category.setVisibility(View.VISIBLE);
            holder.liner_aging.setVisibility(View.VISIBLE);
            holder.tv_category.setText(UIUitls.getConvert(categoryEntity.title));
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            holder.rcv_category.setLayoutManager(gridLayoutManager);
            holder.rcv_category.setVisibility(View.VISIBLE);
            // The isViewAll flag makes the view-all entry be added only once, because the entity
            // keeps its children across rebinds. A child with no children gets a new list that
            // holds only that entry.
            if (categoryEntity.children == null) {
                if (!categoryEntity.isViewAll) {
                    categoryEntity.children = new ArrayList<>();
                    categoryEntity.isViewAll = true;
                    // The view-all tile copies the child's own image, deep link and id, so it
                    // stands for the child as a whole and is placed first at index 0.
                    CategoryEntity CategoryEntity = new CategoryEntity();
                    CategoryEntity.imageUrl = categoryEntity.imageUrl;
                    CategoryEntity.deepLink = categoryEntity.deepLink;
                    if (categoryEntity.id != null) {
                        CategoryEntity.id = categoryEntity.id;
                    }
                    CategoryEntity.title = context.getResources().getString(R.string.view_all);
                    CategoryEntity.styledTitle = context.getResources().getString(R.string.view_all);
                    categoryEntity.children.add(0, CategoryEntity);
                }
            }else{
                if(!categoryEntity.isViewAll){
                    categoryEntity.isViewAll = true;
                    CategoryEntity CategoryEntity = new CategoryEntity();
                    CategoryEntity.imageUrl = categoryEntity.imageUrl;
                    CategoryEntity.deepLink = categoryEntity.deepLink;
                    if (categoryEntity.id != null) {
                        CategoryEntity.id = categoryEntity.id;
                    }
                    CategoryEntity.styledTitle = context.getResources().getString(R.string.view_all);
                    categoryEntity.children.add(0,CategoryEntity);
                }
            }

            // The nested grid receives the child, the parent title, Upposition + 1 and the
            // one-based row number for its own position strings.
            SecondCategoryAdapter categoryAdapter = new SecondCategoryAdapter();
            categoryAdapter.setCategory(categoryEntity);
            categoryAdapter.setTitleV1(categoryEntities.title);
            categoryAdapter.setUpposition(Upposition + 1);
            categoryAdapter.setNextposition(position + 1);
            holder.rcv_category.setAdapter(categoryAdapter);
            // The header row navigates to the child's deep link. The position event is sent only
            // when a first deep-link parameter exists, because its label is built from
            // params.get(0).
            holder.liner_aging.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NavigatorUtils.Companion.navigate(categoryEntity.deepLink, context);
                    AmazonEventNameUtils.EVENTS_ENENT(categoryEntity.id, "menu", "indexHome");
                    if (categoryEntity.deepLink != null && categoryEntity.deepLink.params != null && !categoryEntity.deepLink.params.isEmpty() && categoryEntity.deepLink.params.get(0) != null) {
                        AmazonEventNameUtils.EventBusData(Upposition + "-" + (position + 1), categoryEntities.title + "@" + categoryEntity.title,  categoryEntity.deepLink.getTypeString() + "@" + categoryEntity.deepLink.params.get(0), "meun" + "@" + categoryEntity.title );
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // For any type other than 1 or 2, the row shows only view_01, because both module
            // sections stay hidden.
            switch (categoryEntity.module.type) {
                case 1:  // 轮播图
                    holder.view_01.setVisibility(View.GONE);
                    holder.vpBanner.setVisibility(View.VISIBLE);
                    holder.view_banner.setVisibility(View.VISIBLE);
                    ImageAdapter imageAdapter = new ImageAdapter();
                    holder.vpBanner.setAdapter(imageAdapter);
                    imageAdapter.setImageUrls(categoryEntity.module.getData());
                    // position1 indexes module.images. Any exception thrown by the lookup,
                    // navigation or reporting is caught and dropped, so a bad index or a null
                    // field simply results in no action.
                    imageAdapter.setItemClickListener(position1 -> {
                        try {
                            if (categoryEntity.module.images.get(position1) != null) {
                                NavigatorUtils.Companion.navigate(categoryEntity.module.images.get(position1).deepLink, context);
                                AmazonEventNameUtils.EVENTS_ENENT(categoryEntity.module.images.get(position1).id, "menu-image", "indexHome");
                                if (categoryEntity.module.images.get(position1).deepLink != null && categoryEntity.module.images.get(position1).deepLink.params != null && categoryEntity.module.images.get(position1).deepLink.params.get(0) != null) {
                                    AmazonEventNameUtils.SensorsHomePitPositionClickV1((Upposition) + "-" + (position + 1) + "-" + (position1 + 1), categoryEntities.title + "@" + categoryEntity.title, categoryEntity.module.images.get(position1).deepLink.getTypeString() + "@" + categoryEntity.module.images.get(position1).deepLink.params.get(0), "home", "meun" + "@" + categoryEntity.title);
                                    AmazonEventNameUtils.EventBusData(Upposition + "-" + (position + 1) + "-" + (position1 + 1), categoryEntities.title + "@" + categoryEntity.title, categoryEntity.module.images.get(position1).deepLink.getTypeString() + "@" + categoryEntity.module.images.get(position1).deepLink.params.get(0), "meun" + "@" + categoryEntity.title);
                                }
                            }
                        } catch (Exception ignored) {

                        }
                    });
                    // A first image with no width falls back to a 14:5 ratio, and that value is
                    // written back onto the entity.
                    if (!categoryEntity.module.images.isEmpty() && categoryEntity.module.images.get(0).width == 0) {
                        categoryEntity.module.images.get(0).width = 14;
                        categoryEntity.module.images.get(0).height = 5;
                    }
                    ViewGroup.LayoutParams layoutParamsBanner = holder.vpBanner.getLayoutParams();
                    // The banner is 75% of the screen width, and its height follows the first
                    // image's ratio. For a 1080 screen the width is 810, and at 14:5 the height is
                    // 810*5/14 = 289 after integer division. An empty image list also uses 5/14.
                    layoutParamsBanner.width = (int) ((ScreenUtils.getScreenWidth() * 0.75));
                    layoutParamsBanner.height = categoryEntity.module.images.isEmpty() ? (layoutParamsBanner.width * 5) / 14 : (layoutParamsBanner.width * categoryEntity.module.images.get(0).height) / categoryEntity.module.images.get(0).width;
                    holder.vpBanner.setLayoutParams(layoutParamsBanner);
                    holder.vpBanner.startAutoScroll();
                    holder.vpBanner.setAutoScrollDurationFactor(5);
                    holder.vpBanner.setStopScrollWhenTouch(true);
                    break;
                case 2:
                    holder.flowLayout.setVisibility(View.VISIBLE);
                    holder.view_01.setVisibility(View.GONE);
                    holder.view_banner.setVisibility(View.GONE);
                    // Images from the row's previous binding are removed before the current
                    // module's images are added.
                    holder.flowLayout.removeAllViews();
                    for (int i = 0; i < categoryEntity.module.images.size(); i++) {
                        CategoryEntity.ImageModule moudle = categoryEntity.module.images.get(i);
                        View flowLaoutView = LayoutInflater.from(context).inflate(R.layout.imgcategory_view, null);
                        ImageView mImageView = (ImageView) flowLaoutView.findViewById(R.id.image);
                        int width = (int) (ScreenUtils.getScreenWidth() * 0.75);
                        Glide.with(context).load(moudle.url).into(mImageView);
                        // A copy of the loop index, fixed for this iteration, lets the click
                        // listener below capture it.
                        int finalIi = i;
                        // Width and height default independently to 14 and 5 and are stored on the
                        // module, which keeps the division below from being by zero.
                        if (moudle.width == 0) {
                            moudle.width = 14;
                        }
                        if (moudle.height == 0) {
                            moudle.height = 5;
                        }
                        ViewGroup.LayoutParams params = mImageView.getLayoutParams();
                        // The width is percent × (75% of screen − dip2px(50)), and the height
                        // keeps the image ratio. For example, with width 810, dip2px(50) giving
                        // 150 and percent 0.5: (810−150)×0.5 = 330, and the height is 330×5/14 =
                        // 117.
                        params.width = (int) (moudle.percent * (width - UIUitls.dip2px(50)));
                        params.height = (params.width * moudle.height) / moudle.width;
                        mImageView.setLayoutParams(params);
                        flowLaoutView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NavigatorUtils.Companion.navigate(moudle.deepLink, context);
                                if (moudle.deepLink != null && moudle.deepLink.params != null && !moudle.deepLink.params.isEmpty() && moudle.deepLink.params.get(0) != null) {
                                    // Unlike the banner, this label is "meun&<type>&<id>" built
                                    // from the image's deep link, not the parent@child titles.
                                    AmazonEventNameUtils.SensorsHomePitPositionClickV1((Upposition) + "-" + (position + 1) + "-" + (finalIi + 1), "meun" + "&" + moudle.deepLink.getTypeString() + "&" + moudle.id, moudle.deepLink.getTypeString() + "@" + moudle.deepLink.params.get(0), "home", "meun@" + categoryEntity.title);
                                    AmazonEventNameUtils.EventBusData(Upposition + "-" + (position + 1) + "-" + (finalIi + 1), "meun" + "&" + moudle.deepLink.getTypeString() + "&" + moudle.id, moudle.deepLink.getTypeString() + "@" + moudle.deepLink.params.get(0), "meun" + "@" + categoryEntity.title);
                                }
                                AmazonEventNameUtils.EVENTS_ENENT(moudle.id, "menu-image", "indexHome");
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        holder.flowLayout.addView(flowLaoutView);
                    }
                    break;
            }
        }
        return view;
    }

    /**
     * 类别中的多视图控件
     */
    private class ViewHolder {
        /**
         * Child views of item_category_title, looked up once at inflation and reused whenever the
         * row is recycled.
         */
        TextView tv_category;
        LinearLayout liner_aging;
        RecyclerView rcv_category;

        View view_01;
        View view_banner;
        AutoScrollViewPager vpBanner;
        FlowLayout flowLayout;
    }
}
