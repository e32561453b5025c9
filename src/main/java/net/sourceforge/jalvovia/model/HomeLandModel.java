/*
 * Payload pairing one album, together with its list of images, and one notice.
 */
package net.sourceforge.jalvovia.model;

import java.util.List;

public class HomeLandModel {
    public HomeLandAlbumModel album;

    public HomeLandNoticeModel notice;

    public static class HomeLandAlbumModel {
        //相册ID
        public String id;

        public String authorId;
        public String type;

        public String classId;

        //作者名称
        public String authorName;
        //头像
        public String authorImg;
        //时间
        public long addTime;

        public String like;

        public String commentCount;

        public String resourceCount;

        /**
         * isPraise and commentVos are Strings here, while CollegeMediaDetailModel keeps isPraise
         * as an int and commentVos as a list. Values therefore cannot move between the two types
         * without conversion.
         */
        public String isPraise;

        public String commentVos;

        public List<HomeLandAlbumImage> resourceVos;
    }

    /**
     * Resource entry of an album. coverImg sits beside url, and type and typeValueId are kept as
     * text.
     */
    public static class HomeLandAlbumImage {
        public String id;

        public long addTime;

        public String type;

        public String typeValueId;

        public String url;

        public String coverImg;
    }

    public static class HomeLandNoticeModel {
        public String id;
        public long addTime;

        public String context;
        public String enable;
        public String title;
        public String authorName;

        public String type;

    }
}
