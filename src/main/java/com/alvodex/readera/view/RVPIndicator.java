/*
 * Each tab is a FrameLayout whose child 0 is a vertical box holding an icon at index 0 and the
 * title at index 1, and whose child 1 is the dot; highlight and setShowRedDot find views by these
 * indices. setViewPager feeds page scrolls into mOffset, which dispatchDraw turns into the line
 * position, and page selections into highlight, which recolors titles, swaps icons and clears the
 * selected tab's dot.
 */
package com.alvodex.readera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tabs for a ViewPager: each tab has a title, an optional icon and a red dot. The line
 * along the top of the tabs follows the pager, the selected tab is highlighted and a tap selects
 * its page.
 */
public class RVPIndicator extends LinearLayout {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#3A7BD5");

    private final Paint mPaint = new Paint();
    private List<Integer> mImages;
    private ViewPager mViewPager;
    /**
     * Kept so rebuilding the tabs or setting images reapplies the current highlight.
     */
    private int mSelected;
    /**
     * Pager position plus scroll fraction, in tabs: 1.25 means a quarter of the way from tab 1 to
     * tab 2.
     */
    private float mOffset;

    public RVPIndicator(Context context) {
        this(context, null);
    }

    public RVPIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mPaint.setColor(COLOR_SELECTED);
    }

    private int dp(int value) {
        // Truncates, so 3 dp at density 2.75 gives 8 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** One tab per title. */
    public void setTabItemTitles(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(VERTICAL);
            box.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setVisibility(GONE);
            box.addView(icon, new LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            box.addView(title);
            tab.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            View dot = new View(getContext());
            GradientDrawable round = new GradientDrawable();
            round.setShape(GradientDrawable.OVAL);
            round.setColor(Color.parseColor("#E53935"));
            dot.setBackgroundDrawable(round);
            dot.setVisibility(GONE);
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // The dot starts at the top center; the 20 dp left margin moves it right of center,
            // and the 6 dp top margin drops it below the edge.
            dotParams.setMargins(dp(20), dp(6), 0, 0);
            tab.addView(dot, dotParams);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a pager the highlight follows from onPageSelected; without one the tap
                    // highlights directly.
                    if (mViewPager != null) mViewPager.setCurrentItem(position);
                    else highlight(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        highlight(mSelected);
    }

    /** The tabs' normal icons first, then their selected icons, in tab order. */
    public void setTabItemImage(List<Integer> images) {
        mImages = images;
        highlight(mSelected);
    }

    public void setViewPager(ViewPager viewPager, int position) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Drives the line smoothly during drags; invalidate reruns dispatchDraw.
                mOffset = position + positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        viewPager.setCurrentItem(position);
        // Set directly so the line sits under the chosen tab before any scroll event arrives.
        mOffset = position;
        highlight(position);
    }

    /** Shows or hides the red dot of the tab at position. */
    public void setShowRedDot(boolean show, int position) {
        // Positions past the last tab are ignored.
        if (position < getChildCount()) {
            ((FrameLayout) getChildAt(position)).getChildAt(1).setVisibility(show ? VISIBLE : GONE);
        }
    }

    private void highlight(int selected) {
        mSelected = selected;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            LinearLayout box = (LinearLayout) ((FrameLayout) getChildAt(i)).getChildAt(0);
            ((TextView) box.getChildAt(1)).setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
            ImageView icon = (ImageView) box.getChildAt(0);
            // Icons show only when at least two images per tab are given: with 3 tabs and tab 1
            // selected, tabs 0 and 2 use images 0 and 2, and tab 1 uses image 4.
            if (mImages != null && mImages.size() >= 2 * count) {
                icon.setImageResource(mImages.get(i == selected ? count + i : i));
                icon.setVisibility(VISIBLE);
            }
        }
        // The selected tab has been seen: its dot goes.
        setShowRedDot(false, selected);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the line over them.
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) return;
        // Each tab's width share: a 1080 px row with 3 tabs gives 360 px, so mOffset 1.5 draws the
        // 3 dp line from 540 to 900.
        float width = (float) getWidth() / getChildCount();
        float left = mOffset * width;
        canvas.drawRect(left, 0, left + width, dp(3), mPaint);
    }
}
