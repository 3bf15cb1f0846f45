/*
 * Describes a showing's detail view. The nested Showing holds the post itself and formats its
 * millisecond createDate as a UTC display date. The outer fields add follow, like and comment
 * state, a promotion message, a type and the linked products; productsSelect starts as an empty
 * list while products starts null.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class ShowingDetailInfo implements Serializable {
    public static  class Showing implements Serializable{
        public String id;
        public long createDate;
        public String customerId;
        public Name customerName;
        public String title;
        public String description;
        public int likeNum;
        public int views;
        public int type;
        public String shareUrl;
        public int imageHeight;
        public int imageWidth;
        public int videoHeight;
        public int videoWidth;
        public int status;
        public List<String> tags;
        /**
         * isFollow starts false until set.
         */
        public boolean isFollow=false;
        public String youtubeId;
        public List<String> personalImages;
        public String comments;
        /**
         * Reads createDate as milliseconds since the epoch and formats it with "MMM dd.yyyy" in
         * UTC, so the printed day does not shift with the device time zone; the month name still
         * follows the default locale.
         */
        public String getCreateDate() {
            Date date=new Date(createDate);
            GregorianCalendar gc=new GregorianCalendar();
            gc.setTime(date);
            SimpleDateFormat sdf=new SimpleDateFormat("MMM dd.yyyy");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sdf.format(gc.getTime());
        }
    }


    public boolean followed;
    public int commentNum;
    public Showing showing;
    public boolean like;
    public PromotionMsg promotionMsg;
    public int type;
    public List<ProductEntity> products;
    public List<ProductEntity> productsSelect=new ArrayList<>();
    /**
     * A non-static inner class, so serializing a PromotionMsg also serializes its enclosing
     * ShowingDetailInfo through the implicit outer reference.
     */
    public class PromotionMsg implements Serializable{
        public String msg;
        public Image image;
    }


}
