/*
 * Full-screen popup offering three reward tiers, each with a coin price and a set of chapter ids
 * taken from a RewardBean. refresh must be called before a tier is tapped: it stores the bean that
 * the tier click handlers read and writes each tier's price label. Tapping a tier joins that
 * tier's chapter id list into a comma-separated string and passes it, with the price, to the
 * caller's OnDaShangClick. Tapping elsewhere on the content dismisses the popup, and every
 * dismissal restores the activity window alpha.
 */
package com.alvodex.readera.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.bean.RewardBean;

public class RewardWindow extends PopupWindow {

    private View mContentView;
    private ImageView daShangone;
    private ImageView daShangtwo;
    private ImageView daShangThree;
    private ImageView rewardBackground;
    private Activity mActivity;
    private TextView daShangoneCoin;
    private TextView daShangtwoCoin;
    private TextView daShangThreeCoin;
    /**
     * Null until refresh runs; the tier click handlers use it without a null check.
     */
    private RewardBean rewards;


    public RewardWindow(Activity activity, final OnDaShangClick daShangClicklister) {
        mActivity = activity;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView = LayoutInflater.from(activity).inflate(R.layout.layout_reward_window, null);
        this.setContentView(mContentView);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // Translucent black backdrop over the full-screen window.
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CD000000")));
        daShangoneCoin = (TextView) mContentView.findViewById(R.id.dashang1_coin);
        daShangtwoCoin = (TextView) mContentView.findViewById(R.id.dashang2_coin);
        daShangThreeCoin = (TextView) mContentView.findViewById(R.id.dashang3_coin);
        daShangone = (ImageView) mContentView.findViewById(R.id.dashang1);
        daShangtwo = (ImageView) mContentView.findViewById(R.id.dashang2);
        daShangThree = (ImageView) mContentView.findViewById(R.id.dashang3);
        rewardBackground = (ImageView) mContentView.findViewById(R.id.rewared_image);
        // Tier one uses chapter1to5. The other two handlers repeat the same steps with
        // chapter1to10 and chapter1to15.
        daShangone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String chids = "";
                // A null id list skips the join and sends an empty string. An empty list also ends
                // as an empty string, because the trim below needs at least one character.
                if(rewards.getChapter1to5().getCh_id() != null){
                    for (int i=0; i<rewards.getChapter1to5().getCh_id().size(); i++){
                        chids = chids + rewards.getChapter1to5().getCh_id().get(i)+",";
                    }
                    // Drops the trailing comma: ids 12 and 13 build "12,13," and end as "12,13".
                    if(!TextUtils.isEmpty(chids)){
                        chids = chids.substring(0, chids.length() -1);
                    }
                }

                // The window stays open after a tier is tapped; the listener decides what happens
                // next.
                daShangClicklister.onDashangClick(rewards.getChapter1to5().getCurr(), chids);
            }
        });
        daShangtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String chids = "";
                if(rewards.getChapter1to10().getCh_id() != null){
                    for (int i=0; i<rewards.getChapter1to10().getCh_id().size(); i++){
                        chids = chids + rewards.getChapter1to10().getCh_id().get(i)+",";
                    }
                    if(!TextUtils.isEmpty(chids)){
                        chids = chids.substring(0, chids.length() -1);
                    }
                }
                daShangClicklister.onDashangClick(rewards.getChapter1to10().getCurr(), chids);
            }
        });
        daShangThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String chids = "";
                if(rewards.getChapter1to15().getCh_id() != null){
                    for (int i=0; i<rewards.getChapter1to15().getCh_id().size(); i++){
                        chids = chids + rewards.getChapter1to15().getCh_id().get(i)+",";
                    }
                    if(!TextUtils.isEmpty(chids)){
                        chids = chids.substring(0, chids.length() -1);
                    }
                }
                daShangClicklister.onDashangClick(rewards.getChapter1to15().getCurr(), chids);
            }
        });
        // The tier images consume their own clicks, so only taps on other parts of the content
        // reach this handler and close the popup.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()){
                    dismiss();
                }
            }
        });

        this.setAnimationStyle(R.style.LoginPopup);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });

    }
    /**
     * Replaces the stored bean and relabels each tier with its curr value plus the coin suffix;
     * for example, curr 50 shows "50金币".
     */
    public void refresh(RewardBean rewardBean){
        rewards = rewardBean;
        daShangoneCoin.setText(rewardBean.getChapter1to5().getCurr()+"金币");
        daShangtwoCoin.setText(rewardBean.getChapter1to10().getCurr()+"金币");
        daShangThreeCoin.setText(rewardBean.getChapter1to15().getCurr()+"金币");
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

    /**
     * Receives the chosen tier's coin price and its chapter ids joined by commas, or an empty
     * string when the tier has no ids.
     */
    public interface OnDaShangClick{
        void onDashangClick(int coin, String chids);
    }
}
