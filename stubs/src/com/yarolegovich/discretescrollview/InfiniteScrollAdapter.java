// Stand-in for DiscreteScrollView (com.yarolegovich, not served).
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Repeats the wrapped adapter's items without end in both directions. */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private static final int CENTER = Integer.MAX_VALUE / 2;
    private final RecyclerView.Adapter<T> wrapped;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(@NonNull RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    /** The wrapped adapter's position for a position of this adapter. */
    public int getRealPosition(int position) {
        int count = wrapped.getItemCount();
        return count == 0 ? 0 : ((position - CENTER) % count + count) % count;
    }

    /** Where a list starts, so that it can scroll either way. */
    int getStartPosition() {
        return wrapped.getItemCount() > 1 ? CENTER : 0;
    }

    @Override
    public int getItemCount() {
        int count = wrapped.getItemCount();
        return count > 1 ? Integer.MAX_VALUE : count;
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }
}
