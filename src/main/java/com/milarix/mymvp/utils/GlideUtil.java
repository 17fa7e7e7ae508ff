package com.milarix.mymvp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide; the model may be a URL, a local file path or a resource id.
 */
public class GlideUtil {
    private static final int DEFAULT_RADIUS = 10;

    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadBorderRadiusImg(Context context, Object model, ImageView imageView) {
        loadBorderRadiusImg(context, model, imageView, DEFAULT_RADIUS);
    }

    public static void loadBorderRadiusImg(Context context, Object model, ImageView imageView, int radius) {
        Glide.with(context).load(model).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
    }
}
