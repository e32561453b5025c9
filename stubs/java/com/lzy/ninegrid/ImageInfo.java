/*
 * Stand-in for NineGridView (com.lzy.ninegrid), which no registry here serves: only the members this
 * app calls. One picture of a grid: the thumbnail it shows and the large image a tap opens.
 */
package com.lzy.ninegrid;

public class ImageInfo {
    public String thumbnailUrl;
    public String bigImageUrl;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
