/*
 * getItemOffsets reserves a strip of mDividerWidth pixels under each item, and onDraw paints that
 * strip with mPaint. Both use the same width so the line fills exactly the gap.
 */
package com.melladex.naming.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of the given colour and height (in pixels) below each item of a vertical list.
 */
public class ItemDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    /**
     * One pixel until setDividerWidth is called; the paint stays black until setDividerColor is
     * called.
     */
    private int mDividerWidth = 1;

    public ItemDivider setDividerColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    public ItemDivider setDividerWidth(int dividerWidth) {
        mDividerWidth = dividerWidth;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, mDividerWidth);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the children currently laid out are drawn, so off-screen items cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mDividerWidth, mPaint);
        }
    }
}
