/*
 * Backs an AdapterView with one TextView row per cancel reason. The rows are built in code, not
 * inflated, and carry a check or empty-check icon on the left. The choice is a single reference,
 * normalNotichange, compared by identity, so only a reason object from this same list shows as
 * checked. setNotichange stores that reference and redraws every row.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.NormalDictionary;

import java.util.ArrayList;
import java.util.List;

/**
 * The reasons a customer can give for cancelling an order, one per row with a check mark;
 * normalNotichange is the reason picked last (null until one is tapped).
 */
public class OrderCancelAdapter extends BaseAdapter {

    private final Context context;
    private final List<NormalDictionary> reasons;
    public NormalDictionary normalNotichange;

    public OrderCancelAdapter(Context context, List<NormalDictionary> reasons) {
        this.context = context;
        // A null list is treated as empty, so getCount returns 0 instead of failing.
        this.reasons = reasons == null ? new ArrayList<>() : reasons;
    }

    /**
     * Marks the given reason as the chosen one and redraws the rows.
     */
    public void setNotichange(NormalDictionary normalDictionary) {
        normalNotichange = normalDictionary;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public NormalDictionary getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when one is given, and only new rows get padding and styling,
        // since these stay set on a recycled row. At a density of 2.0 the padding is 32 px left
        // and right and 16 px top and bottom.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextColor(Color.parseColor("#222222"));
            row.setCompoundDrawablePadding(padding / 2);
        }
        NormalDictionary reason = reasons.get(position);
        row.setText(reason.label);
        // Compared by reference, not by equals, so a reason that only looks equal stays unchecked.
        int check = reason == normalNotichange ? R.drawable.ic_check_l : R.drawable.ic_uncheck_l;
        row.setCompoundDrawablesWithIntrinsicBounds(check, 0, 0, 0);
        return row;
    }
}
