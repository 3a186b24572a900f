// Stands in for the picker library's OptionsPickerView: a dialog with one wheel per level; the 2nd
// and 3rd levels follow the choice above them; 确定 reports the three chosen indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePicker {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] levels = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int dividerColor = Color.LTGRAY;
        private int textColorCenter = Color.BLACK;
        private int textSize;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            textSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private OptionsPickerView(Builder b) {
        super(b.context, b.title, b.dividerColor, b.textColorCenter, b.textSize, b.outSideCancelable);
        listener = b.listener;
    }

    public void setPicker(List<T> options) {
        setPicker(options, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        wheels.removeAllViews();
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < 3; i++) levels[i] = i < count ? addWheel() : null;
        NumberPicker.OnValueChangeListener follow = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(picker == levels[0] ? 1 : 2);
            }
        };
        if (levels[1] != null) levels[0].setOnValueChangedListener(follow);
        if (levels[2] != null) levels[1].setOnValueChangedListener(follow);
        fill(0);
    }

    // Refills the wheel of the given level and those below it from the choices above.
    private void fill(int from) {
        for (int level = from; level < 3 && levels[level] != null; level++) {
            List<T> values = level == 0 ? items1 : level == 1 ? at(items2, index(0)) : at(at(items3, index(0)), index(1));
            NumberPicker p = levels[level];
            String[] labels = new String[Math.max(1, values.size())];
            labels[0] = "";
            // Each label is String.valueOf of the item alone, while the library's wheel shows
            // getPickerViewText() for items that implement its IPickerViewData.
            for (int i = 0; i < values.size(); i++) labels[i] = String.valueOf(values.get(i));
            p.setDisplayedValues(null);
            p.setMinValue(0);
            p.setMaxValue(labels.length - 1);
            p.setDisplayedValues(labels);
            p.setValue(0);
        }
    }

    private static <E> List<E> at(List<List<E>> lists, int i) {
        return lists != null && i < lists.size() && lists.get(i) != null ? lists.get(i) : Collections.<E>emptyList();
    }

    private int index(int level) {
        return levels[level] == null ? 0 : levels[level].getValue();
    }

    @Override
    void onConfirm(View v) {
        listener.onOptionsSelect(index(0), index(1), index(2), v);
    }
}
