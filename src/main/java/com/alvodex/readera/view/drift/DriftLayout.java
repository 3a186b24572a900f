/*
 * Paints a scene of three stacked strips, sky over ocean over beach, each scaled to the screen
 * width, and moves every child into the ocean strip. onMeasure stores the spec sizes and onLayout
 * the bounds in static fields; onDraw reads them to draw the strips and writes the ocean rectangle
 * into bottleROI. The first draw in the process then requests one more layout, and from that pass
 * on onLayout puts each child onto that rectangle. The static fields are shared by all instances,
 * so the latest measure or layout of any DriftLayout is what every instance draws with.
 */
package com.alvodex.readera.view.drift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class DriftLayout extends FrameLayout {
    /**
     * Keys telling measurepecWidthOrHegiht and getChildrenMeasure which axis to total.
     */
    private  static  final int WIDTHFLAG=0,
                       HEIGHTFLAG=1;
    /**
     * Static: the size from onMeasure and the bounds from onLayout, read by onDraw to place the
     * strips.
     */
    private static int backgroudHeight,
                       backgroudLeft,
                       backgroudTop,
                       backgroudRight,
                       backgroundBottom,
                       backgroundWidth;
    /**
     * Static once-per-process flag: 1 until the first onDraw of any instance requests the extra
     * layout pass, 0 after.
     */
    private static int layout=1;
    /**
     * Ocean strip bounds written by onDraw, held as left, right, top, bottom in that order; while
     * the top is 0, onLayout leaves the children where FrameLayout put them.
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
    public DriftLayout(Context context) {
            super(context);
            // Clears the will-not-draw flag so that onDraw, which paints the strips, is called.
            this.setWillNotDraw(false);
        }
    public DriftLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.setWillNotDraw(false);
        }

        public DriftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.setWillNotDraw(false);
        }

    @Override
    protected void onMeasure(final int widthMeasureSpec,final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
         backgroudHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        backgroundWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The spec sizes are taken whatever the mode, so an AT_MOST or UNSPECIFIED spec still
        // reports its raw size; the children are then measured against the same specs.
        setMeasuredDimension(backgroundWidth,backgroudHeight);
        measureChildren(widthMeasureSpec,heightMeasureSpec);
    }

    /**
     * EXACTLY returns the spec size; any other mode totals the children along the axis of
     * flagWOrH, so the result can exceed the size on offer.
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

    /**
     * Sums, over every child, its measured size plus both margins on the chosen axis: two children
     * 100 wide with 10 on each side give 240. The map holds only the flagWOrH key, and a flag
     * other than the two constants maps to 0. Every child must carry MarginLayoutParams for the
     * cast to succeed.
     */
    public Map<Integer,Integer> getChildrenMeasure(int flagWOrH){
        Map<Integer, Integer> map = new HashMap<>();
        int result=0;
        int cCount = getChildCount();
        for (int i = 0;i<cCount;i++) {
            View childView = getChildAt(i);
            MarginLayoutParams cParams = (MarginLayoutParams)
                    childView.getLayoutParams();
            // 获取在onMeasure中计算的视图尺寸
            if (flagWOrH == WIDTHFLAG) {
                int cWidth = childView.getMeasuredWidth();
               result += cParams.leftMargin+cWidth+cParams.rightMargin;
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
        // FrameLayout places the children first; the bounds are then kept in the static fields, in
        // the parent's coordinates.
        super.onLayout(changed,l,t,r,b);
        backgroudLeft = l;
        backgroudTop = t;
        backgroudRight =r;
        backgroundBottom = b;
        // Once onDraw has filled the ocean rectangle, its placement replaces FrameLayout's.
        if(bottleROI[2]!=0){
           layoutBottle();
       }
    }

     /**
      * Gives every child the same rectangle, the whole ocean strip, regardless of its measured
      * size or margins; with the array order left, right, top, bottom, index 2 is the top.
      */
     public void layoutBottle(){
        int cCount = this.getChildCount();

            for (int i = 0;i<cCount;i++){
                View childView =this.getChildAt(i);
                int cWidth = childView.getMeasuredWidth();
                int cHeight = childView.getMeasuredHeight();
                MarginLayoutParams layoutParams=(MarginLayoutParams)childView.getLayoutParams();
                int cl =bottleROI[0];
                int cr =bottleROI[1];
                int ct = bottleROI[2];
                int cb = bottleROI[3];
                childView.layout(cl,ct,cr,cb);
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The three drawables are decoded and rescaled on every draw.
        Bitmap driftSkyBitmap =resizeBitmap(readBitMap(ReaderApplication.getsInstance(),R.drawable.drift_sky));

        Bitmap driftOceanBitmap =resizeBitmap(readBitMap(ReaderApplication.getsInstance(),R.drawable.drift_ocean));
        Bitmap driftSeaBeachBitmap =resizeBitmap(readBitMap(ReaderApplication.getsInstance(),R.drawable.drift_seabeach));

        driftSkyl=backgroudLeft;
        // The right edge is the measured width, which also becomes the right edge of the
        // children's rectangle.
        driftSkyr=backgroundWidth;
        driftSkyt=backgroudTop;
        // The strips stack from the top bound: each begins where the one above ends, using the
        // scaled heights.
        driftSkyb =driftSkyt+driftSkyBitmap.getHeight();

        driftOceanl=backgroudLeft;
        driftOceanr=backgroundWidth;
        driftOceant=driftSkyt+driftSkyBitmap.getHeight();
        driftOceanb =driftOceant+driftOceanBitmap.getHeight();

        driftSeaBeachl=backgroudLeft;
        driftSeaBeachr=backgroundWidth;
        driftSeaBeacht=driftOceant+driftOceanBitmap.getHeight();
        driftSeaBeachb =driftSeaBeacht+driftSeaBeachBitmap.getHeight();

        canvas.drawBitmap(driftSkyBitmap,driftSkyl,driftSkyt,null);
        canvas.drawBitmap(driftOceanBitmap,driftOceanl,driftOceant,null);
        canvas.drawBitmap(driftSeaBeachBitmap,driftSeaBeachl,driftSeaBeacht,null);
        // The ocean strip becomes the children's rectangle, applied by onLayout on the next layout
        // pass.
        bottleROI[0]=driftOceanl;
        bottleROI[1]=driftOceanr;
        bottleROI[2]=driftOceant;
        bottleROI[3]=driftOceanb;

        // The rectangle exists only after a draw, so one relayout is requested to apply it;
        // because the flag is static, only the first draw in the process does this.
        if (layout==1){
            layout--;
        requestLayout();
        }
}

    //调整图片大小
    public Bitmap resizeBitmap(Bitmap bitmap){
        WindowManager wm = (WindowManager) ReaderApplication.getsInstance().getSystemService(Context.WINDOW_SERVICE);
        // Screen size comes from the default display, not from this view's measured size.
        int w =wm.getDefaultDisplay().getWidth();
        int h =wm.getDefaultDisplay().getHeight();
        Bitmap scaledBitmap = null;
        // A null bitmap gives null.
        if(bitmap!=null){
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scaleWight =((float)w)/width;
            float scaleHeight=((float)h)/ height;
            Matrix matrix =new Matrix();
            // Both axes use the width ratio, so the image fills the screen width and keeps its
            // aspect: 540 by 300 on a 1080-wide screen becomes 1080 by 600.
            matrix.postScale(scaleWight,scaleWight);
            scaledBitmap =bitmap.createBitmap(bitmap,0,0,width,height, matrix,true);
        }
        return scaledBitmap;
    }


    //读图片转换
    public static Bitmap readBitMap(Context context, int resId) {
        // RGB_565 drops the alpha channel and uses two bytes per pixel. The finally block closes
        // the stream even when decoding throws, and BitmapFactory returns null for data it cannot
        // decode.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
//获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }




    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get FrameLayout params, which are MarginLayoutParams, so the
        // casts in getChildrenMeasure and layoutBottle hold for them.
        return new FrameLayout.LayoutParams(getContext(),attrs);
    }
}
