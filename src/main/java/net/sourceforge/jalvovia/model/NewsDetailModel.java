/*
 * One news article with author details and a long createdat. The nested response pairs it with a
 * list of recommended NewsModel summaries.
 */
package net.sourceforge.jalvovia.model;

import java.util.List;

public class NewsDetailModel {


    public static class NewsDetailModelResponse {
        public NewsDetailModel newsinfo;
        public List<NewsModel> recommendnews;
    }

    public String imageUrl;
    public String videoUrl;
    public String id;
    public String title;
    public String authorid;
    public String summary;
    public String type;
    public String newdes;
    public String authorname;
    public String authorimgurl;
    public long createdat;
}
