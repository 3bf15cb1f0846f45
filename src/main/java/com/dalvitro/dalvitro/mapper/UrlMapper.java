/*
 * Builds full image URLs by joining one base address, fixed when the class loads, with a size or
 * category folder and the caller's path. Most methods only concatenate strings. getImageUrl and
 * getTicketImageUrl return input that already contains an http or https scheme unchanged.
 */
package com.dalvitro.dalvitro.mapper;

import android.text.TextUtils;

import com.dalvitro.dalvitro.view.BaseApplication;

public final class UrlMapper {
    /**
     * Read once, at class initialisation, from the session's app config, or a fixed default host
     * when that config is null. A config that arrives later does not change it.
     */
    public static final String IMAGE_BASE_URL = BaseApplication.mSession.appConfig != null ? BaseApplication.mSession.appConfig.baseImageUrl : "http://image.store.example";

    private static String getSmallImageUrl(String imageUrl) {
        return IMAGE_BASE_URL + "/small/" + imageUrl;
    }

    public static String getMediumBitmapUrl(String imageUrl) {
        return IMAGE_BASE_URL + "/medium/" + imageUrl;
    }

    public static String getMediumBitmapUrlColletion(String imageUrl) {
        // No separator is added, so the argument must bring its own leading slash, for example
        // "/a.jpg".
        return IMAGE_BASE_URL + imageUrl;
    }

    public static String getMediumSelectBitmapUrl(String imageUrl) {
        return IMAGE_BASE_URL + imageUrl;
    }

    public static String getLargeBitmapUrl(String imageUrl) {
        return IMAGE_BASE_URL + "/large/" + imageUrl;
    }

    public static String getOrginalBitmapUrl(String imageUrl) {
        return IMAGE_BASE_URL + "/original/" + imageUrl;
    }

    public static String getShoingMediumImageUrl(String imageUrl) {
        return IMAGE_BASE_URL + "/showing/medium/" + imageUrl;
    }

    public static String getFaceImageUrl(String imageUrl) {
        return IMAGE_BASE_URL + "/icon/" + imageUrl;
    }

    public static String getMediumBitmapUrlNone(String imageUrl) {
        return IMAGE_BASE_URL + "/comment/medium/" + imageUrl;
    }

    public static String getOriginalBitmapUrlNone(String imageUrl) {
        return IMAGE_BASE_URL + "/comment/original/" + imageUrl;
    }

    public static String getPersonalOriginalBitmapUrl(String imageUrl){
        return IMAGE_BASE_URL + "/showing/original/" + imageUrl;
    }

    /**
     * Builds the same "/small/" path as getSmallImageUrl but is public.
     */
    public static String getSmallImage(String imageUrl){
        return IMAGE_BASE_URL + "/small/" + imageUrl;
    }

    public static String getCollectionUrl(String imageUrl){
        return IMAGE_BASE_URL + "/collection/" + imageUrl;
    }

    public static String getBitmapUrl(String url) {
        return IMAGE_BASE_URL + url;
    }

    /**
     * Null or empty input gives "". A string containing a scheme anywhere is returned as is.
     * Otherwise the base is prefixed with no slash added, so "/x.png" becomes base + "/x.png".
     */
    public static String getImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("http://") || url.contains("https://")) {
            return url;
        } else {
            return IMAGE_BASE_URL + url;
        }
    }

    /**
     * Has the same scheme check as getImageUrl but no empty check, and it returns the result typed
     * as Object. A relative path goes under "/ticket/".
     */
    public static Object getTicketImageUrl(String url) {
        if (url.contains("http://") || url.contains("https://"))
            return url;
        return IMAGE_BASE_URL + "/ticket/" + url;

    }
}
