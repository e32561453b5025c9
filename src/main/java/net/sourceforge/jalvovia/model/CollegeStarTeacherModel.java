/*
 * Serializable teacher profile with the same fields as CollegeModel.HomeCollegeTeacherItem, plus
 * isrecommend.
 */
package net.sourceforge.jalvovia.model;

import java.io.Serializable;

public class CollegeStarTeacherModel implements Serializable {

    public String imageUrl;
    public String des;
    public String name;

    public String id;

    public String position;

    public String isrecommend;

    public String backgroundUrl;

    public String summaryTitle;

    public String summary;
}
