package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product list query and the filters offered for it: category, collection or products it
 * covers, sort order, price range and currency, and the filter fields with their selections.
 * Sent as the request body of the filtered list calls.
 */
public class FilterEntity implements Serializable {
    public static final String RECOMMENDATION_SORTER = "amour_sort_001 desc";
    public static final String RECOMMENDATION_OVER_SEAS_SORTER = "amour_oversea_sort_001 desc";
    public static final String BEST_SELLER_SORTER = "pc_best_seller_001 desc";
    public static final String NEW_ARRIVAL_SORTER = "pc_new_arrival_001 desc";
    public static final String PRICE_LOW_TO_HIGH_SORTER = "sort_real_price asc";
    public static final String PRICE_HIGH_TO_LOW_SORTER = "sort_real_price desc";

    public String categoryId;
    public String collectionId;
    public String productCategoryIds;
    public String parentSkus;
    public String sorter;
    public String startPrice;
    public String endPrice;
    public String currency;
    public boolean isUsd;
    /**
     * Highest product price in the list, for the price slider; 0 when unknown.
     */
    public int maxPrice;
    public List<FilterItemEntity> filterItems = new ArrayList<>();

    public int getMaxPrice() {
        return maxPrice;
    }

    /**
     * Every selection of every filter field, field by field in filterItems order.
     */
    public List<FilterSelectionEntity> getAllSelection() {
        List<FilterSelectionEntity> all = new ArrayList<>();
        if (filterItems != null) {
            for (FilterItemEntity item : filterItems) {
                if (item.selections != null) {
                    all.addAll(item.selections);
                }
            }
        }
        return all;
    }

    /**
     * True when the query changes the plain list: some field has a selection, or a sort order or
     * a price bound is set.
     */
    public boolean isAvalabile() {
        return !getAllSelection().isEmpty() || notEmpty(sorter) || notEmpty(startPrice) || notEmpty(endPrice);
    }

    /**
     * The applied selections for analytics, as "field:value" joined by ","; "" when none.
     */
    public String getListAttribute() {
        StringBuilder sb = new StringBuilder();
        if (filterItems != null) {
            for (FilterItemEntity item : filterItems) {
                if (item.selections == null) {
                    continue;
                }
                for (FilterSelectionEntity selection : item.selections) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(item.fieldName).append(":").append(selection.value);
                }
            }
        }
        return sb.toString();
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
