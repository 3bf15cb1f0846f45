package com.dalvitro.dalvitro.mapper;

/**
 * Builds cache keys from a prefix and an id, e.g. connect("app_cache", "12") gives "app_cache_12".
 */
public class ConstantsMapper {

    public static String connect(String prefix, String id) {
        return prefix + "_" + id;
    }
}
