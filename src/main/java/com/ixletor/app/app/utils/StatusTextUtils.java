/*
 * Switches the light-status-bar flag on an activity's decor view, leaving its other system UI
 * flags as they were.
 */
package com.ixletor.app.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class StatusTextUtils {

    /**
     * Dark status bar text (light = true) or light text, on the activity's window.
     */
    public static void setLightStatusBar(Context context, boolean light) {
        // Any context that is not an Activity has no window here, so the call does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        View decor = ((Activity) context).getWindow().getDecorView();
        // The current flags are read and only the one bit is changed, so other system UI flags
        // survive.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
