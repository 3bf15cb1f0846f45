package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a login or sign-up: the tokens, the customer and their wish lists.
 */
public class LoginInEntity implements Serializable {
    public String accessToken;
    public String accessKey;
    public CustomerEntity customer;
    public List<WannaListEntity> wannaLists;
}
