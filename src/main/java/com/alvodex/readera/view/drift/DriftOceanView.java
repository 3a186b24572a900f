/*
 * Scatters bottle images across its area as clickable ImageViews, one per entry of viewImageId.
 * addItemView rebuilds everything for a given count, cycling through six bottle drawables.
 * addChildView sizes each image to its decoded bitmap and records its height in size, keeping
 * size, itemViews and the children in the same index order that onMeasure depends on. onLayout
 * puts each bottle in a random tenth-of-width column and steps rows down the height. Clicks report
 * the bottle's index to the listener, and setLoadAnimation sets the rotate animation on a random
 * number of the first bottles.
 */
package com.alvodex.readera.view.drift;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DriftOceanView extends FrameLayout {
    /**
     * Bitmap height of each child, indexed like the children; onMeasure reads one entry per child.
     */
    private List<Integer> size = new ArrayList<>();
    private List<Integer> viewImageId = new ArrayList();//资源素材id集合
    private List<ImageView> itemViews = new ArrayList<>();//资源素材View集合
    private DriftOceanView.ItemOnclickListener listener;//子项监听
    /**
     * One Animation object, shared by every bottle it is set on.
     */
    private Animation  scaleAnimation;

    //构造方法
    public DriftOceanView(@NonNull Context context) {
        super(context);
        if (context == null){
            context = ReaderApplication.getsInstance();
        }
        if (scaleAnimation==null){
            scaleAnimation=AnimationUtils
                    .loadAnimation(context,R.anim.bottle_rotate);
        }
        // Here viewImageId is still the empty list from its initializer and initData does nothing,
        // so initview adds no bottles; they come from addItemView.
        this.removeAllViews();
        initData();
        initview(context);
    }

    public DriftOceanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (context == null){
            context = ReaderApplication.getsInstance();
        }
        if (scaleAnimation==null){
            scaleAnimation=AnimationUtils
                    .loadAnimation(context,R.anim.bottle_rotate);
        }
        this.removeAllViews();
        initData();
        initview(context);
    }

    public DriftOceanView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null){
            context = ReaderApplication.getsInstance();
        }
        if (scaleAnimation==null){
            scaleAnimation=AnimationUtils
                    .loadAnimation(context,R.anim.bottle_rotate);
        }
        this.removeAllViews();
        initData();
        initview(context);
    }


    //获取测量宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        int count = this.getChildCount();
        for (int i = 0 ;i<count;i++){
            // Each child is measured again with UNSPECIFIED specs, so it takes its own desired
            // size; the size in the spec is its bitmap height, given for both axes.
            int measureSpec = MeasureSpec.makeMeasureSpec(size.get(i),MeasureSpec.UNSPECIFIED);
            this.getChildAt(i).measure(measureSpec,measureSpec);
        }
    }

    //布局子项
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int cCount = this.getChildCount();
        int sumB=0;
        for (int i = 0; i < cCount; i++) {

            View childView = this.getChildAt(i);
            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();

            // A fresh random column from 0 to 9 on every layout pass, so the bottles move whenever
            // the view is laid out again.
            int result =new Random().nextInt(10);
            // The column is in tenths of the width, and children are placed in this view's own
            // coordinates: a width of 1000 and result 7 give 700.
            int cl = (right - left)*result/10;
            // A bottle that would run past the right edge is pulled back to end one pixel inside:
            // width 1000, column 9 and a bottle 200 wide give 900, then 799.
            if (cl<0){cl=0;}
            else if(cl+ cWidth>right - left){cl=right - left - cWidth-1;}
            // The row comes from the running offset sumB; one that would cross the bottom is moved
            // up to end one pixel inside.
            int ct =sumB;
            if (ct<0){ct=0;}
            else if((ct + cHeight)>bottom - top){ct=bottom - top - cHeight-1;}
            int cr = cl+cWidth;
            int cb = ct + cHeight;

            childView.layout(cl,ct,cr,cb);
            // Each step is a sixth of the height left beside this bottle: a height of 1200 and a
            // bottle 240 high step down 160.
            sumB+=(bottom-top-cHeight)/6;
        }

    }



    private void bottleLocation(int i) {
        int distribuTion = i%6;
        switch (distribuTion){
            case 0:break;
            case 1:break;
            case 2:break;
            case 3:break;
            case 4:break;
            case 5:break;
        }
    }

    private void addChildView(Context context,int position) {
        ImageView bottle = new ImageView(context);
        bottle.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottle.setImageResource(viewImageId.get(position));
        // The listener captures position, the index the bottle was added at.
        bottle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.v(position);
                // With no listener set, a click is only logged.
                if (DriftOceanView.this.listener!=null){
                    listener.onItemClick(v,position);
                }
            }
        });
        this.addView(bottle);
        // The drawable is decoded a second time only to read its pixel size, which fixes the
        // view's width and height; the bitmap is recycled right after.
        Bitmap bitmap = DriftLayout.readBitMap(context, viewImageId.get(position));
        LayoutParams params =new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width=bitmap.getWidth();
        params.height=bitmap.getHeight();
        bottle.setLayoutParams(params);
        // Inserts at position, which must not exceed the list's length; addItemView meets this by
        // clearing the list first and adding in order.
        size.add(position,bitmap.getHeight());
        itemViews.add(bottle);
        bitmap.recycle();
    }

    private void initData() {
    }

    private void initview(Context context) {
for (int i=0;i<viewImageId.size();i++){

    addChildView(context,i);
        }
    }

    public void setViewImageId(List<Integer> viewImageId) {
        // Keeps the given list itself, not a copy, and does not rebuild the children; addItemView
        // later clears and refills this same list.
        this.viewImageId = viewImageId;
    }

    /**
     * Returns the live list, which addItemView clears and refills.
     */
    public List<Integer> getViewImageId() {
        return viewImageId;
    }

    public void setOnItemClickListener(ItemOnclickListener listener){
        this.listener =listener;
    }

    public interface ItemOnclickListener{
        void onItemClick(View v,int position);
    }

    public void setLoadAnimation() {
        if (itemViews==null||itemViews.size()<=0){}
        else{
            Random random = new Random();
            int temp = random.nextInt(10);
            // A random 0 to 9, reduced modulo the bottle count, picks how many of the first
            // bottles animate: four bottles and 7 give 3, and 0 is possible. With no bottles
            // nothing happens.
            int num = temp%(itemViews.size());
            for (int i=0;i<num;i++){
                itemViews.get(i).setAnimation(scaleAnimation);
            }
        }
    }
        public void addItemView(Context context,int number){
            // Everything is emptied first, so the indexes of viewImageId, size, itemViews and the
            // children start again at 0.
            viewImageId.clear();
            size.clear();
            itemViews.clear();
            this.removeAllViews();
            this.removeAllViewsInLayout();
        for (int j=0;j<number;j++){
           // Drawables cycle every six bottles: eight bottles get 90, 120, 150, 180, 210, 240, 90,
           // 120. A count of zero or less leaves the view empty.
           switch (j%6){
               case 0 :viewImageId.add(R.drawable.bottle_90);
                       break;
               case 1 :viewImageId.add(R.drawable.bottle_120);
                       break;
               case 2 :viewImageId.add(R.drawable.bottle_150);
                       break;
               case 3 :viewImageId.add(R.drawable.bottle_180);
                       break;
               case 4 :viewImageId.add(R.drawable.bottle_210);
                       break;
               case 5 :viewImageId.add(R.drawable.bottle_240);
                       break;
           }
            addChildView(context,j);
           }
    }
}
