package com.alvodex.readera.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A NestedScrollView (it measures its content at full height, so lists inside lay out whole) whose
 * content follows the finger past the top or bottom edge by half the drag, and springs back when released.
 */
public class ReboundScrollView extends NestedScrollView {

    private float lastY;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) lastY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (child == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                float t = child.getTranslationY();
                if (t != 0 || (dy > 0 && !canScrollVertically(-1)) || (dy < 0 && !canScrollVertically(1))) {
                    float moved = t + dy / 2;
                    if (t != 0 && Math.signum(moved) != Math.signum(t)) {
                        // Back over the edge: the bounce ends and scrolling goes on from here.
                        child.setTranslationY(0);
                        MotionEvent down = MotionEvent.obtain(ev);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        super.onTouchEvent(down);
                        down.recycle();
                    } else {
                        child.setTranslationY(moved);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (child.getTranslationY() != 0) child.animate().translationY(0).setDuration(300).start();
                break;
        }
        return super.onTouchEvent(ev);
    }
}
