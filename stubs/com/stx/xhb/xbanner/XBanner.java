// Stands in for the banner library's XBanner: a ViewPager of ImageViews (the XBannerAdapter loads
// each), with the current page's tip and position dots below it; a tap reports the position.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's XBanner, this stub neither auto-plays nor loops: pages change only by
 * swiping, and the XML attributes are passed to the superclass without being read.
 */
public class XBanner extends FrameLayout {
    private final List<String> images = new ArrayList<>();
    private final List<String> tips = new ArrayList<>();
    private final ViewPager pager;
    private final TextView tip;
    private final LinearLayout points;
    private XBannerAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, int position);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) onItemClickListener.onItemClick(XBanner.this, position);
                    }
                });
                container.addView(view);
                if (adapter != null) adapter.loadBanner(XBanner.this, view, position);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        tip = new TextView(context);
        tip.setTextColor(Color.WHITE);
        tip.setSingleLine(true);
        points = new LinearLayout(context);
        bar.addView(tip, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(points);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setData(List<String> imageUrls, List<String> tipTexts) {
        images.clear();
        images.addAll(imageUrls);
        tips.clear();
        tips.addAll(tipTexts);
        points.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            points.addView(dot, lp);
        }
        pager.getAdapter().notifyDataSetChanged();
        showPosition(pager.getCurrentItem());
    }

    public void setmAdapter(XBannerAdapter adapter) {
        this.adapter = adapter;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setPointsIsVisible(boolean visible) {
        points.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPageTransformer(Transformer transformer) {
        // The transformer argument is ignored and any page transformer is cleared, so pages always
        // slide plainly; the library's XBanner applies the chosen transition.
        pager.setPageTransformer(false, null);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void showPosition(int position) {
        tip.setText(position < tips.size() ? tips.get(position) : "");
        for (int i = 0; i < points.getChildCount(); i++) {
            ((GradientDrawable) points.getChildAt(i).getBackground()).setColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }
}
