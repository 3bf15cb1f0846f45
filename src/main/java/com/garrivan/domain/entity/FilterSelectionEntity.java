package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One choice of a product filter (a color, a size, a tag ...): label shown, value sent, an optional
 * title, and whether it starts selected. On the OOTD page it also carries the looks loaded for it
 * (listDatas).
 */
public class FilterSelectionEntity implements Serializable {
    public String label;
    public String value;
    public String title;
    public boolean hasSelected;
    public List<OttdsListModule> listDatas;
}
