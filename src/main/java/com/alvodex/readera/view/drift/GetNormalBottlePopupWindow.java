/*
 * A full-screen, focusable popup that shows one NormalBottleBean and reports the two button taps
 * to a PopupWindowListener. setContent fills the views and keeps the bean that the reply button
 * later hands back; showAtLocation dims the whole activity window to 0.7 alpha before showing, and
 * lighton sets it back to 1.
 */
package com.alvodex.readera.view.drift;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvodex.readera.R;
import com.alvodex.readera.bean.GetBottlesInfo;

/**
 * Shows a caught bottle: the sender's head image, nick name and text, with "扔回海里" and "回复".
 * The screen dims while it shows; the caller calls lighton when it is dismissed.
 */
public class GetNormalBottlePopupWindow extends PopupWindow {

    private final Activity mActivity;
    private final View mContentView;
    private PopupWindowListener listener;
    private GetBottlesInfo.NormalBottleBean bean;

    public GetNormalBottlePopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.layout_get_normal_bottle_popup_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mActivity = activity;
        mContentView = getContentView();
        setOutsideTouchable(true);
        // A background drawable together with outside touchable lets touches outside dismiss the
        // popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps on the content root itself, where no child consumes them, close the popup.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mContentView.findViewById(R.id.vw_bottle_throw_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button closes the popup before notifying, so the listener runs with it
                // already dismissed.
                dismiss();
                if (listener != null) listener.onPushOceanClickPopup();
            }
        });
        mContentView.findViewById(R.id.vw_bottle_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // bean is whatever setContent last stored, null if it was never called.
                if (listener != null) listener.onChatClickPopup(bean);
            }
        });
    }

    public void setContent(GetBottlesInfo.NormalBottleBean bean) {
        this.bean = bean;
        ((TextView) mContentView.findViewById(R.id.vw_bottle_nick_name)).setText(bean.getNick_name());
        ((TextView) mContentView.findViewById(R.id.vw_bottle_content)).setText(bean.getContent());
        // dontAnimate shows the image without a fade, and the grey placeholder shows until it
        // loads.
        Glide.with(mActivity).load(bean.getUser_head()).dontAnimate()
                .placeholder(new ColorDrawable(Color.parseColor("#BDBDBD")))
                .into((ImageView) mContentView.findViewById(R.id.vw_bottle_head));
    }

    public void setListener(PopupWindowListener listener) {
        this.listener = listener;
    }

    public void lighton() {
        setAlpha(1f);
    }

    private void setAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // dismiss is not overridden, so this dim stays until lighton is called.
        setAlpha(0.7f);
        super.showAtLocation(parent, gravity, x, y);
    }
}
