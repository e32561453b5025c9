/*
 * Serializable user profile carrying a token, contact details, class, school, teacher and student
 * data. signIn is an int, while integral and courseNum stay Strings.
 */
package net.sourceforge.jalvovia.model;

import java.io.Serializable;

public class UserInfo implements Serializable {

    public String userId;
    public String token;
    public String phone;
    //昵称
    public String nickName;
    //真实姓名
    public String name;

    public String headImg;

    public String className;

    public String classId;

    public String integral;

    public String schoolName;

    public int signIn;

    public String teacherName;

    public String teacherPhone;

    public String studentNo;

    public String courseNum;
}
