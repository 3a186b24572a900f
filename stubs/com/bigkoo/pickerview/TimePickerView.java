// Stands in for the picker library's TimePickerView: a dialog with a wheel per shown field (year,
// month, day, hour, minute, second), kept within the range; 确定 reports the chosen Date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePicker {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar chosen;
    private final NumberPicker[] wheelOf = new NumberPicker[6];

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private boolean centerLabel = true;
        private int dividerColor = Color.LTGRAY;
        private int contentSize;
        private Calendar date;
        private Calendar start;
        private Calendar end;
        private int backgroundId = 0x99000000;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setBackgroundId(int color) {
            backgroundId = color;
            return this;
        }

        // The picker is a dialog of its own, so it needs no parent view.
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private TimePickerView(Builder b) {
        super(b.context, "", b.dividerColor, Color.BLACK, b.contentSize, true);
        listener = b.listener;
        start = b.start != null ? (Calendar) b.start.clone() : day(1900, Calendar.JANUARY, 1);
        end = b.end != null ? (Calendar) b.end.clone() : day(2100, Calendar.DECEMBER, 31);
        chosen = b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance();
        if (chosen.before(start)) chosen.setTimeInMillis(start.getTimeInMillis());
        if (chosen.after(end)) chosen.setTimeInMillis(end.getTimeInMillis());
        // Only the alpha of the background color is used here, as the dialog's dim amount: the
        // default 0x99000000 has alpha 153, giving 153 / 255 = 0.6. The library instead paints the
        // full color behind the picker.
        dialog.getWindow().setDimAmount(Color.alpha(b.backgroundId) / 255f);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                for (int i = 0; i < 6; i++) if (wheelOf[i] == picker) set(i, newVal);
                update();
            }
        };
        for (int i = 0; i < 6; i++) {
            if (!b.type[i]) continue;
            wheelOf[i] = addWheel();
            wheelOf[i].setOnValueChangedListener(onChange);
            String label = b.labels[i] == null ? "" : b.labels[i];
            if (b.centerLabel) {
                TextView t = new TextView(b.context);
                t.setText(label);
                wheels.addView(t);
            }
            final String itemLabel = b.centerLabel ? "" : label;
            final int shift = i == 1 ? 1 : 0;
            wheelOf[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (value + shift) + itemLabel;
                }
            });
        }
        update();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        return c;
    }

    // Sets one field, keeping the day within its month and the whole date within the range.
    private void set(int field, int value) {
        if (FIELDS[field] == Calendar.MONTH || FIELDS[field] == Calendar.YEAR) {
            int day = chosen.get(Calendar.DAY_OF_MONTH);
            chosen.set(Calendar.DAY_OF_MONTH, 1);
            chosen.set(FIELDS[field], value);
            chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            chosen.set(FIELDS[field], value);
        }
        if (chosen.before(start)) chosen.setTimeInMillis(start.getTimeInMillis());
        if (chosen.after(end)) chosen.setTimeInMillis(end.getTimeInMillis());
    }

    // Each wheel spans what its field can take given the fields above it and the range.
    private void update() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i], v = chosen.get(f);
            int min = atStart ? start.get(f) : chosen.getActualMinimum(f);
            int max = atEnd ? end.get(f) : chosen.getActualMaximum(f);
            if (wheelOf[i] != null) {
                wheelOf[i].setMinValue(min);
                wheelOf[i].setMaxValue(max);
                wheelOf[i].setValue(v);
            }
            atStart = atStart && v == start.get(f);
            atEnd = atEnd && v == end.get(f);
        }
    }

    @Override
    void onConfirm(View v) {
        listener.onTimeSelect(chosen.getTime(), v);
    }
}
