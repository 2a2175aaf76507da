/*
 * Shows the given text briefly as a short toast in the given context.
 */
package com.ixletor.addis.aliplayer.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
