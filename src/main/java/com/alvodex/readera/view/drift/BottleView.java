/*
 * Draws a bottle image standing over a concrete image and rocks the bottle a little between
 * redraws. Each onDraw decodes both drawables, keeps the top two thirds of the bottle and rotates
 * it by a static angle. That angle runs 0, 10, -10, 10 and so on, shared by every instance.
 * Drawing ends by scheduling the next redraw 100 seconds later, which shows the next angle.
 */
package com.alvodex.readera.view.drift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;

public class BottleView extends AppCompatImageView {
/**
 * Static, so all BottleViews advance through one angle sequence between them.
 */
private static float degree=0;
/**
 * The constructors reassign only their parameter, so this stays null until onDraw fills it from
 * the application instance.
 */
private Context context;
private int src =R.drawable.bottle_240;
private float cropRatio=0f;
    public BottleView(Context context) {
        super(context);
        if(context==null){
            context=ReaderApplication.getsInstance();
        }
        // Clears the will-not-draw flag so the framework calls onDraw.
        this.setWillNotDraw(false);
    }

    public BottleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if(context==null){
            context=ReaderApplication.getsInstance();
        }
        this.setWillNotDraw(false);
    }

    public BottleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(context==null){
            context=ReaderApplication.getsInstance();
        }
        this.setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (context==null) {
            context=ReaderApplication.getsInstance();
        }
Bitmap background =readBitMap(context,src);
        // From 0 the angle goes to 10; after that each draw negates it, so 10 becomes -10 and -10
        // becomes 10.
        if(degree==0){
            background=scaleBitmap(background,1f,degree);
            degree=10f;
        }else{
            background=scaleBitmap(background,1f,degree);
            degree=0f-degree;
        }
Bitmap water =readBitMap(context,R.drawable.concrete);
// The concrete sits at x 120 with its top 45 pixels above the bottom edge of the cropped, rotated
// bottle.
canvas.drawBitmap(water,120,background.getHeight()-45,null);
canvas.save();

   // Centres the bottle over the concrete: a concrete width of 200 and a bottle width of 80 give
   // 120 + 100 - 40 = 180.
   canvas.drawBitmap(background,((120+(water.getWidth()/2))-(background.getWidth()/2))
            ,0,null);
// Asks for the next draw 100 000 ms later, which picks up the flipped angle.
postInvalidateDelayed(100000);
}


    public static Bitmap readBitMap(Context context, int resId){
        // The same decoding as the drift layout's, which closes the resource stream.
        return DriftLayout.readBitMap(context, resId);
    }

    /**
     BitMap缩放旋转
     */
    private Bitmap scaleBitmap(Bitmap origin, float ratio, float degrees) {
        // Null in gives null out; otherwise origin is recycled whenever createBitmap returned a
        // new bitmap, so callers must not use origin afterward.
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        // Only the top two thirds of the rows are kept: a 240-pixel-high image yields 160.
        int height = origin.getHeight()*2/3;
        Matrix matrix = new Matrix();
        matrix.preScale(ratio, ratio);
        matrix.setRotate(degrees);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        if (!newBM.equals(origin)) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * Returns a copy without the bottom distance rows; distance must stay below the height, since
     * createBitmap rejects a height of zero or less.
     */
    private Bitmap cropBitmap(Bitmap bitmap, int distance) {
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        return Bitmap.createBitmap(bitmap, 0, 0, w, h - distance, null, false);
    }
}
