package com.ixletor.app.app.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Utils {

    /**
     * The stored login token for the oauth-token header; "" when not signed in.
     */
    public static String getNewAouthToken() {
        return PreferenceUtil.getInstance(com.blankj.utilcode.util.Utils.getApp()).getString("oauth_token", "");
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * v1 / v2, rounded half up to scale decimals.
     */
    public static double div(double v1, int v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double mul(int v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }
}
