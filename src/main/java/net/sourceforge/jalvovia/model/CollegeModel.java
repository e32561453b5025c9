/*
 * Payload for a college page: comments, teachers, two news categories taken from HomeModel, and an
 * ad block. The ad items extend the banner library's SimpleBannerInfo, so a list of them can be
 * given straight to the banner view, which reads each slide's image through getXBannerUrl.
 */
package net.sourceforge.jalvovia.model;

import com.google.gson.annotations.SerializedName;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class CollegeModel {

    public List<HomeCollegeCommentItem> comments;

    public List<HomeCollegeTeacherItem> teachers;

    public HomeModel.HomeNewsCategory parentknowledgeCategory;

    public HomeModel.HomeNewsCategory wonderfulvideoCategory;

    public HomeCollegeADModel adlist;

    public static class HomeCollegeCommentItem {
        public String add_time;
        /**
         * Gson reads the JSON key userName into the lowercase field username. Dropping the
         * annotation would leave username null.
         */
        @SerializedName("userName")
        public String username;
        public String content;
        public String type_id;
        public String user_id;
        public String classname;
        public String id;
        public String value_id;
        public String userpic;
        public String schoolname;
    }

    public static class HomeCollegeTeacherItem {
        public String imageUrl;
        public String backgroundUrl;
        public String name;
        public String des;
        public String id;
        public String position;
        public String summary;
        public String summaryTitle;
    }

    public static class HomeCollegeADModel {
        @SerializedName("2010")
        public List<HomeCollegeADItem> adList1;
    }

    public static class HomeCollegeADItem extends SimpleBannerInfo {

        public String id;
        public String name;
        public String image_url;
        public String content;
        public String media_type;

        public String end_time;

        /**
         * The banner loads each slide from the value returned here, so slides show image_url. The
         * name and content fields do not feed the image.
         */
        @Override
        public Object getXBannerUrl() {
            return image_url;
        }
    }
}
