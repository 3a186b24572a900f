// Part of the stand-in for the picker library: the dialog frame (title, wheels, 取消/确定) that
// OptionsPickerView and TimePickerView share.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

abstract class BasePicker {
    final Context context;
    final Dialog dialog;
    final LinearLayout wheels;
    private final int textColor;
    private final int textSize;

    BasePicker(Context context, String title, int dividerColor, int textColor, int textSize, boolean outSideCancelable) {
        this.context = context;
        this.textColor = textColor;
        this.textSize = textSize;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onConfirm(v);
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(bar);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        root.addView(wheels);
        dialog.setContentView(root);
    }

    NumberPicker addWheel() {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setWrapSelectorWheel(false);
        // Text colour and size reach the wheels only on Android 10 and later, where NumberPicker
        // has those setters, and are ignored elsewhere. The library's own wheel views draw with
        // these values on any version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            p.setTextColor(textColor);
            if (textSize > 0) p.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
        }
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    abstract void onConfirm(View v);

    public void show() {
        dialog.show();
    }
}
