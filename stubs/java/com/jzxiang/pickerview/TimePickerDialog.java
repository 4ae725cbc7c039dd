// Stand-in for com.jzxiang.pickerview (not served): a dialog with one wheel per part of the date and time of
// its Type; "确定" reports the chosen time in milliseconds (seconds zeroed).
package com.jzxiang.pickerview;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Unlike the library, whose Builder can bound the wheels between a minimum and a maximum time,
 * this stub offers every value of each calendar field and has no such bounds.
 */
public class TimePickerDialog extends DialogFragment {
    private Builder mConfig = new Builder();
    private final Calendar mCal = Calendar.getInstance();
    private NumberPicker[] mPickers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mCal.setTimeInMillis(mConfig.current);
        mCal.set(Calendar.SECOND, 0);
        mCal.set(Calendar.MILLISECOND, 0);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mConfig.themeColor);
        LinearLayout bar = new LinearLayout(getContext());
        TextView cancel = text(mConfig.cancel, mConfig.normalColor, 16);
        TextView title = text(mConfig.title, mConfig.selectorColor, 16);
        TextView sure = text(mConfig.sure, mConfig.selectorColor, 16);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            read();
            if (mConfig.callBack != null) mConfig.callBack.onDateSet(this, mCal.getTimeInMillis());
            dismiss();
        });
        LinearLayout wheels = new LinearLayout(getContext());
        wheels.setGravity(Gravity.CENTER);
        int[] fields = mConfig.type.fields;
        mPickers = new NumberPicker[fields.length];
        for (int i = 0; i < fields.length; i++) {
            final int field = fields[i];
            NumberPicker picker = new NumberPicker(getContext());
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setFormatter(v -> String.format(Locale.CHINA, "%02d", field == Calendar.MONTH ? v + 1 : v));
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                read();
                refresh();
            });
            // Wheel text color and size take effect here only from API 29, where NumberPicker
            // gained these setters; the library draws its own wheels and applies these settings on
            // every version.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextColor(mConfig.selectorColor);
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mConfig.textSize, getResources().getDisplayMetrics()));
            }
            mPickers[i] = picker;
            wheels.addView(picker);
            wheels.addView(text(unit(field), mConfig.normalColor, mConfig.textSize * 3 / 4));
        }
        refresh();
        root.addView(wheels);
        return root;
    }

    private TextView text(String s, int color, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private String unit(int field) {
        switch (field) {
            case Calendar.MONTH: return mConfig.monthText;
            case Calendar.DAY_OF_MONTH: return mConfig.dayText;
            case Calendar.HOUR_OF_DAY: return mConfig.hourText;
            default: return mConfig.minuteText;
        }
    }

    // 把各个滚轮的值写入日历，日不超过所选月份的天数
    private void read() {
        int day = mCal.get(Calendar.DAY_OF_MONTH);
        mCal.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < mPickers.length; i++) {
            int field = mConfig.type.fields[i];
            if (field == Calendar.DAY_OF_MONTH) day = mPickers[i].getValue();
            else mCal.set(field, mPickers[i].getValue());
        }
        mCal.set(Calendar.DAY_OF_MONTH, Math.min(day, mCal.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void refresh() {
        for (int i = 0; i < mPickers.length; i++) {
            int field = mConfig.type.fields[i];
            mPickers[i].setMinValue(mCal.getActualMinimum(field));
            mPickers[i].setMaxValue(mCal.getActualMaximum(field));
            mPickers[i].setValue(mCal.get(field));
            mPickers[i].setWrapSelectorWheel(mConfig.cyclic);
        }
    }

    public static class Builder {
        private String cancel = "取消", sure = "确定", title = "", monthText = "", dayText = "", hourText = "", minuteText = "";
        private boolean cyclic = true;
        private long current = System.currentTimeMillis();
        private int themeColor = 0xFFFFFFFF, normalColor = 0xFF999999, selectorColor = 0xFF333333, textSize = 16;
        private Type type = Type.MONTH_DAY_HOUR_MIN;
        private OnDateSetListener callBack;

        public Builder setCancelStringId(String s) { cancel = s; return this; }

        public Builder setSureStringId(String s) { sure = s; return this; }

        public Builder setTitleStringId(String s) { title = s; return this; }

        public Builder setMonthText(String s) { monthText = s; return this; }

        public Builder setDayText(String s) { dayText = s; return this; }

        public Builder setHourText(String s) { hourText = s; return this; }

        public Builder setMinuteText(String s) { minuteText = s; return this; }

        public Builder setCyclic(boolean b) { cyclic = b; return this; }

        public Builder setCurrentMillseconds(long millis) { current = millis; return this; }

        public Builder setThemeColor(int color) { themeColor = color; return this; }

        public Builder setType(Type t) { type = t; return this; }

        public Builder setWheelItemTextNormalColor(int color) { normalColor = color; return this; }

        public Builder setWheelItemTextSelectorColor(int color) { selectorColor = color; return this; }

        public Builder setWheelItemTextSize(int size) { textSize = size; return this; }

        public Builder setCallBack(OnDateSetListener listener) { callBack = listener; return this; }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.mConfig = this;
            return dialog;
        }
    }
}
