/*
 * Plan summary in which @SerializedName maps the JSON key confirm onto isConfirm, the same key
 * TeachPlanDetaiModel reads into its int confirm.
 */
package net.sourceforge.jalvovia.model;

import com.google.gson.annotations.SerializedName;

public class TeacherPlanModel {

    public String id;
    public String title;
    public long addTime;
    public String status;

    public String addUserid;
    @SerializedName("confirm")
    public int isConfirm;

    public String week;

    public String teacherComment;

    public String userComment;
}
