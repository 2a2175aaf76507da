package com.ixletor.app.app.utils;

import android.content.Context;
import android.widget.TextView;

import java.util.Locale;

public class ViewContentSettingUtils {

    /**
     * Shows 免费 for a zero (or unreadable) price, else the price in yuan, e.g. "¥19.90".
     */
    public static void priceSetting(Context context, TextView textView, String price) {
        double value;
        try {
            value = Double.parseDouble(price);
        } catch (Exception e) {
            value = 0;
        }
        priceSetting(context, textView, value);
    }

    public static void priceSetting(Context context, TextView textView, double price) {
        textView.setText(price > 0 ? String.format(Locale.CHINA, "¥%.2f", price) : "免费");
    }
}
