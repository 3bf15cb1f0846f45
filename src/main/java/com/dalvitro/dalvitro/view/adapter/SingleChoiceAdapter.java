/*
 * Shows a list of strings where at most one row is marked. The marked row shows its check icon and
 * a bold font, and the other rows hide the icon and use a book font. setSelect moves the mark and
 * redraws; until it is called, selectPostion is -1 and no row matches.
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

import java.util.List;

public class SingleChoiceAdapter extends BaseAdapter {

    private List<String> selections;
    private int selectPostion = -1;

    public SingleChoiceAdapter(List<String> selections) {
        this.selections = selections;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, but getItem, getView and setSelect still need a list.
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
        holder.tv_title.setText(selections.get(position));

        // Both branches set the color, icon and font, because a recycled row keeps whatever the
        // last item set.
        if (position==selectPostion){
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_222222));
            holder.iv_select.setVisibility(View.VISIBLE);
            // The font is loaded from resources on every bind of every row.
            Typeface t = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(),R.font.futur_bold,"",Typeface.NORMAL);
            holder.tv_title.setTypeface(t);
        }else{
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_222222));
            holder.iv_select.setVisibility(View.GONE);
            Typeface t = TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.futura_book_font, "", Typeface.NORMAL);
            holder.tv_title.setTypeface(t);
        }

        return convertView;
    }

    public void setSelect(int index) {
        // Out-of-range indexes, such as -1 or the list size, are ignored and keep the current
        // mark.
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
