/*
 * List-level summary of a media post. Unlike the detail record, commentVos is a plain String here,
 * and resourceCount is added.
 */
package net.sourceforge.jalvovia.model;

import java.util.List;

public class CollegeMediaModel {

    public String id;

    public String authorId;

    public String authorName;

    public String authorImg;

    public String type;

    public long addTime;

    public String like;

    public String commentCount;

    public List<CollegeMediaItem> resourceVos;

    public String commentVos;

    public int isPraise;

    public String resourceCount;

    public String classId;

    /**
     * Resource entry that CollegeMediaDetailModel.resourceVos also uses, so renaming a field
     * changes the parsing of both records.
     */
    public static class CollegeMediaItem {
        public String coverImg;

        public String url;

        public String id;

        public String typeValueId;

        public String category;
    }

}
