package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A share template stored in the session by its id: the share URL pattern, where {0} takes the
 * encrypted app link.
 */
public class ShareMessageEntity implements Serializable {
    public String id;
    public String shareUrl;
}
