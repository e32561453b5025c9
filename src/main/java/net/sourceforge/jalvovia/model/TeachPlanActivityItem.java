/*
 * Row for a teaching plan list with one of three types: activity, teacher comment or parent
 * comment. The constructor takes a plan item and both comment texts together, and stores each as
 * given. getItemType returns the stored int, so the adapter's layout choice follows it.
 */
package net.sourceforge.jalvovia.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeachPlanActivityItem implements MultiItemEntity {

    private int type;

    public String teacherComment;

    public String userComment;

    public TeachPlanDetaiModel.TeachPlanItem planItem;

    /**
     * type is private and set only here, so a row's kind is fixed once it is built. The three
     * other fields are public and can still change.
     */
    public TeachPlanActivityItem(int type, String teacherComment, String userComment, TeachPlanDetaiModel.TeachPlanItem planItem) {
        this.type = type;
        this.teacherComment = teacherComment;
        this.userComment = userComment;
        this.planItem = planItem;
    }

    public static final int TeachPlanActivityType_ACTIVITY = 1;
    public static final int TeachPlanActivityType_TEACHER_COMMENT = 2;
    public static final int TeachPlanActivityType_PRRENT_COMMENT = 3;

    @Override
    public int getItemType() {
        return type;
    }
}
