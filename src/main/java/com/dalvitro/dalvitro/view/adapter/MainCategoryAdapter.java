/*
 * Backs an AdapterView list of main categories, rendering each title from HTML markup and
 * highlighting one selected row. getView reuses recycled rows through a ViewHolder held in the
 * view's tag. The public selectpPosition field is read on every getView to decide which row gets
 * the grey background, so a change to it shows once rows are redrawn.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.CategoryEntity;

import java.util.List;

public class MainCategoryAdapter extends BaseAdapter {

    private List<CategoryEntity> categoryEntities;
    /**
     * Index of the highlighted row, which starts as the first row.
     */
    public int selectpPosition = 0;
    public Context context;

    public MainCategoryAdapter(List<CategoryEntity> categoryEntities, Context context){
        this.categoryEntities = categoryEntities;
        this.context = context;
    }



    @Override
    public int getCount() {
        // A null list is treated as empty, though getView still reads the list directly.
        return categoryEntities == null ? 0 : categoryEntities.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the CategoryEntity, so callers must look up the
        // entity in their own list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated with no parent, so the root layout parameters from item_category_main are
            // not applied.
            view = View.inflate(context, R.layout.item_category_main, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_category = view.findViewById(R.id.tv_main_category);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        CategoryEntity categoryEntity = categoryEntities.get(i);
        // Html.fromHtml turns markup in styledTitle, such as bold tags, into styled text.
        viewHolder.tv_category.setText(Html.fromHtml(categoryEntity.styledTitle));
        // Both branches set a background so a recycled row never keeps an old highlight.
        if (selectpPosition == i) {
            viewHolder.tv_category.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
        } else {
            viewHolder.tv_category.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return view;
    }

    private class ViewHolder {
        TextView tv_category;
    }
}
