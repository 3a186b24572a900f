/*
 * Runs the launch screen: it initialises the payment SDK, reads a device id, and then either logs
 * in through the presenter or, when already logged in, schedules the move to MainActivity after
 * three seconds. A successful presenter login schedules the same move, while every failure reuses
 * one retry dialog. The timer, a tap on tvSkip and any touch all call goHome, whose flag lets the
 * move happen once. Separately, hxLogin logs in to the chat service with stored credentials and
 * reports the result through EventBus and shared preferences.
 */
package com.alvodex.readera.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.iapppay.sdk.main.IAppPay;
import com.alvodex.readera.HXUtils.HXUtils;
import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.Logintest;
import com.alvodex.readera.bean.support.ErrorEvent;
import com.alvodex.readera.bean.support.SuccessEvent;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.ui.contract.SplashContract;
import com.alvodex.readera.ui.presenter.SplashPresenter;
import com.alvodex.readera.utils.DeviceUtils;
import com.alvodex.readera.utils.LogUtils;
import com.alvodex.readera.utils.QQLoginUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    @Bind(R.id.tvSkip)
    TextView tvSkip;
    @Inject
    SplashPresenter mPresenter;
    /**
     * One task used by both scheduling paths and removed in onDestroy; it only calls goHome.
     */
    private Runnable runnable;

    /**
     * Set by goHome or onDestroy; once true, goHome does nothing, so the timer, a tap and a touch
     * cannot open MainActivity twice.
     */
    private boolean flag = false;
    private String deviceid="";//设备号
    /**
     * This splash's failure dialog and failure count. Nothing here resets logincount.
     */
    private SweetAlertDialog noticeLogin;
    private int logincount=0;//防止连续出现多次失败对话框
    /**
     * Synchronized check-and-set, so only the first caller starts MainActivity and finishes the
     * splash.
     */
    private synchronized void goHome() {
        if (!flag) {
            flag = true;
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending three-second task; setting flag after super also turns any later goHome
        // call into a no-op.
        tvSkip.removeCallbacks(runnable);
        super.onDestroy();
        this.flag=true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        //刚进入程序的时候，判断登录；初始化支付
        runnable = new Runnable() {
            @Override
            public void run() {
                goHome();
            }
        };
        IAppPay.init(SplashActivity.this, 1, "YOUR_IAPPPAY_APP_ID");
        //获取设备信息
        try {
            // Reads device_id from the JSON that DeviceUtils returns; on a parse error or a
            // missing key the exception is caught and deviceid keeps its empty value.
            deviceid = new JSONObject(DeviceUtils.getDeviceInfo(this)).getString("device_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //判断是否已经登录QQ,没有登陆进入登陆流程
        QQLoginUtils.getInstance();
        if (!QQLoginUtils.isLogined()) {
            LogUtils.d("-----------------1--------------------------");
            // Without a device id neither the timer nor the skip listener is set, so only a touch
            // leaves the splash.
            if (deviceid==null||TextUtils.isEmpty(deviceid)){
                ToastUtils.showLongToast("当前设备不可使用");
            }else {
                // The result comes back through onNormalLoginSuccess or onNormalLoginError.
                mPresenter.normalLogin(deviceid, DeviceUtils.getchannel(this));
            }
        } else {
            LogUtils.d("-----------------2--------------------------");
            tvSkip.postDelayed(runnable, 3000);
            tvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goHome();
                }
            });
        }
        //不管是否登录，都登录环信
        hxLogin();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any ACTION_DOWN goes home at once, even before the presenter login has answered.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            goHome();
        return super.onTouchEvent(event);
    }

    @Override
    public void configViews() {
        tvSkip= (TextView) findViewById(R.id.tvSkip);
        mPresenter.attachView(this);
        Log.i("upushok", "registersplash");
    }

    @Override
    public void onNormalLoginSuccess(Logintest data) {
        tvSkip.postDelayed(runnable, 3000);
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goHome();
            }
        });
        //视情况关闭对话框
        if (logincount>0){
            noticeLogin.dismissWithAnimation();
        }
    }

    @Override
    public void onNormalLoginError() {
        // Only the first failure builds the dialog; later failures reuse it while it still shows
        // the progress state set by the retry button.
        if (logincount==0){
            noticeLogin=new SweetAlertDialog(SplashActivity.this, SweetAlertDialog.ERROR_TYPE);
        }
        // Each failure resets the title, the retry listener and the error style, turning the
        // progress dialog back into an error dialog.
        noticeLogin.setTitleText("登录失败")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Retry turns the same dialog into a spinner and calls normalLogin again
                        // with the saved deviceid.
                        noticeLogin.setTitleText("登录中..").changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                        noticeLogin.getProgressHelper().setBarColor(getResources().getColor(R.color.blue_btn_bg_color));
                        mPresenter.normalLogin(deviceid, DeviceUtils.getchannel(SplashActivity.this));
                    }
                }).changeAlertType(SweetAlertDialog.ERROR_TYPE);
        // Shown and made non-cancelable only once; e.g. fail (count 0 to 1, shown), retry fails (1
        // to 2, reused), retry succeeds (dismissed because count is 2).
        if (logincount==0) {
            noticeLogin.show();
            noticeLogin.setCancelable(false);
        }
        logincount++;
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }
    //环信登录
    public void hxLogin() {
        // Both the stored user id and the chat password must be non-empty; otherwise no login runs
        // and nothing is posted.
        String user_id = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        String password = SharedPreferencesUtil.getInstance().getString(Constant.HX_PASSWORD);
        if (!TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(password)) {
            HXUtils.getInstance().login(user_id, password, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // Groups and conversations load on the callback thread; only the preference
                    // write and the event post move to the UI thread.
                    HXUtils.reLoginCount = 3;
                    LogUtils.e("LoginActivity", "onSuccess");
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferencesUtil.getInstance().putBoolean(Constant.HXLOGINED, true);
                            EventBus.getDefault().post(new SuccessEvent(SuccessEvent.QQ_HX_SUCCESS));
                        }
                    });
                }

                @Override
                public void onError(final int code, final String error) {
                    LogUtils.e("LoginActivity" + code, error);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An already-logged-in error counts as success, with the same event
                            // and HXLOGINED set to true; any other code posts ErrorEvent 2 and
                            // stores false.
                            if (code == EMError.USER_ALREADY_LOGIN) {
                                EventBus.getDefault().post(new SuccessEvent(SuccessEvent.QQ_HX_SUCCESS));
                                SharedPreferencesUtil.getInstance().putBoolean(Constant.HXLOGINED, true);
                            } else {
                                EventBus.getDefault().post(new ErrorEvent(2, "环信登录失败"));
                                SharedPreferencesUtil.getInstance().putBoolean(Constant.HXLOGINED, false);
                            }
                        }
                    });
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }
}
