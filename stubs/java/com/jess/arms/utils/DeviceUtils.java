// Stand-in for MVPArms' DeviceUtils (com.jess.arms): opens the dialer with a number.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static void openDial(Context context, String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
