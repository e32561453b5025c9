/*
 * Order list entry. payType is a String here, while OrderDetailModel holds it as an int, and
 * createTime is a long.
 */
package net.sourceforge.jalvovia.model;

public class OrderModel {
    public String id;
    public String orderNo;
    public String userId;
    public long createTime;
    public String payType;
    public String classId;
    public String studentName;
    public String teacherName;
    public String price;
    public String version;
    public String notes;
    //订单状态
    public int orderStatus;
}
