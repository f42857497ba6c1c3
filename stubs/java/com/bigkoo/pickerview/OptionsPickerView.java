/* Stand-in for com.bigkoo.pickerview (Android-PickerView): only the members this app calls, written from the app's callers. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A bottom dialog with one wheel over the given options; submit hands the chosen index to the
 * listener.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final NumberPicker mPicker;
    private final Dialog mDialog;

    OptionsPickerView(final Builder builder) {
        mPicker = PickerDialog.newPicker(builder.context, builder.textColorCenter, 0);
        mDialog = PickerDialog.create(builder.context, "取消", builder.cancelColor, "确定",
                builder.submitColor, builder.subCalSize, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This stub has a single wheel, so the second and third indexes are always
                        // 0; the library can fill them from linked second and third wheels set
                        // through setPicker.
                        builder.listener.onOptionsSelect(mPicker.getValue(), 0, 0, v);
                    }
                }, mPicker);
    }

    /**
     * The options, shown by their toString(); the first one is selected.
     */
    public void setPicker(List<?> options) {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(Math.max(0, labels.length - 1));
        mPicker.setDisplayedValues(labels.length > 0 ? labels : null);
        mPicker.setWrapSelectorWheel(false);
        mPicker.setValue(0);
    }

    public void show() {
        mDialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int subCalSize = 17;
        private int submitColor;
        private int cancelColor;
        private int textColorCenter;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Text size (sp) of the cancel and submit buttons. */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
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

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
