/*
 * Holds one comment: author ids and name, text, like count and flags, with createDate kept as a
 * string that getCreateDate turns into a display date.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class ShowingComment  implements Serializable{

    public String id;
    public String showingId;
    public String customerId;
    public Name customerName;
    public String comment;
    public int numberOfLike;
    public boolean isLike;
    public boolean followed;
    public String createDate;
    public String comments;
    public String commentId;



    public String getCreateDate() {
        // Parses createDate with the Date(String) constructor, which throws
        // IllegalArgumentException for text it cannot read. The calendar round trip keeps the same
        // instant, which is then formatted in UTC as month abbreviation, two-digit day, a dot and
        // four-digit year.
        Date date=new Date(createDate);
        GregorianCalendar gc=new GregorianCalendar();
        gc.setTime(date);
        SimpleDateFormat sdf=new SimpleDateFormat("MMM dd.yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(gc.getTime());
    }
}
