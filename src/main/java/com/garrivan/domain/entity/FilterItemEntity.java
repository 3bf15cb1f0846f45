package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One filter field (color, size, tags ...): its name and title, whether it is shown in the filter
 * drawer, the choices it offers or that are applied (selections) and, on the app side, the choices
 * the user has ticked (selectionEntity).
 */
public class FilterItemEntity implements Serializable {
    public String fieldName;
    public String title;
    public boolean isDisplay;
    public List<FilterSelectionEntity> selections = new ArrayList<>();
    public List<FilterSelectionEntity> selectionEntity = new ArrayList<>();
}
