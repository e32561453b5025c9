/*
 * Order detail: product, student, class and school, pay time as a long, int status and pay type,
 * the order and product amounts as Strings, and recordList of named fee lines.
 */
package net.sourceforge.jalvovia.model;

import java.util.List;

public class OrderDetailModel {

    public String goodName;

    public String goodImgUrl;

    public String studentName;
    public String className;
    public String schoolName;
    public String orderId;

    public long payTime;
    public String orderNo;

    public int orderStatus;

    public int payType;
    //订单金额
    public String price;
    //商品金额
    public String goodPrice;
    public List<OrderFeeItem> recordList;

    public static class OrderFeeItem {

        public String name;
        public String price;

    }
}
