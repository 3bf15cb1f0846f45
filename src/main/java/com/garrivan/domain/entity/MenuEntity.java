package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A home menu tab: id, name and tag flag (1 image tag, 2 "new" tag, 0 none).
 */
public class MenuEntity implements Serializable {
    public String id;
    public String name;
    public int flag;
}
