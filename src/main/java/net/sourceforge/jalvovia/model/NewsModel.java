/*
 * News summary row with praise kept as a String. NewsModelResponse wraps a list of these under the
 * JSON key data.
 */
package net.sourceforge.jalvovia.model;

import java.util.List;

public class NewsModel {

    public static class NewsModelResponse {
        public List<NewsModel> data;
    }

    public String imageUrl;
    public String videoUrl;
    public String id;
    public String title;
    public String authorid;
    public String summary;
    public String authorimgurl;

    public String praise;
}
