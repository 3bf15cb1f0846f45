/*
 * Shows the filter selections of a product list as a horizontal row of chips. newInstance stores
 * the filter in the arguments, and onViewCreated reads it back and builds a ProductFilterAdapter
 * from it. The adapter's removal callback is passed on to the listener the host sets with
 * setOnFilterSelectionDelListener.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.adapter.ProductFilterAdapter;
import com.garrivan.domain.entity.FilterEntity;

/**
 * The filter selections chosen for a product list, as a row of removable chips. Removing one
 * edits the filter and hands it to the host's listener, which reloads the list with it.
 */
public class FilterFragment extends Fragment {

    private ProductFilterAdapter.OnFilterSelectionDelListener onFilterSelectionDelListener;

    public static FilterFragment newInstance(FilterEntity filterEntity) {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable under "filter"; onViewCreated reads it back under the same key.
        args.putSerializable("filter", filterEntity);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnFilterSelectionDelListener(ProductFilterAdapter.OnFilterSelectionDelListener listener) {
        this.onFilterSelectionDelListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FilterEntity filterEntity = (FilterEntity) requireArguments().getSerializable("filter");
        if (filterEntity == null) {
            // With no filter in the arguments, an empty FilterEntity is used, so the adapter
            // always gets a filter.
            filterEntity = new FilterEntity();
        }
        RecyclerView recyclerView = view.findViewById(R.id.rcv_filter_selection);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ProductFilterAdapter adapter = new ProductFilterAdapter(filterEntity);
        // The fragment's listener field is read when a chip is removed, not when the view is
        // built, so a listener set later still receives removals; with none set, the removal is
        // not passed on.
        adapter.setOnFilterSelectionDelListener(filter -> {
            if (onFilterSelectionDelListener != null) {
                onFilterSelectionDelListener.filterSelectionDel(filter);
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
