/*
 * Shows the progress, success and error states of a purchase in one SweetAlertDialog by switching
 * its alert type in place. init builds a progress-type dialog and stores it, with its context, in
 * static fields. showBuyDialog, showErrorBuyDialog and showSuccessBuyDialog all act on that stored
 * dialog rather than on the instance they are called on, so init must run first. The expected
 * order is showBuyDialog while the request runs, then showErrorBuyDialog with the result code,
 * where code 0 leads to the success state.
 */
package com.alvodex.readera.view;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alvodex.readera.R;
import com.alvodex.readera.ui.activity.PlayActivity;
import com.alvodex.readera.ui.activity.SettingActivity;

/**
 * 购买弹窗
 */

public class BuyAlertDialog extends SweetAlertDialog{


    /**
     * Shared by every instance; set only by init and read by all three show methods.
     */
    private static BuyAlertDialog pDialog;
    /**
     * Each constructor and init overwrite it, so the most recent context is the one used for
     * resources and for starting activities.
     */
    private static Context mContext;
    public BuyAlertDialog(Context context){
        super(context);
        mContext = context;
    }
    public BuyAlertDialog(Context context, int alertType) {
        super(context, alertType);
        mContext = context;
    }

    public static BuyAlertDialog init(Context context){
        mContext = context;
        pDialog = new BuyAlertDialog(mContext,PROGRESS_TYPE);
        return pDialog;
    }

    public void showBuyDialog(){
        pDialog.setTitleText("购买中...")
                .changeAlertType(PROGRESS_TYPE);
        pDialog.show();
        // Cancelling is disabled so the user cannot close the progress state while the purchase
        // runs.
        pDialog.setCancelable(false);
        pDialog.getProgressHelper().setBarColor(mContext.getResources().getColor(R.color.blue_btn_bg_color));
    }


    public void showErrorBuyDialog(int errorCode, String problem, SweetAlertDialog.OnSweetClickListener listener){
        // Codes 2, 3 and 5 show the same failure with a retry button bound to the caller's
        // listener. Codes 1 and 4 add a cancel button and a confirm that opens another screen. Any
        // other code leaves the dialog unchanged.
        switch (errorCode){
          case 0:
              showSuccessBuyDialog();
              break;
          case 1:
              // Not logged in: confirm opens SettingActivity and then dismisses the instance this
              // method was called on.
              pDialog.setContentText("购买失败\n原因未登录\n是否跳转登录")
                      .setConfirmText("确定")
                      .setConfirmClickListener(new OnSweetClickListener() {

                          @Override
                          public void onClick(SweetAlertDialog sweetAlertDialog) {
                              SettingActivity.startActivity(mContext);
                              BuyAlertDialog.this.dismiss();
                          }
                      })
                      .setCancelText("取消")
                      .changeAlertType(ERROR_TYPE);
              break;
          case 2:
              pDialog.setContentText("购买失败")
                      .setConfirmText("重试")
                      .setConfirmClickListener(listener)
                      .changeAlertType(ERROR_TYPE);
              break;
          case 3:
              pDialog.setContentText("购买失败")
                      .setConfirmText("重试")
                      .setConfirmClickListener(listener)
                      .changeAlertType(ERROR_TYPE);
              break;
          case 4:
              // Insufficient balance: confirm opens PlayActivity with the recharge label and then
              // dismisses this instance.
              pDialog.setContentText("余额不足请充值后购买\n是否跳转充值界面")
                      .setConfirmText("确定")
                      .setConfirmClickListener(new OnSweetClickListener() {

                          @Override
                          public void onClick(SweetAlertDialog sweetAlertDialog) {
                              PlayActivity.startActivity(mContext, "充值");
                              BuyAlertDialog.this.dismiss();
                          }
                      })
                      .setCancelText("取消")
                      .changeAlertType(ERROR_TYPE);
              break;
          case 5:
              pDialog.setContentText("购买失败\n")
                      .setConfirmText("重试")
                      .setConfirmClickListener(listener)
                      .changeAlertType(ERROR_TYPE);
              break;
          default:
              break;
        }
    }

    public void showSuccessBuyDialog(){
        // Hides the cancel button that the code 1 and 4 states give the dialog; confirm closes it
        // with the dismiss animation.
        pDialog.setTitleText("购买成功")
                .setConfirmText("确定")
                .setConfirmClickListener(new OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        pDialog.dismissWithAnimation();
                    }
                })
                .showCancelButton(false)
                .changeAlertType(SUCCESS_TYPE);
    }
}
