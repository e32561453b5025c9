/*
 * Serializable pre-order summary: the order id, the total, a list of classes and a list of other
 * goods. Amounts stay Strings, so any sum must parse them first. Each class and goods item also
 * carries an isChecked flag that sits beside the parsed fields.
 */
package net.sourceforge.jalvovia.model;

import java.io.Serializable;
import java.util.List;

public class PreOrderModel implements Serializable {

    //订单ID
    public String orderId;
    //金额
    public String amontPrice;
    public List<PreOrderClassItem> schoolClassList;
    public List<PreOrderGoodItem> otherGoodsList;

    public static class PreOrderGoodItem implements Serializable {

        public String id;
        public String name;
        //单价
        public String price;
        //是否选中了这一项进行购买
        public boolean isChecked;
        public String enable;
        /**
         * choice is a String here, while CollegeFeeModel reads an int choice to pick its row type.
         */
        public String choice;
        public String addTime;
        public String schoolGoodsId;
    }

    public static class PreOrderClassItem implements Serializable {
        //课程ID
        public String id;
        //老师姓名
        public String teacherName;
        //老师ID
        public String teacherId;
        //老师电话
        public String teacherPhone;

        //老师图片地址
        public String teacherImg;

        /**
         * This is a primitive boolean, so it is false whenever the JSON has no value for it, as
         * with PreOrderGoodItem.isChecked.
         */
        public boolean isChecked;
        //课程名称
        public String className;

        //班级名称
        public String joinName;

        //学生姓名
        public String studentName;

        //开班时间
        public String addTime;

        //上课节数
        public String classCount;

    }
}
