/*
 * Plain record of a titled calendar entry with text, url, author and class, dated by a long
 * addTime.
 */
package net.sourceforge.jalvovia.model;

public class SchoolCalendarModel {

    public String id;
    public String title;
    public String context;
    public long addTime;
    public String authorId;
    public String classId;
    public String authorName;
    public String url;
    public String name;

}
