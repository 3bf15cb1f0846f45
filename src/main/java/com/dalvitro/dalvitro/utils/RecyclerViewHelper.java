/*
 * Sets up a RecyclerView with a matching layout manager, spacing decoration and adapter, and
 * returns the manager. Each method picks a column count, two or three on phones and one more on
 * tablets, and reads the spacing from a dimension resource. It then adds the decoration, sets the
 * manager and attaches the adapter. Each call adds another decoration, so calling twice on the
 * same view applies the spacing twice.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.HeadFooterItemDecoration;
import com.dalvitro.dalvitro.view.customview.LineDecoration;
import com.dalvitro.dalvitro.view.customview.ProductDetailItemDecoration;
import com.dalvitro.dalvitro.view.customview.SimpleItemDecoration;
import com.dalvitro.data.utils.DeviceUtils;

import java.util.ArrayList;

public class RecyclerViewHelper {

    public static GridLayoutManager GridLayoutDisplay(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        Context context = recyclerView.getContext();
        // Two columns on phones and three on tablets, according to DeviceUtils.isPad.
        int spanCount = 2;
        if (DeviceUtils.isPad(context)) {
            spanCount = 3;
        }
        // The pixel size from the dimension resource is cut to an int, so any fraction is dropped.
        int spacing = (int) context.getResources().getDimension(R.dimen.x30);
        GridLayoutManager productsLayoutManager = new GridLayoutManager(context, spanCount);
        // The decoration gets the same span count as the manager.
        recyclerView.addItemDecoration(new SimpleItemDecoration(spacing, spanCount));
        recyclerView.setLayoutManager(productsLayoutManager);
        recyclerView.setAdapter(adapter);
        return productsLayoutManager;
    }

    /**
     * Sets up one vertical column with zero spacing, and the device type does not change this.
     */
    public static StaggeredGridLayoutManager StaggeredLayoutV1Display(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        int spanCount = 1;
        int spacing = 0;
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SimpleItemDecoration(spacing, spanCount));
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(adapter);
        return staggeredGridLayoutManager;
    }

    /**
     * This matches GridLayoutDisplay, except that staggered items keep their own heights instead
     * of sharing a row height.
     */
    public static StaggeredGridLayoutManager StaggeredLayoutDisplay(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        Context context = recyclerView.getContext();
        int spanCount = 2;
        if (DeviceUtils.isPad(context)) {
            spanCount = 3;
        }
        int spacing = (int) context.getResources().getDimension(R.dimen.x30);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SimpleItemDecoration(spacing, spanCount));
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(adapter);
        return staggeredGridLayoutManager;
    }

    /**
     * A denser grid of three columns, or four on tablets, with the smaller x20 spacing.
     */
    public static StaggeredGridLayoutManager StaggeredLayoutHightDisplay(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        Context context = recyclerView.getContext();
        int spanCount = 3;
        if (DeviceUtils.isPad(context)) {
            spanCount = 4;
        }
        int spacing = (int) context.getResources().getDimension(R.dimen.x20);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SimpleItemDecoration(spacing, spanCount));
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(adapter);
        return staggeredGridLayoutManager;
    }

    /**
     * Uses ProductDetailItemDecoration instead of SimpleItemDecoration, with x30 spacing and two
     * or three columns.
     */
    public static StaggeredGridLayoutManager productDetailDisplay(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        Context context = recyclerView.getContext();
        int spanCount = 2;
        if (DeviceUtils.isPad(context)) {
            spanCount = 3;
        }
        int spacing = (int) context.getResources().getDimension(R.dimen.x30);
        ProductDetailItemDecoration productDetailItemDecoration = new ProductDetailItemDecoration(spacing, spanCount);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(productDetailItemDecoration);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(adapter);
        return staggeredGridLayoutManager;
    }

    /**
     * The decoration is built with zero spacing, so it gets only the column count of three, or
     * four on tablets.
     */
    public static StaggeredGridLayoutManager productDetailDisplayItem(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        Context context = recyclerView.getContext();
        int spanCount = 3;
        if (DeviceUtils.isPad(context)) {
            spanCount = 4;
        }
        float spacing = context.getResources().getDimension(R.dimen.x20);
        ProductDetailItemDecoration productDetailItemDecoration = new ProductDetailItemDecoration(0, spanCount);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(productDetailItemDecoration);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(adapter);
        return staggeredGridLayoutManager;
    }


    /**
     * The integer list goes unchanged to HeadFooterItemDecoration along with the spacing and
     * column count.
     */
    public static StaggeredGridLayoutManager headDisplay(RecyclerView recyclerView, RecyclerView.Adapter adapter, ArrayList<Integer> lstItemEntityArrayList) {
        Context context = recyclerView.getContext();
        int spanCount = 2;
        if (DeviceUtils.isPad(context)) {
            spanCount = 3;
        }
        int spacing = (int) context.getResources().getDimension(R.dimen.x20);
        HeadFooterItemDecoration headFooterItemDecoration = new HeadFooterItemDecoration(spacing, spanCount, lstItemEntityArrayList);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(headFooterItemDecoration);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(adapter);
        return staggeredGridLayoutManager;
    }

    /**
     * Sets up a single vertical list with LineDecoration at x30 spacing and no column count.
     */
    public static LinearLayoutManager lineDisplay(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        Context context = recyclerView.getContext();
        int spacing = (int) context.getResources().getDimension(R.dimen.x30);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new LineDecoration(spacing));
        recyclerView.setAdapter(adapter);
        return linearLayoutManager;
    }
}
