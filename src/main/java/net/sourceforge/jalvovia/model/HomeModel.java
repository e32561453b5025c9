/*
 * Home page payload: three news categories, a brand grid and an ad block. HomeBrandItem is filled
 * through its constructor with a name, an int image id and a HomeBrandType, so it can be built in
 * code. The news, notice and ad types are plain field holders for Gson. ADListItem extends the
 * banner library's SimpleBannerInfo, so the ads can be handed to the banner view.
 */
package net.sourceforge.jalvovia.model;

import com.google.gson.annotations.SerializedName;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

public class HomeModel {

    public static class HomeNewsItem {
        public String videoUrl;
        public String imageUrl;
        public String id;
        public String praise;
        public String summary;
        public String authorid;
        public String title;
    }

    public static class HomeNewsNoticeItem {
        public String id;
        public String title;
    }

    /**
     * A category bundles one notice item and a list of news items. CollegeModel reuses this type
     * for its own two categories, so a field change here affects both payloads.
     */
    public static class HomeNewsCategory {

        public String id;
        public String name;
        public String keycode;
        public String type;
        public String createdat;
        public String updatedat;

        public HomeNewsNoticeItem note;
        public List<HomeNewsItem> news;
    }

    public HomeNewsCategory gaomiCategory;

    public HomeNewsCategory wonderfulvideoCategory;

    public HomeNewsCategory noticeCategory;

    public List<HomeBrandItem> brandItems;

    public ADListModel adlist;
    public static class HomeBrandItem {

        /**
         * This is the only constructor, so code that creates a brand item must give all three
         * values.
         */
        public HomeBrandItem(HomeBrandType brandType, String brandName, int imageRes) {
            this.brandType = brandType;
            this.brandName = brandName;
            this.imageRes = imageRes;
        }

        public String brandName;
        public int imageRes;
        public HomeBrandType brandType;
    }

    public enum HomeBrandType {
        GM_HomeBrandType_PYZL, GM_HomeBrandType_YSGL, GM_HomeBrandType_BMJF, GM_HomeBrandType_YRZS, GM_HomeBrandType_MXJS
    }


    /**
     * Gson reads the ad list from the numeric JSON key "1010", which cannot be a Java field name.
     */
    public static class ADListModel {
        @SerializedName("1010")
        public List<ADListItem> ads;
    }

    public static class ADListItem extends SimpleBannerInfo {

        public String id;
        public String name;
        public String image_url;
        public String link;
        /**
         * media_type is an int here but a String in CollegeModel.HomeCollegeADItem, so the two ad
         * items are not interchangeable.
         */
        public int media_type;

        /**
         * The banner loads each slide from image_url. link is not part of what the banner reads
         * through this method.
         */
        @Override
        public Object getXBannerUrl() {
            return image_url;
        }
    }


}
