/*
 * Teaching plan detail with an int status, a confirm flag, a week label and both comment texts.
 * Its entries are held as TeachPlanItem records.
 */
package net.sourceforge.jalvovia.model;

import java.util.List;

public class TeachPlanDetaiModel {

    public String id;

    public String title;

    public String addTime;

    public int status;

    /**
     * Gson fills this from the JSON key newsList, even though each element is a TeachPlanItem.
     */
    public List<TeachPlanItem> newsList;

    public String addUserid;

    public String week;

    public int confirm;

    public String teacherComment;

    public String userComment;

    public static class TeachPlanItem {

        public String id;
        public String planId;

        public int status;

        public String news;

        public String title;
        public String teacherComment;
        public String date;
        public String addTime;
    }
}
