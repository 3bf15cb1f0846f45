package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The products shown during a live video.
 */
public class LiveProductModule implements Serializable {
    public List<ProductEntity> productEntities;

    public void setProductEntities(List<ProductEntity> productEntities) {
        this.productEntities = productEntities;
    }
}
