package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Start-up info from the server: the client's IP, the lowest supported Android version code and
 * the current app-config version (to know when to reload AppConfigEntity).
 */
public class ConfigInfoEntity implements Serializable {
    public String ip;
    public String androidAppMinV;
    public String appConfigV;
}
