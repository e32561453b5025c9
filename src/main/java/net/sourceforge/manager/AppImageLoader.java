/*
 * Process-wide singleton that passes a URL string or local path to Glide. Each request is tied to
 * the target view through Glide.with(imageView). Every method checks its source for null first, so
 * a null starts no request and the view keeps what it showed.
 */
package net.sourceforge.manager;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Loads images into views with Glide. A null url or path leaves the view as it is.
 */
public class AppImageLoader {
    private static final AppImageLoader INSTANCE = new AppImageLoader();

    public static AppImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String url, ImageView imageView) {
        if (url != null) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }

    /**
     * Corners rounded by radius dp.
     */
    public void displayRoundImage(String url, ImageView imageView, int radius) {
        if (url != null) {
            // The radius is converted from dp to device pixels before RoundedCorners gets it. For
            // example, radius 8 on a density-2 screen rounds the corners by 16 px.
            Glide.with(imageView).load(url)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtils.dp2px(radius))))
                    .into(imageView);
        }
    }

    public void displayLocalSDCardImage(String path, ImageView imageView) {
        if (path != null) {
            // The path is wrapped in a File so that Glide reads it from local storage instead of
            // parsing it as a URL.
            Glide.with(imageView).load(new File(path)).into(imageView);
        }
    }
}
