/*
 * Drives a drift-bottle screen. It loads the user's throw and catch counts through the injected
 * presenter and shows them with a pop animation. The user throws a bottle from a popup, or catches
 * one by tapping a net or a floating bottle. The presenter answers through the contract callbacks,
 * which adjust the local counts, show a bottle or a treasure, or ask for a purchase or a
 * chat-server login. When a count is zero, the matching check opens a buy prompt whose confirm
 * button stores the buy type and sends the purchase at once. The counts are static, so every
 * instance of this fragment shares them.
 */
package com.alvodex.readera.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.alvodex.readera.HXUtils.HXUtils;
import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.base.BaseFragment;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.BottleCountInfo;
import com.alvodex.readera.bean.GetBottlesInfo;
import com.alvodex.readera.bean.PushBottleInfo;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.ui.activity.ChatActivity;
import com.alvodex.readera.ui.activity.WebActivity;
import com.alvodex.readera.ui.contract.PlayDriftBottleContract;
import com.alvodex.readera.ui.presenter.PlayDriftBottlePresenter;
import com.alvodex.readera.utils.LogUtils;
import com.alvodex.readera.utils.ScreenUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;
import com.alvodex.readera.view.BuyAlertDialog;
import com.alvodex.readera.view.drift.DriftOceanView;
import com.alvodex.readera.view.drift.GetNormalBottlePopupWindow;
import com.alvodex.readera.view.drift.PopupWindowListener;
import com.alvodex.readera.view.drift.PushBottlePopupWindow;

import java.util.Calendar;

import javax.inject.Inject;

public class PlayDriftBottleFragment extends BaseFragment implements DriftOceanView.ItemOnclickListener, PlayDriftBottleContract.View, PopupWindowListener {

    /**
     * Injected in setupActivityComponent and attached in attachView; count loads, catches, throws
     * and purchases all go through it.
     */
    @Inject
    PlayDriftBottlePresenter mPresenter;
    /**
     * Holds the most recent caught-bottle popup; its dismiss listener reads this field to call
     * lighton.
     */
    GetNormalBottlePopupWindow window;
    /**
     * The chat-login dialog built by showLogin; onHXloginSuccess and onHXloginError restyle it in
     * place and do nothing while it is null.
     */
    private SweetAlertDialog dialog;
    /**
     * The buy prompts of this instance; each is replaced by the next prompt of its kind.
     */
    private SweetAlertDialog getBottleDiaglog;
    private SweetAlertDialog pushBottleDiaglog;
    /**
     * Re-created by each buy prompt; showBuySuccess and showBuyError use it, so a prompt has to
     * have been shown before a purchase result arrives.
     */
    private BuyAlertDialog buyBottle;
    /**
     * Stored login id, read in initDatas and sent with the count and catch requests.
     */
    String user_id;
    @Bind(R.id.drift_manifest)
    ImageView driftManifest;
    @Bind(R.id.paly_drift_title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.push_bottle_count)
    TextView pushBottleCount;
    @Bind(R.id.get_bottle_count)
    TextView getBottleCountTextView;
    /**
     * Resting position of the bottle image, recorded on a throw and restored when the throw
     * animation finishes.
     */
    private float oldX = 0f;
    private float oldY = 0f;
    /**
     * Counts the throw animators that have ended; it goes back to 0 on reaching 5.
     */
    private int Animatorcount = 0;
    /**
     * Remaining throws and catches as last reported by the server, decremented locally on each
     * success; a value of exactly zero makes the matching check open its buy prompt.
     */
    private static int sendBottleCount = 0;
    private static int getBottleCount = 0;
    /**
     * Number of floating bottles added to the ocean after a count load, and the threshold at or
     * below which a tapped bottle is hidden.
     */
    private static int getViewBottleCount = 6;
    /**
     * Set by the confirm button of a buy prompt just before reConfirmListener reads it.
     */
    private String buyBottleType = "";
    /**
     * Records whether the title bar was last scaled open; each background tap flips it.
     */
    private boolean clickBackGround = false;

    /**
     * Attaches an empty argument bundle; nothing in the fragment reads arguments.
     */
    public static PlayDriftBottleFragment newsInstance() {
        PlayDriftBottleFragment fragment = new PlayDriftBottleFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_play_drift_bottle;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The appComponent argument is not used; the component comes from the application
        // instance.
        DaggerMainComponent
                .builder()
                .appComponent(ReaderApplication.getsInstance().getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {
        mPresenter.attachView(this);
    }

    @Override
    public void initDatas() {
        // The counts arrive later in showBottleCountSuccess, which is also what fills the ocean
        // with bottles.
        user_id = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        mPresenter.getBottleCount(user_id);
    }

    @Bind(R.id.bottleocean)
    DriftOceanView driftOceanView;
    @Bind(R.id.pushbottle)
    TextView pushBottle;
    @Bind(R.id.bottleimage)
    ImageView bottle;
    ViewGroup.LayoutParams params;
    @Bind(R.id.playdriftlistback)
    ImageView back;

    @Override
    public void configViews() {
        // The ocean view reports taps on its floating bottles to onItemClick.
        driftOceanView.setOnItemClickListener(this);

        driftManifest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startActivity(activity, "http://drift.example/home/index/Explain_bottl", "漂流瓶说明");
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    @OnClick({R.id.pushbottle, R.id.bottleimage})
    public void pushBottleClick() {
        // With no throws left, the check opens the buy prompt instead of the popup. The popup's
        // listener is this fragment, so a throw comes back through onPushBottlePopup.
        if (checkPushBottleCount()) {
            pushBottlePopupWindow = new PushBottlePopupWindow(activity);
            pushBottlePopupWindow.showAtLocation(getParentView(), Gravity.CENTER, 0,
                    0);
            pushBottlePopupWindow.setListener(this);
        }
    }

    long lastClickTime = 0;

    @OnClick({R.id.getbottle, R.id.netimage})
    public void getBottleClick() {
        // ignore clicks that come within one second of the last one
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: taps at 5000 ms and 5800 ms are 800 apart, so the second is dropped and
        // lastClickTime stays 5000; a tap at 6100 ms then passes. A passing tap still sends
        // nothing when no catch remains.
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            if (checkGetBottleCount()) {
                mPresenter.getBottleInfo(user_id);
            }
        }
    }

    @OnClick(R.id.ocean_background)
    public void onBackGroundClick() {
        if (clickBackGround) {
            clickBackGround = false;
            // Collapses the title bar over 500 ms; a pivotY of 0 keeps its top edge fixed while
            // the height shrinks.
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(titleLayout, "scaleY", 1f, 0f);
            ObjectAnimator pivotY = ObjectAnimator.ofFloat(titleLayout, "pivotY", 0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(500);
            animatorSet.playTogether(scaleY, pivotY);
            animatorSet.start();
        } else {
            clickBackGround = true;
            // Grows the title bar from zero height. The flag starts false, so the first background
            // tap takes this branch.
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(titleLayout, "scaleY", 0f, 1f);
            ObjectAnimator pivotY = ObjectAnimator.ofFloat(titleLayout, "pivotY", 0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(500);
            animatorSet.playTogether(scaleY, pivotY);
            animatorSet.start();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Example: with 3 catches left the tapped bottle disappears; with 10 left it stays, so the
        // ocean keeps its six bottles.
        if (getBottleCount <= getViewBottleCount) view.setVisibility(View.INVISIBLE);
        mPresenter.getBottleInfo(user_id);
    }

    /**
     * 显示瓶子信息
     *
     * @param item
     */
    public void showBottleInfoWindow(GetBottlesInfo.NormalBottleBean item) {
        // A new popup is made each time and window is overwritten, so the dismiss listener acts on
        // the latest popup.
        window = new GetNormalBottlePopupWindow(activity);
        window.setContent(item);
        window.setListener(this);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.lighton();
                // Half a second after the popup closes, mHandler re-runs both count checks, so
                // using the last catch or throw leads into its buy prompt.
                mHandler.sendEmptyMessageDelayed(0, 500);
            }
        });
        window.showAtLocation(getParentView(), Gravity.CENTER, 0,
                0);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("onResume");
    }

    @Override
    public void onDestroy() {
        // A count check still pending from a closed bottle popup would open its prompt on a screen
        // that is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * All five animators of a throw share this listener, so onAnimationEnd runs once per animator;
     * the counter shows when the whole set has finished.
     */
    public Animator.AnimatorListener listener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            LogUtils.e("newX:" + bottle.getX() + "\tnewY:" + bottle.getY());
            Animatorcount++;
            animation.cancel();
            // once all five animators of the throw have ended, put the bottle back
            if (Animatorcount == 5) {
                // setX and setY undo the translation and scale 1 undoes the shrink to 0, so the
                // bottle is back in place for the next throw.
                bottle.setX(oldX);
                bottle.setY(oldY);
                bottle.setScaleX(1);
                bottle.setScaleY(1);
                Animatorcount = 0;
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    @Override
    public void showGetNormalBottleSuccess(GetBottlesInfo.NormalBottleBean bean) {
        // The count is decremented locally rather than reloaded, and the new value is shown with
        // the pop animation.
        --getBottleCount;
        showBottleInfoWindow(bean);
        showCountAnimation(getBottleCountTextView, getBottleCount);
    }

    @Override
    public void showGetTreasureBottleSuccess(GetBottlesInfo.TreasureBoxBean bean) {
        --getBottleCount;
        // A treasure is shown in a dialog rather than the popup, so no delayed count check follows
        // it.
        new SweetAlertDialog(activity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText("恭喜你获得了\n" + bean.getInstructions())
                .setContentText("宝箱物品已自动添加到你的账户")
                .setConfirmText("确定")
                .setCustomImage(R.drawable.drift_treasure_box)
                .show();
        showCountAnimation(getBottleCountTextView, getBottleCount);
    }

    @Override
    public void showBottleCountSuccess(BottleCountInfo bottleCountInfo) {
        sendBottleCount = bottleCountInfo.getPushbottlecount();
        getBottleCount = bottleCountInfo.getGetbottlecount();
        // When catches remain, six floating bottles are added; at zero the check opens the catch
        // buy prompt and adds none. The throw check runs here only for its prompt, so with both
        // counts at 0 both prompts appear.
        if (checkGetBottleCount()) {
            driftOceanView.addItemView(activity, getViewBottleCount);
            driftOceanView.requestLayout();
        }
        checkPushBottleCount();
        showCountAnimation(pushBottleCount, sendBottleCount);
        showCountAnimation(getBottleCountTextView, getBottleCount);
    }

    @Override
    public void showPushBottleSuccess(PushBottleInfo bottleInfo) {
        LogUtils.e("oldX:" + bottle.getX() + "\toldY:" + bottle.getY());
        // Only the counter changes here; the throw animation started before the request was sent.
        --sendBottleCount;
        showCountAnimation(pushBottleCount, sendBottleCount);
    }

    @Override
    public void needBuy(String type) {
        // The check opens its buy prompt only if the local count is already zero; the reload that
        // follows then brings the server's count.
        if (type.equals(Constant.GET_BOTTLE_TYPE)) {
            checkGetBottleCount();
        } else
            checkPushBottleCount();
        mPresenter.getBottleCount(user_id);
    }


    @Override
    public void needLoginHX() {
        showLogin();
    }

    @Override
    public void showBuySuccess() {
        // After a purchase both counts are reloaded, which adds floating bottles again when
        // catches remain.
        buyBottle.showSuccessBuyDialog();
        mPresenter.getBottleCount(user_id);
    }

    @Override
    public void showBuyError(int code, String msg) {
        // The error dialog gets reConfirmListener, so a retry resends the purchase with the same
        // buyBottleType.
        buyBottle.showErrorBuyDialog(code, msg, reConfirmListener);
    }

    @Override
    public void showError() {
        ToastUtils.showToast("网络错误");
    }

    @Override
    public void complete() {

    }

    /**
     * Every message runs both checks whatever its what value; onDestroy drops any that are still
     * pending.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            checkGetBottleCount();
            checkPushBottleCount();
        }
    };

    @Override
    public void onChatClickPopup(GetBottlesInfo.NormalBottleBean bean) {
        // Opens a chat with the user id carried by the caught bottle.
        ChatActivity.startActivity(activity, bean.getUid());
    }

    @Override
    public void onPushOceanClickPopup() {

    }

    PushBottlePopupWindow pushBottlePopupWindow;

    @Override
    public void onPushBottlePopup(final GetBottlesInfo.NormalBottleBean bean) {
        // The resting position is captured only on this fragment's first throw. Later throws
        // return the bottle there even if it is mid-animation when tapped. A resting X or Y of
        // exactly 0 is treated as not captured and is read again.
        if (oldX == 0 || oldY == 0) {
            // The position is read before any animator starts; the end listener relies on it to
            // bring the bottle back.
            oldX = bottle.getX();
            oldY = bottle.getY();
        }
        params = bottle.getLayoutParams();
        // 1800 degrees is five full turns within the 2000 ms set.
        ObjectAnimator animatorRotation = ObjectAnimator.ofFloat(bottle, "rotation", 0f, 1800f);
        animatorRotation.addListener(listener);
        animatorRotation.setRepeatCount(0);

        // With a single target value, the animator runs from the current translation to minus half
        // the screen size, which moves the bottle up and to the left.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(bottle, "translationX", -ScreenUtils.getScreenWidth() / 2);
        animatorX.addListener(listener);
        animatorX.setRepeatCount(0);

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(bottle, "translationY", -ScreenUtils.getScreenHeight() / 2);
        animatorY.addListener(listener);
        animatorY.setRepeatCount(0);

        // Scale goes 1, 2, 0, so the bottle swells and then vanishes by the end of the throw.
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(bottle, "scaleX", 1f, 2f, 0f);
        animatorScaleX.addListener(listener);
        animatorScaleX.setRepeatCount(0);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(bottle, "scaleY", 1f, 2f, 0f);
        animatorScaleY.addListener(listener);
        animatorScaleY.setRepeatCount(0);

        AnimatorSet animatorSet = new AnimatorSet();//组合动画

        animatorSet.setDuration(2000);
        animatorSet.play(animatorRotation).with(animatorX).with(animatorY).with(animatorScaleX).with(animatorScaleY);
        animatorSet.start();
        // The request is sent as the animation starts, so the animation plays whether or not the
        // throw succeeds.
        mPresenter.pushBottle(bean.getUid(), bean.getNick_name(), bean.getContent(), bean.getUser_head());
    }

    /**
     * 检查取瓶次数
     *
     * @return
     */
    public boolean checkGetBottleCount() {
        boolean canSend;
        // Exactly zero opens the buy prompt and returns false; any other value returns true
        // without showing anything.
        if (getBottleCount == 0) {
            canSend = false;
            showGetBottleDialog();
        } else
            canSend = true;
        return canSend;
    }

    /**
     * 取瓶瓶子数量不足弹出窗口
     */
    public void showGetBottleDialog() {
        // buyBottle is re-created here, so the later purchase callbacks use the dialog tied to
        // this prompt.
        buyBottle = BuyAlertDialog.init(activity);
        // An open prompt of the same kind is dismissed first, so repeated checks leave one catch
        // prompt on screen.
        if (getBottleDiaglog != null && getBottleDiaglog.isShowing()) {
            getBottleDiaglog.dismissWithAnimation();
        }
        getBottleDiaglog = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE);
        getBottleDiaglog
                .setTitleText("打捞网已扔完")
                .setContentText("是否购买6个网(100金币)")
                .setConfirmText("购买")
                .setCancelText("拒绝")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        LogUtils.v("购买");
                        buyBottle.showBuyDialog();
                        // The type must be set before reConfirmListener runs, because the listener
                        // reads it to choose what to buy.
                        buyBottleType = Constant.GET_BOTTLE_TYPE;
                        reConfirmListener.onClick(buyBottle);
                        getBottleDiaglog.dismissWithAnimation();
                    }
                })
                .changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        getBottleDiaglog.show();
    }

    /**
     * 检查瓶子数量 是否可以扔瓶子
     *
     * @return
     */
    public boolean checkPushBottleCount() {
        boolean canSend;
        // Same rule as the catch check, applied to throws.
        if (sendBottleCount == 0) {
            canSend = false;
            showPushBottleDialog();
        } else {
            canSend = true;
        }
        return canSend;
    }

    /**
     * 没有瓶子弹出窗口
     */
    public void showPushBottleDialog() {
        buyBottle = BuyAlertDialog.init(activity);
        if (pushBottleDiaglog != null && pushBottleDiaglog.isShowing()) {
            pushBottleDiaglog.dismissWithAnimation();
        }
        pushBottleDiaglog = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE);
        pushBottleDiaglog
                .setTitleText("瓶子已扔完")
                .setContentText("是否购买10个瓶子(100金币)")
                .setConfirmText("购买")
                .setCancelText("拒绝")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        LogUtils.v("购买");
                        buyBottle.showBuyDialog();
                        // Marks the purchase as throws; the catch prompt sets the other type.
                        buyBottleType = Constant.PUSH_BOTTLE_TYPE;
                        reConfirmListener.onClick(buyBottle);
                        pushBottleDiaglog.dismissWithAnimation();
                    }
                })
                .changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        pushBottleDiaglog.show();
    }

    /**
     * 发起购买请求（购买类型见 buyBottleType）
     */
    public SweetAlertDialog.OnSweetClickListener reConfirmListener = new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sDialog) {
            // The id and token are read from preferences again for each purchase rather than taken
            // from user_id.
            String user_id = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
            String token = SharedPreferencesUtil.getInstance().getString(Constant.loginMessagetoken);
            mPresenter.buyGetBottle(user_id, token, buyBottleType);
        }
    };

    /**
     * 设置漂流瓶数量动画
     *
     * @param traget
     * @param count
     */
    private void showCountAnimation(View traget, int count) {
        TextView view = (TextView) traget;
        // Example: a count of 4 shows "4". The text is then scaled to double size for one second,
        // anchored at its horizontal center and bottom edge. Without fillAfter it returns to
        // normal size when the animation ends.
        view.setText(count + "");
        ScaleAnimation animation = new ScaleAnimation(1, 2, 1, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(1000);//设置动画持续时间
        traget.startAnimation(animation);

    }

    /**
     * 登录环信聊天服务器失败
     */
    public void onHXloginError() {
        // Turns the login dialog into an error with a retry label. Its confirm listener is still
        // the connect listener from showLogin, so retry tries the login again.
        if (dialog != null) {
            dialog
                    .setTitleText("登录失败")
                    .setConfirmText("重试")
                    .setCancelText("取消")
                    .changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }

    /**
     * 登录环信聊天服务器成功
     */
    public void onHXloginSuccess() {
        if (dialog != null) {
            dialog
                    .setTitleText("登录成功")
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Replaces the connect listener, so confirm now only closes the
                            // dialog.
                            dialog.dismissWithAnimation();
                        }
                    })
                    .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

        }
    }

    private void showLogin() {
        dialog = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE);
        dialog
                .setTitleText("请进行登录")
                .setContentText("聊天服务器断开连接")
                .setConfirmText("连接")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The dialog shows a progress spinner before the login call starts.
                        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                        dialog.setTitleText("连接中...")
                                .setContentText("");
                        String user_mobile = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
                        String password = SharedPreferencesUtil.getInstance().getString(Constant.HX_PASSWORD);
                        // The login is attempted only when both the stored id and the stored
                        // password are non-empty.
                        if (!TextUtils.isEmpty(user_mobile) && !TextUtils.isEmpty(password)) {
                            HXUtils.getInstance().login(user_mobile, password, new EMCallBack() {//回调
                                @Override
                                public void onSuccess() {
                                    // A successful manual login sets the relogin counter to 3 and
                                    // loads groups and conversations before the dialog is updated.
                                    HXUtils.reLoginCount = 3;
                                    EMClient.getInstance().groupManager().loadAllGroups();
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                    // The dialog is updated through runOnUiThread so that the
                                    // change happens on the UI thread.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            onHXloginSuccess();
                                        }
                                    });
                                }

                                @Override
                                public void onError(int code, String error) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // An already-logged-in error counts as success.
                                            if (code == EMError.USER_ALREADY_LOGIN) {
                                                onHXloginSuccess();
                                            } else
                                                onHXloginError();
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int i, String s) {

                                }
                            });
                        }
                    }
                });
        dialog.show();
    }
}
