/*
 * Binds a list of country entities into rows with a name, an optional letter header and a check
 * icon. A header appears only on the first row of each letter group, which a linear scan in
 * getPositionForSection finds. updateList can switch headers off entirely. The check marks the row
 * whose label equals isSelect, which is set through updateSelect. Row taps go to the listener
 * given in setOnItemClickListener.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.CountryEntity;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private Context mContext;
    public List<CountryEntity> mData;
    private LayoutInflater mInflater;
     /**
      * When false, every header is hidden whatever the row's place in its group.
      */
     boolean Isflag=true;




    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;
    public String isSelect = "";

    public SortAdapter(Context context, List<CountryEntity> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        this.mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_country, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tvTag = (TextView) view.findViewById(R.id.tag);
        viewHolder.tvName = (TextView) view.findViewById(R.id.name);
        viewHolder.iv_select = (ImageView) view.findViewById(R.id.iv_select);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Take letters starting A, A, B. Row 1 has section 'A', and the scan returns 0, so its
        // header hides. Rows 0 and 2 show their headers.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(mData.get(position).getLetters());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        if (!Isflag)

        {
            holder.tvTag.setVisibility(View.GONE);
        }

        // The listener is attached only if it was set before this bind; a listener set later
        // reaches only rows bound after that.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        // isSelect must be non-null, since equals is called on it.
        if (isSelect.equals(mData.get(position).label)) {
            holder.iv_select.setVisibility(View.VISIBLE);
        } else {
            holder.iv_select.setVisibility(View.GONE);
        }
        holder.tvName.setText(this.mData.get(position).label);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag, tvName;
        ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void updateSelect(String str) {
        this.isSelect = str;
        notifyDataSetChanged();
    }


    public void updateList(List<CountryEntity> list, boolean flag){
        // The list reference is swapped in, so later changes made to it show at the next redraw.
        mData = list;
        Isflag=flag;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    public int getSectionForPosition(int position) {
        // Returns the first char of letters as an int code, so letters must be non-empty.
        return mData.get(position).getLetters().charAt(0);
    }

    /**
     * Walks from the top comparing the upper-cased first char and returns the first match, or -1
     * when no row has it. The cost is linear per call, and bind calls it once per row.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
}
