/*
 * Stacks its children top to bottom, each at its left margin and measured size, and records where
 * the second child lands in bottleROI. Measuring takes the spec size under EXACTLY and otherwise
 * the children's stacked extent, then logs the result. It adds no drawing of its own. Children
 * need MarginLayoutParams, which generateLayoutParams supplies for XML children.
 */
package com.alvodex.readera.view.drift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alvodex.readera.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class DriftViewBackGround extends ViewGroup {
    private  static  final int WIDTHFLAG=0,
            HEIGHTFLAG=1;
   /**
    * The second child's bounds from onLayout, held as left, top, right, bottom; all zeros until a
    * layout with at least two children.
    */
   private int[] bottleROI={0,0,0,0};

    private int driftSkyl;
    private int driftSkyr;
    private int driftSkyt;
    private int driftSkyb;
    private int driftOceanl;
    private int driftOceanr;
    private int driftOceanb;
    private int driftOceant;
    private int driftSeaBeachl;
    private int driftSeaBeachr;
    private int driftSeaBeacht;
    private int driftSeaBeachb;


        //构造方法
    public DriftViewBackGround(Context context) {
            super(context);
            // Clears the will-not-draw flag so that onDraw is called.
            this.setWillNotDraw(false);
        }
    public DriftViewBackGround(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.setWillNotDraw(false);
        }

        public DriftViewBackGround(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.setWillNotDraw(false);
        }

    @Override
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);

        // Children are measured first, since the non-EXACTLY sizes below read their measured
        // sizes.
        measureChildren(widthMeasureSpec,heightMeasureSpec);

        // EXACTLY keeps the spec size. Otherwise the height is the children's summed margins plus
        // measured heights, and the width that of the widest child with its margins, as the
        // children are stacked.
        int measureW = measurepecWidthOrHegiht(widthMeasureSpec,WIDTHFLAG);
        int measureH = measurepecWidthOrHegiht(heightMeasureSpec,HEIGHTFLAG);


        setMeasuredDimension(measureW,measureH);
        LogUtils.e("width:"+measureW);
        LogUtils.e("height:"+measureH);
    }

    /**
     * getChildrenMeasure always stores the requested key, so the unboxing gets a value for either
     * constant: a child 300 wide with margins of 10 on each side and one 200 wide give a width of
     * 320.
     */
    public int measurepecWidthOrHegiht(int measureSpec,int flagWOrH){
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        }else {
            Map<Integer, Integer> map = this.getChildrenMeasure( flagWOrH);
            result = map.get(flagWOrH);
        }
        return result;
    }

    public Map<Integer,Integer> getChildrenMeasure(int flagWOrH){
        Map<Integer, Integer> map = new HashMap<>();
        int result=0;
        int cCount = getChildCount();
        for (int i = 0;i<cCount;i++) {
            View childView = getChildAt(i);
            // Every child must carry MarginLayoutParams for this cast to succeed.
            MarginLayoutParams cParams = (MarginLayoutParams)
                    childView.getLayoutParams();
            // 获取在onMeasure中计算的视图尺寸
            if (flagWOrH == WIDTHFLAG) {
                int cWidth = childView.getMeasuredWidth();
               result = Math.max(result, cParams.leftMargin+cWidth+cParams.rightMargin);
            }else if (flagWOrH == HEIGHTFLAG) {
                int cHeight = childView.getMeasuredHeight();
                result += cParams.topMargin+cHeight+cParams.bottomMargin;
            }
        }
            map.put( flagWOrH,result );
            return map;

    }

   @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cCount = this.getChildCount();
        // Running bottom edge, including the previous child's bottom margin, where the next child
        // starts: a first child 400 high with bottom margin 20 puts it at 420, and a top margin of
        // 10 starts the second at 430.
        int layoutedB=0;
        for (int i = 0;i<cCount;i++){
            View childView =this.getChildAt(i);
            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();
            MarginLayoutParams cParams=(MarginLayoutParams)childView.getLayoutParams();
            // Children are placed in this view's own coordinates, their measured size inside their
            // margins: leftMargin 10 and width 300 give 10–310.
            int cl =cParams.leftMargin;
            int cr =cl+cWidth;
            int ct = layoutedB+cParams.topMargin;
            int cb = ct+cHeight;
            // The bottom is capped at this view's height, and the next child starts below this
            // one's bottom margin.
            if (cb>b-t) cb = b-t;
            layoutedB = cb+cParams.bottomMargin;
            childView.layout(cl,ct,cr,cb);
            // Only the child at index 1 is recorded, after its bottom has been capped.
            if (i==1){
                bottleROI[0]=cl;
                bottleROI[1]=ct;
                bottleROI[2]=cr;
                bottleROI[3]=cb;
            }
        }

    }


    /**
     * Draws nothing beyond the default; the children draw themselves.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

}


    //读图片转换
    public static Bitmap readBitMap(Context context, int resId){
        // The same decoding as the drift layout's, which closes the resource stream.
        return DriftLayout.readBitMap(context, resId);
    }

    /**
     * XML children get MarginLayoutParams, which the casts in measuring and layout need.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(),attrs);
    }
}
