/*
 * Serves as the ImageGetter for HTML shown in one TextView. getDrawable returns an empty drawable
 * at once and fills it when Glide delivers the picture. The TextView then gets its own text again,
 * so its lines are laid out around the image's new size.
 */
package com.ixletor.app.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of Html.fromHtml through Glide. Each image is a placeholder drawable that gets
 * the picture and its bounds (scaled to the TextView's width) once loaded; the text is then laid out again.
 */
public class URLImageParser implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public URLImageParser(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // This drawable is returned before the load finishes. It has no size until onResourceReady
        // sets its bounds.
        final URLDrawable urlDrawable = new URLDrawable();
        Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The image is scaled to the text area's width, keeping its aspect ratio. For
                // example, a content width of 600 and an image of 300×200 give a height of 200 *
                // 600 / 300 = 400.
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                int w = resource.getIntrinsicWidth();
                int h = resource.getIntrinsicHeight();
                // Before the view is measured its width is 0, so the image keeps its own width
                // instead.
                if (width <= 0 || w <= 0) {
                    width = Math.max(w, 0);
                }
                int height = w > 0 ? h * width / w : h;
                resource.setBounds(0, 0, width, height);
                urlDrawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = resource;
                // Setting the same text again makes the TextView measure again with the new
                // bounds.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    private static class URLDrawable extends android.graphics.drawable.BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until the loaded picture has been attached.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
