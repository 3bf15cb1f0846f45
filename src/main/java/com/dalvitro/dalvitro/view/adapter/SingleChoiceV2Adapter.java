/*
 * Lists the label of each filter selection entity with at most one row marked. The marked row gets
 * a medium font with fake bold and a visible check icon. The other rows get a heavy font, no fake
 * bold and no icon. setSelect moves the mark and redraws; before it runs, selectPostion is -1 and
 * nothing is marked.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.TypefaceCompat;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.FilterSelectionEntity;

import java.util.List;

public class SingleChoiceV2Adapter extends BaseAdapter {

    private List<FilterSelectionEntity> selections;
    private int selectPostion = -1;

    public SingleChoiceV2Adapter(List<FilterSelectionEntity> selections) {
        this.selections = selections;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows.
        return selections == null ? 0 : selections.size();
    }

    @Override
    public Object getItem(int position) {
        return selections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ListViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.simple_list_item_slelect, null);
            holder = new ListViewHolder();
            holder.tv_title = convertView.findViewById(com.geeko.bellewholesale.R.id.tv_title);
            holder.iv_select = convertView.findViewById(R.id.iv_select);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        // Selection is by index, not by entity, so reordering the list moves the mark to whatever
        // now sits at that index.
        holder.tv_title.setText(selections.get(position).label);

        if (position==selectPostion){
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_222222));
            Typeface t = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.futura_medium_bt, "", Typeface.NORMAL);
            holder.tv_title.setTypeface(t);
            holder.iv_select.setVisibility(View.VISIBLE);
            // Fake bold is a paint flag, so the else branch must clear it; otherwise a recycled
            // row would stay bold.
            holder.tv_title.getPaint().setFakeBoldText(true);
        }else{
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_222222));
            // The font is loaded from resources on every bind.
            Typeface t = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.futura_heavy_font, "", Typeface.NORMAL);
            holder.tv_title.setTypeface(t);
            holder.tv_title.getPaint().setFakeBoldText(false);
            holder.iv_select.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setSelect(int index) {
        // Indexes outside 0 to size - 1 are ignored; selections must be non-null here.
        if (index < 0 || index >= selections.size()) {
            return;
        }
        this.selectPostion = index;
        notifyDataSetChanged();
    }

    private static class ListViewHolder {
        public TextView tv_title;
        public ImageView iv_select;
    }
}
