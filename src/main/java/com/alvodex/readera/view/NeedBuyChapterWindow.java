/*
 * Popup that lets the reader pick how many chapters to buy (1, 10, 20 or 50), shows their total
 * price next to the coin balance, and labels the action button as buy or recharge. A price is the
 * sum of the currency of consecutive entries of the chapter list, starting at currentChapter.
 * onClick here handles the quantity buttons. The action button goes to the caller's listener,
 * which can read the choice through getBuyChapterNum. setmNeedDollars should run before the first
 * quantity tap, because onClick compares against the balance text that it loads.
 */
package com.alvodex.readera.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.bean.BookMixAToc;
import com.alvodex.readera.utils.SharedPreferencesUtil;

import java.util.List;

public class NeedBuyChapterWindow extends PopupWindow implements View.OnClickListener {

    private View mContentView;
    private TextView mBuyone;
    private TextView mBuyten;
    private TextView mBuytwenty;
    private TextView mBuyfifty;
    public TextView mNeedDollars ;
    public TextView mDollars;
    private TextView mBookName;
    private TextView mBuyButton;
    private Activity mActivity;
    private List<BookMixAToc.mixToc.Chapters> mChapterList;
    /**
     * Chapters to buy. It starts at 1, matching the first option, and only onClick changes it.
     */
    private int buyChapterNum = 1;
    /**
     * Zero-based index into mChapterList of the first chapter to price.
     */
    private int currentChapter = 0;


    public NeedBuyChapterWindow(final Activity activity, List<BookMixAToc.mixToc.Chapters> lists, int chapter, View.OnClickListener listener) {
        mChapterList = lists;
        // The chapter argument is one-based: chapter 3 gives index 2. A chapter of 0 gives -1,
        // which makes getNeedDollar fail on get(-1).
        currentChapter = chapter -1;
        mActivity = activity;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentView = LayoutInflater.from(activity).inflate(R.layout.layout_need_buy_chapter_window, null);
        this.setContentView(mContentView);
        this.setFocusable(true);
        // The popup is focusable and outside-touchable and has a background drawable, so a tap
        // outside it dismisses it.
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
        this.setAnimationStyle(R.style.LoginPopup);
        // Every dismissal, however it is triggered, restores the activity window's alpha to 1.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        mDollars = (TextView) mContentView.findViewById(R.id.buychapterdollars);
        mNeedDollars = (TextView) mContentView.findViewById(R.id.need_dollars);
        mBuyButton = (TextView) mContentView.findViewById(R.id.buy_btn);
        mBookName = (TextView) mContentView.findViewById(R.id.buy_chapter_book_name);
        mBuyone = (TextView)mContentView.findViewById(R.id.buyonechapters);
        mBuyten = (TextView)mContentView.findViewById(R.id.buytenchapters);
        mBuytwenty = (TextView)mContentView.findViewById(R.id.buytwentychapters);
        mBuyfifty = (TextView)mContentView.findViewById(R.id.buyfiftychapters);
        mBuyone.setOnClickListener(this);
        mBuyten.setOnClickListener(this);
        mBuytwenty.setOnClickListener(this);
        mBuyfifty.setOnClickListener(this);
        // This class does not handle the buy button; the caller's listener decides what a tap does
        // and can read the chosen count through getBuyChapterNum.
        mBuyButton.setOnClickListener(listener);

    }

    /**
     * Stores the value as given, without the -1 the constructor applies, so callers must pass a
     * zero-based index.
     */
    public void setCurrentChapter(int currentChapter){
        this.currentChapter = currentChapter;
    }
    /**
     * Refreshes the price, balance and button label together. The balance is the stored string
     * "persongoldcoin", which defaults to "0". Integer.valueOf throws NumberFormatException if
     * that string is not an integer.
     */
    public void setmNeedDollars(){
        if (mNeedDollars == null){
            mNeedDollars = (TextView) mContentView.findViewById(R.id.need_dollars);
        }
        mNeedDollars.setText(""+getNeedDollar(buyChapterNum));
        //读出保存在sharedPreferences里的金币数
        String yue = SharedPreferencesUtil.getInstance().getString("persongoldcoin", "0");
        setDollarsText(yue);
        String yue1 = mDollars.getText().toString();
        String need = mNeedDollars.getText().toString();
        // A balance of at least the price buys. For example, balance 10 and price 10 gives "购买".
        if (Integer.valueOf(yue1) >= Integer.valueOf(need)){
            mBuyButton.setText("购买");
        }else{
            mBuyButton.setText("充值");
        }
    }
    public void setBookName(String name){
        if (mBookName == null){
            mBookName = (TextView) mContentView.findViewById(R.id.buy_chapter_book_name);
        }
        mBookName.setText(name);
    }
    public void setDollarsText(String yue){
        if (mDollars == null){
            mDollars = (TextView) mContentView.findViewById(R.id.buychapterdollars);
        }
        mDollars.setText(yue);
    }

    private void lighton() {
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        mActivity.getWindow().setAttributes(layoutParams);
    }

    private void lightoff() {
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        mActivity.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void showAsDropDown(View view, int x, int y) {
        lightoff();
        super.showAsDropDown(view, x, y);
    }

    @Override
    public void showAtLocation(View view, int grivaty, int x, int y) {
        lightoff();
        super.showAtLocation(view, grivaty, x, y);
    }

    @Override
    public void onClick(View view) {

        // The chosen option is passed first to changeStyle so that it gets the selected style. An
        // unknown id keeps the previous count, but the price is still recomputed below.
        switch ( view.getId() ) {
            case R.id.buyonechapters:
                changeStyle(mBuyone, mBuyten, mBuytwenty, mBuyfifty);
                buyChapterNum = 1;
                break;
            case R.id.buytenchapters:
                changeStyle(mBuyten, mBuyone, mBuytwenty, mBuyfifty);
                buyChapterNum = 10;
                break;
            case R.id.buytwentychapters:
                changeStyle(mBuytwenty, mBuyten, mBuyone, mBuyfifty);
                buyChapterNum = 20;
                break;
            case R.id.buyfiftychapters:
                changeStyle(mBuyfifty,mBuyten, mBuytwenty, mBuyone);
                buyChapterNum = 50;
                break;
            default:
                break;
        }
        mNeedDollars.setText(""+getNeedDollar(buyChapterNum));
        // Reads the balance already shown in mDollars, so this check is only as current as the
        // last setDollarsText or setmNeedDollars call.
        String yue1 = mDollars.getText().toString();
        String need = mNeedDollars.getText().toString();
        if (Integer.valueOf(yue1) >= Integer.valueOf(need)){
            mBuyButton.setText("购买");
        }else{
            mBuyButton.setText("充值");
        }

    }

    public int getBuyChapterNum() {
        return buyChapterNum;
    }

    /**
     * The first view gets the normal background and common_bg text color; the rest get the pressed
     * background and tab text color. Every view must be a TextView because each one is cast. With
     * no views the method returns at once.
     */
    protected void changeStyle(View... views){
        if(views==null || views.length<=0){
            return;
        }
        int i = 0;
        for(View tv : views){
            if(i==0){
                tv.setBackgroundResource(R.drawable.shape_common_btn_solid_normal);
                ((TextView)tv).setTextColor(mActivity.getResources().getColor(R.color.common_bg));
            }else {
                tv.setBackgroundResource(R.drawable.shape_common_btn_solid_pressed);
                ((TextView)tv).setTextColor(mActivity.getResources().getColor(R.color.color_tabtext));
            }
            i++;
        }
    }

    public int getNeedDollar(int chapter){
        int dollar = 0;
        // Adds up to chapter entries starting at currentChapter and stops at the end of the list.
        // With currentChapter 98, chapter 10 and 100 chapters, only indices 98 and 99 are added.
        for(int i=currentChapter;i<currentChapter +chapter;i++){
            if(i >= mChapterList.size()){
                break;
            }
            dollar += mChapterList.get(i).currency;
        }
        return dollar;
    }

}
