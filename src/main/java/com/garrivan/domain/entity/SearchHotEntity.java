/*
 * Serializable search suggestion with a label, value, heat score, link target, country and
 * optional deep link.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class SearchHotEntity implements Serializable {
   public String id;
   public String hotIcon;
   public String label;
   public int heat;
   public String value;
   public String href;
   public String country;
    public DeepLinkEntity deepLink;
}
