package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * In-app link target: a page type and its parameters (type 1 collection, 2 product, 3 and 7
 * credits, 5, 10 and 16 web page, 8 orders, 9 support, 11 early bird, 12 crazy price, 13 new
 * arrivals, 14 trending now, 15 category, 17 bag, 18 refer a friend, 19 exclusive).
 */
public class DeepLinkEntity implements Serializable {
    public int type;
    public List<String> params;

    /**
     * Name of the page type, used in analytics labels such as "collection@id".
     */
    public String getTypeString() {
        switch (type) {
            case 1:
                return "collection";
            case 2:
                return "product";
            case 3:
            case 7:
                return "credits";
            case 5:
            case 10:
            case 16:
                return "web";
            case 8:
                return "orders";
            case 9:
                return "support";
            case 11:
                return "early-bird";
            case 12:
                return "crazy-price";
            case 13:
                return "new-arrivals";
            case 14:
                return "trending-now";
            case 15:
                return "category";
            case 17:
                return "bag";
            case 18:
                return "refer-friend";
            case 19:
                return "exclusive";
            default:
                return "home";
        }
    }
}
