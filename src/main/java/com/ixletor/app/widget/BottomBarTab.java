/*
 * Builds one bottom-bar tab as a vertical, centred LinearLayout. It always adds an ImageView sized
 * to iconSizeDp converted to pixels, and adds an 11sp TextView only when the title is non-empty;
 * that TextView's colour follows the tab's selected state. The position passed in is kept so the
 * tab can report which index it stands for.
 */
package com.ixletor.app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixletor.app.app.utils.Utils;

/**
 * One tab of the BottomBar: an icon (a selector on the selected state) over its title; an empty
 * title shows the icon alone.
 */
public class BottomBarTab extends LinearLayout {

    /**
     * Index supplied by the caller at construction. It is fixed for the tab's life and is what
     * getTabPosition returns.
     */
    private final int mTabPosition;

    public BottomBarTab(Context context, int icon, String title, int position, int iconSizeDp) {
        super(context);
        mTabPosition = position;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        int size = Utils.dip2px(context, iconSizeDp);
        addView(iconView, new LayoutParams(size, size));

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(11);
            // The state_selected set must come before the empty set, because the first matching
            // set wins. In the reverse order the empty set would match every state and the title
            // would never take the selected colour.
            titleView.setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                    new int[]{Color.parseColor("#2F7BFF"), Color.parseColor("#999999")}));
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public int getTabPosition() {
        return mTabPosition;
    }
}
