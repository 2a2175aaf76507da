/*
 * Wraps the Glide calls the screens use. Every method loads the url straight into the ImageView,
 * with no transform, a centre-cropped rounded transform, or a circle crop. The rounded variants
 * share loadRound and differ only in the corner radius.
 */
package com.ixletor.app.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide: plain, rounded corners, circle.
 */
public class GlideLoaderUtil {

    public static void LoadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Rounded corners of 5dp.
     */
    public static void LoadRoundImage(Context context, String url, ImageView imageView) {
        loadRound(context, url, imageView, 5);
    }

    /**
     * Rounded corners of 8dp.
     */
    public static void LoadRoundImage1(Context context, String url, ImageView imageView) {
        loadRound(context, url, imageView, 8);
    }

    public static void LoadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * A head portrait: a circle.
     */
    public static void LoadPortraitImage(Context context, String url, ImageView imageView) {
        // Portraits use the same circle crop as LoadCircleImage.
        LoadCircleImage(context, url, imageView);
    }

    private static void loadRound(Context context, String url, ImageView imageView, int radiusDp) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image that
        // fills the view. The radius is converted from dp: 5dp at density 3.0 gives (int)(15 +
        // 0.5) = 15px.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(Utils.dip2px(context, radiusDp)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
