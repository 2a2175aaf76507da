/*
 * Builds a plain-text ACTION_SEND intent and opens it through a chooser, so the user picks the app
 * that receives the link.
 */
package com.ixletor.addis.umeng;

import android.app.Activity;
import android.content.Intent;

/**
 * Sharing a link through the system share sheet.
 */
public class UmengUtil {

    public static void shareUrl(Activity activity, String url, String title, String description, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The body is the title, a newline, then the url; the subject carries the title as well.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
