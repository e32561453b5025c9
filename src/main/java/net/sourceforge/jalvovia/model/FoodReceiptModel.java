/*
 * Plain record of a titled text entry with a url, author and school, dated both by a long addTime
 * and a String createDate.
 */
package net.sourceforge.jalvovia.model;

public class FoodReceiptModel {

    public String id;
    public String teacherId;
    public String title;
    public String context;

    public String url;

    public long addTime;

    public String createDate;

    public String schoolId;

    public String name;

    public String authorName;
}
