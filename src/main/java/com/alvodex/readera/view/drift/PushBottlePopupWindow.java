/*
 * A full-screen, focusable popup for typing a bottle's text. While it shows, the whole activity
 * behind it is dimmed to 0.7 alpha. Every way it closes goes through the dismiss listener, which
 * restores full alpha. Sending trims the text and refuses an empty message with a toast. Otherwise
 * it reads the signed-in user's fields from SharedPreferencesUtil, closes, and only then passes
 * the bean to the listener. The listener may be null; in that case the send just closes the popup.
 */
package com.alvodex.readera.view.drift;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alvodex.readera.R;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.GetBottlesInfo;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;

/**
 * Writes a new bottle. "扔出去" hands the listener a bottle from the signed-in user (id, nick name
 * and head image from the preferences) with the typed text, and closes; "取消" only closes.
 */
public class PushBottlePopupWindow extends PopupWindow {

    private final Activity mActivity;
    private PopupWindowListener listener;

    public PushBottlePopupWindow(Activity activity) {
        // Focusable is true so the EditText can take the keyboard, and MATCH_PARENT both ways lets
        // the layout cover the whole screen.
        super(LayoutInflater.from(activity).inflate(R.layout.layout_push_bottle_popup_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mActivity = activity;
        View contentView = getContentView();
        final EditText content = (EditText) contentView.findViewById(R.id.vw_push_bottle_content);
        setOutsideTouchable(true);
        // The drawable has no visible color, so only the inflated layout's own background is seen.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With ADJUST_RESIZE the popup shrinks when the keyboard opens, which keeps the send and
        // cancel buttons above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        contentView.findViewById(R.id.vw_push_bottle_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.vw_push_bottle_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty: "   " becomes "" and is
                // rejected with the toast.
                String text = content.getText().toString().trim();
                if (text.isEmpty()) {
                    ToastUtils.showToast("写点什么再扔吧");
                    return;
                }
                SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance();
                GetBottlesInfo.NormalBottleBean bean = new GetBottlesInfo.NormalBottleBean();
                bean.setUid(prefs.getString(Constant.loginMessageid));
                bean.setNick_name(prefs.getString(Constant.QQ_NICK_NAME));
                bean.setContent(text);
                bean.setUser_head(prefs.getString(Constant.QQ_IMAGE));
                // Dismissing first runs the dismiss listener, so the activity is back at full
                // alpha before the listener handles the bean.
                dismiss();
                if (listener != null) listener.onPushBottlePopup(bean);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.7 dim set in showAtLocation, whether the popup closed by send,
                // cancel or an outside touch.
                setAlpha(1f);
            }
        });
    }

    public void setListener(PopupWindowListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the alpha of the activity's own window, so everything behind the popup fades, not
     * just one view.
     */
    private void setAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The dim is applied before the popup appears; onDismiss later resets it to 1.
        setAlpha(0.7f);
        super.showAtLocation(parent, gravity, x, y);
    }
}
