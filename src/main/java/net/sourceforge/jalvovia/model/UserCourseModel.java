/*
 * Serializable course record with the current and the old price as Strings, images, an
 * introduction and detail text, and an enable flag.
 */
package net.sourceforge.jalvovia.model;

import java.io.Serializable;

public class UserCourseModel implements Serializable {

    public String id;
    public String schoolId;
    public String name;
    public String price;
    public String oldPrice;
    public String imgUrl;
    public String introduce;
    public long addTime;
    public String enable;
    public String context;
    public String contextImg;
}
