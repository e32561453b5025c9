package com.kevin.photo_browse;

/**
 * Extras of the Intent that starts ImageBrowseActivity.
 */
public class ImageBrowseIntent {
    /** One of ImageBrowseActivity.FLAG_ENUM: which of the extras below holds the images. */
    public static final String PARAM_FLAG_ENUM = "PARAM_FLAG_ENUM";
    /** ArrayList of image URLs. */
    public static final String PARAM_URL_GROUP = "PARAM_URL_GROUP";
    /** The page to open on, for the group modes. */
    public static final String PARAM_POSITION = "PARAM_POSITION";
    public static final String PARAM_URL_SINGLE = "PARAM_URL_SINGLE";
    /** ArrayList of drawable resource ids. */
    public static final String PARAM_RES_ID_GROUP = "PARAM_RES_ID_GROUP";
    public static final String PARAM_RES_ID_SINGLE = "PARAM_RES_ID_SINGLE";
}
