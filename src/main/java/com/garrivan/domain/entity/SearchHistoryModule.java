/*
 * A label plus a SearchHotEntity created at construction, so that field starts non-null.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class SearchHistoryModule implements Serializable {
    public String label;
    public SearchHotEntity searchHotEntity = new SearchHotEntity();
}
