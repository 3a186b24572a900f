/*
 * getItemOffsets reserves mSize pixels below each item (VERTICAL) or to its right (any other
 * orientation), and onDraw paints the line into that gap for every attached child. hasLine decides
 * for both, so the space and the line stay in step.
 */
package com.alvodex.readera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel grey line between the rows (VERTICAL) or columns (HORIZONTAL) of a RecyclerView.
 * With skipLast true no line follows the last item.
 */
public class SupportDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mOrientation;
    private final boolean mSkipLast;
    private final int mSize = 1;

    public SupportDividerItemDecoration(Context context, int orientation, boolean skipLast) {
        mOrientation = orientation;
        mSkipLast = skipLast;
        mPaint.setColor(Color.parseColor("#E0E0E0"));
    }

    private boolean hasLine(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // Only the item at adapter position itemCount - 1 is skipped, and only with skipLast; with
        // no adapter every item gets a line.
        return !(mSkipLast && parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An item without a line gets no space, so what follows sits flush against it.
        if (!hasLine(view, parent)) outRect.set(0, 0, 0, 0);
        else if (mOrientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, mSize);
        else outRect.set(0, 0, mSize, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) continue;
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Adding the translation keeps the line under a child that is moving in an item
                // animation.
                int top = child.getBottom() + (int) child.getTranslationY();
                // The line spans between the parent's left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            } else {
                int left = child.getRight() + (int) child.getTranslationX();
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
