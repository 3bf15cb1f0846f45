/*
 * Flat record of a showing with a ranking and comment count. It offers two views of its
 * millisecond createDate: a UTC calendar date from getCreateDate, and an age in days measured
 * against the current clock from getCreateDay.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class ShowingV2 implements Serializable {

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
    public String comments;
    public Ranking ranking;
    public int commentNum;
    public List<String> personalImages;
    public String getCreateDate() {
        Date date=new Date(createDate);
        GregorianCalendar gc=new GregorianCalendar();
        gc.setTime(date);
        SimpleDateFormat sdf=new SimpleDateFormat("MMM dd.yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(gc.getTime());
    }
    /**
     * Counts whole elapsed days, truncated, then adds one. A post created 30 hours ago gives
     * 108,000,000 / 86,400,000 = 1, shown as "2d", and anything under a day old shows "1d". day+1
     * is summed as a long before "d" is appended.
     */
    public String getCreateDay(){
        Date date = new Date();
        long between = date.getTime() - createDate;
        long day = between / (24 * 60 * 60 * 1000);
        return day+1+"d";
    }
}
