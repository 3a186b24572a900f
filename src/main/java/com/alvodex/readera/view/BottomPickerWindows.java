package com.alvodex.readera.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alvodex.readera.R;

/**
 * A full-screen popup with "拍照", "从相册选择" (id bottom_tv_photo) and "取消" at the bottom. The
 * first two go to the listener; "取消" and a tap above the buttons only close it.
 */
public class BottomPickerWindows extends PopupWindow {

    private final View mContentView;

    public BottomPickerWindows(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.layout_bottom_picker_windows, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mContentView = getContentView();
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mContentView.setOnClickListener(close);
        mContentView.findViewById(R.id.vw_bottom_tv_cancel).setOnClickListener(close);
    }

    public void setOnclickListener(View.OnClickListener listener) {
        mContentView.findViewById(R.id.vw_bottom_tv_camera).setOnClickListener(listener);
        mContentView.findViewById(R.id.bottom_tv_photo).setOnClickListener(listener);
    }
}
