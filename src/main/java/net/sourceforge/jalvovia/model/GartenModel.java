/*
 * Plain record of one place with phone, picture, address, teacher and description, where enable is
 * kept as text.
 */
package net.sourceforge.jalvovia.model;

public class GartenModel {
    public String id;
    public String phone;
    public String picUrl;
    public String name;
    public String address;

    public String teacher;

    public String context;

    public long addTime;
    public String enable;
}
