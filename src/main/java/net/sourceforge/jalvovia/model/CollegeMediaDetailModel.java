/*
 * Detail record for one media post: author fields, counts kept as Strings, the post's comments and
 * its resources. Each resource reuses CollegeMediaModel's item type, so a change there reaches
 * both records.
 */
package net.sourceforge.jalvovia.model;

import java.util.List;

public class CollegeMediaDetailModel {


    public String id;

    public String authorId;

    public String authorName;

    public String authorImg;

    public String type;

    public long addTime;

    public String like;

    public String commentCount;

    public List<CollegeMediaCommentItem> commentVos;

    /**
     * isPraise is an int here, while HomeLandAlbumModel keeps a field of the same name as a
     * String.
     */
    public int isPraise;

    public List<CollegeMediaModel.CollegeMediaItem> resourceVos;

    public String classId;

    public static class CollegeMediaCommentItem {

        public String type_id;
        public String content;
        public long add_time;
        public String id;
        public String value_id;

        public String teacherImg;

        public String teacherName;

        public String className;
    }
}
