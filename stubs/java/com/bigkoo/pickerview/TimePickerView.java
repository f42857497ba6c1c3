/* Stand-in for com.bigkoo.pickerview (Android-PickerView): only the members this app calls, written from the app's callers. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A bottom dialog with year, month and day wheels; submit hands the chosen day (at midnight) to
 * the listener.
 */
public class TimePickerView {

    /**
     * The library's Type also offers modes with hours and minutes; this stub has only year, month
     * and day wheels.
     */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private final Dialog mDialog;
    private final boolean mCyclic;

    TimePickerView(final Builder b) {
        mCyclic = b.cyclic;
        mYear = wheel(b, b.startYear, b.endYear, "年");
        mMonth = wheel(b, 1, 12, "月");
        mDay = wheel(b, 1, 31, "日");
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        mYear.setOnValueChangedListener(fitDays);
        mMonth.setOnValueChangedListener(fitDays);
        setDate(Calendar.getInstance());
        mDialog = PickerDialog.create(b.context, b.cancelText, b.cancelColor, b.submitText,
                b.submitColor, b.contentSize, b.outSideCancelable, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.clear();
                        calendar.set(mYear.getValue(), mMonth.getValue() - 1, 1);
                        calendar.set(Calendar.DAY_OF_MONTH, Math.min(mDay.getValue(),
                                calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        b.listener.onTimeSelect(calendar.getTime(), v);
                    }
                }, mYear, mMonth, mDay);
    }

    private static NumberPicker wheel(Builder b, int min, int max, final String label) {
        NumberPicker picker = PickerDialog.newPicker(b.context, b.textColorCenter, b.contentSize);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(b.cyclic);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + label;
            }
        });
        return picker;
    }

    private void fitDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDay.setWrapSelectorWheel(mCyclic);
    }

    /**
     * Turns the wheels to the given day, kept inside the year range.
     */
    public void setDate(Calendar date) {
        int year = date.get(Calendar.YEAR);
        mYear.setValue(Math.max(mYear.getMinValue(), Math.min(mYear.getMaxValue(), year)));
        mMonth.setValue(date.get(Calendar.MONTH) + 1);
        fitDays();
        mDay.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        mDialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String cancelText = "取消";
        private String submitText = "确定";
        private int contentSize = 18;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private int textColorCenter;
        private int submitColor;
        private int cancelColor;
        private int startYear = 1900;
        private int endYear = 2100;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Only YEAR_MONTH_DAY is offered. */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        /** Text size (sp) of the wheels and buttons. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /** The dialog has no title, so the title size and colour have nothing to style. */
        public Builder setTitleSize(int titleSize) {
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /** First and last selectable year. */
        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        /** Every item carries its label whatever is passed (the app passes false). */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
