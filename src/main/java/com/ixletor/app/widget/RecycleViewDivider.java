/*
 * Reserves dividerHeight px after each list item and paints a filled rectangle into that gap.
 * getItemOffsets grows the item's bottom edge (vertical) or right edge (horizontal), and onDraw
 * draws next to each attached child. Both go through hasDivider, so an item gets both the space
 * and the line or neither. The margins only shorten the painted rectangle, never the reserved gap,
 * so with margins the gap is partly unpainted.
 */
package com.ixletor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A coloured line between the items of a list: under each item of a vertical list, right of each item
 * of a horizontal one. marginStart/marginEnd shorten the line; the last skipLast items get none.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerHeight;
    private final int mMarginStart;
    private final int mMarginEnd;
    private final int mSkipLast;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor,
                              int marginStart, int marginEnd, int skipLast) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mMarginStart = marginStart;
        mMarginEnd = marginEnd;
        mSkipLast = skipLast;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * True only for a bound item outside the last mSkipLast adapter positions. For example, 10
     * items with skipLast 1 give lines for positions 0 to 8. With no adapter the count is 0, so no
     * item qualifies. A child that is being removed or is not yet bound reports NO_POSITION and is
     * skipped.
     */
    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position != RecyclerView.NO_POSITION && position < count - mSkipLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, mDividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            // Orientation is compared only with HORIZONTAL, so any other value is drawn as a
            // vertical list.
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                int left = child.getRight();
                c.drawRect(left, child.getTop() + mMarginStart, left + mDividerHeight, child.getBottom() - mMarginEnd, mPaint);
            } else {
                int top = child.getBottom();
                c.drawRect(child.getLeft() + mMarginStart, top, child.getRight() - mMarginEnd, top + mDividerHeight, mPaint);
            }
        }
    }
}
