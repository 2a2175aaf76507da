/*
 * Builds plain centred grey TextViews in code: a tall one for an empty list and a shorter one for
 * a footer under the last page.
 */
package com.ixletor.app.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The list placeholders: the empty view of a list and the footer after its last page.
 */
public class AdapterViewUtils {

    public static View getEmptyViwe(Context context) {
        return textView(context, "暂无数据", 120);
    }

    public static View getNoDataViwe(Context context) {
        return textView(context, "暂无更多数据", 40);
    }

    private static View textView(Context context, String text, int heightDp) {
        TextView textView = new TextView(context);
        // The height is given in dp and converted to pixels. For example, 120dp at density 2.0
        // becomes (int)(120 * 2 + 0.5) = 240px, while the width fills the parent.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(context, heightDp)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setText(text);
        return textView;
    }
}
