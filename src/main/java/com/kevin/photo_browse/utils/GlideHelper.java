package com.kevin.photo_browse.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideHelper {
    /**
     * Loads a URL or a drawable resource id into the view, scaled to fit inside it when fitCenter.
     */
    public static void load(Context context, Object model, ImageView imageView, boolean fitCenter) {
        Glide.with(context).load(model)
                .apply(fitCenter ? RequestOptions.fitCenterTransform() : new RequestOptions())
                .into(imageView);
    }
}
