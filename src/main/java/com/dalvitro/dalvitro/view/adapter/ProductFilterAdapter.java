/*
 * Lists the filter choices currently selected in a FilterEntity as removable rows. The entity
 * holds the data, and filterSelections is a flattened snapshot taken from getAllSelection. After a
 * delete tap, handlerFilter removes the choice from the matching group in filterItems, takes a
 * fresh snapshot and redraws. The listener then receives the changed entity. Deletion only happens
 * when an OnFilterSelectionDelListener is registered.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.FilterSelectionEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ProductFilterAdapter extends RecyclerView.Adapter<ProductFilterAdapter.FilterViewHolder> {

  private OnFilterSelectionDelListener onFilterSelectionDelListener;
  private List<FilterSelectionEntity> filterSelections;
  private FilterEntity filterEntity;

  /**
   * Replaces the entity and its snapshot but does not notify, so the caller must refresh the list.
   */
  public void setFilterEntity(FilterEntity filterEntity) {
    this.filterEntity = filterEntity;
    filterSelections = filterEntity.getAllSelection();
  }

  public FilterEntity getFilterEntity() {
    return filterEntity;
  }

  public ProductFilterAdapter(FilterEntity filterEntity) {
    this.filterSelections = filterEntity.getAllSelection();
    this.filterEntity = filterEntity;
  }

  @Override public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View root = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_filter, parent, false);

    return new FilterViewHolder(root);
  }

  @Override public void onBindViewHolder(FilterViewHolder holder, int position) {
    // Rows read the snapshot rather than the entity, so changes made to the entity elsewhere
    // appear only after setFilterEntity and a notify.
    FilterSelectionEntity selection = filterSelections.get(position);

    holder.tv_selection_name.setText(selection.label);

    holder.ib_del.setOnClickListener(v -> {
      if (onFilterSelectionDelListener != null) {
        // Removal runs before the callback, so the listener already sees the entity without the
        // tapped choice.
        handlerFilter(position);
        onFilterSelectionDelListener.filterSelectionDel(filterEntity);
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
  }

  /**
   * Maps the flat row position back to a group and an index inside that group, counting through
   * filterItems in order. A running total of group sizes finds the first group whose total exceeds
   * position, and the sizes of earlier groups are subtracted. For example, with group sizes 2, 3
   * and 1 and position 3, the total is 2 after group 0 and 5 after group 1, so index 3 - 2 = 1 is
   * removed from group 1.
   */
  private void handlerFilter(int position) {
    int firstFilterSelect = 0;
    for (int i = 0; i < filterEntity.filterItems.size(); i++) {
      firstFilterSelect += filterEntity.filterItems.get(i).selections.size();
      if (firstFilterSelect > position) {
        if (i != 0) {
          int selectionIndex = 0;
          for (int index = i; index - 1 >= 0; index--) {
            selectionIndex += filterEntity.filterItems.get(index - 1).selections.size();
          }
          filterEntity.filterItems.get(i).selections.remove(position - selectionIndex);
        } else {
          filterEntity.filterItems.get(0).selections.remove(position);
        }
        break;
      }
    }

    // The snapshot is retaken and every row is rebound, so the positions captured by click
    // listeners match the shortened list.
    filterSelections = filterEntity.getAllSelection();
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return filterSelections == null ? 0 : filterSelections.size();
  }

  static class FilterViewHolder extends RecyclerView.ViewHolder {

    final TextView tv_selection_name;
    final ImageButton ib_del;

    FilterViewHolder(View itemView) {
      super(itemView);
      tv_selection_name = itemView.findViewById(R.id.tv_selection_name);
      ib_del = itemView.findViewById(com.geeko.bellewholesale.R.id.ib_del);
    }
  }

  public void setOnFilterSelectionDelListener(
      OnFilterSelectionDelListener onFilterSelectionDelListener) {
    this.onFilterSelectionDelListener = onFilterSelectionDelListener;
  }

  public interface OnFilterSelectionDelListener {

    void filterSelectionDel(FilterEntity filterEntity);
  }
}
