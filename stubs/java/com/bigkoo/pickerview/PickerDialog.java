/* Stand-in for com.bigkoo.pickerview (Android-PickerView): only the members this app calls, written from the app's callers. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * The bottom dialog both pickers use: a bar with cancel (android.R.id.button2) and submit
 * (android.R.id.button1) over a row of NumberPickers.
 */
final class PickerDialog {
    static final int DEFAULT_BUTTON_COLOR = 0xFF057DFF;

    private PickerDialog() {
    }

    static NumberPicker newPicker(Context context, int textColor, int textSize) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker takes a text colour and size only from API 29, so on older levels this stub
        // leaves the wheels in their default styling. The library's own wheels apply the centre
        // text colour there too.
        if (Build.VERSION.SDK_INT >= 29) {
            if (textColor != 0) {
                picker.setTextColor(textColor);
            }
            if (textSize > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                        context.getResources().getDisplayMetrics()));
            }
        }
        return picker;
    }

    static Dialog create(Context context, String cancelText, int cancelColor, String submitText,
                         int submitColor, int buttonSize, boolean outSideCancelable,
                         final View.OnClickListener onSubmit, NumberPicker... pickers) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button(context, android.R.id.button2, cancelText, cancelColor, buttonSize);
        TextView submit = button(context, android.R.id.button1, submitText, submitColor, buttonSize);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (NumberPicker picker : pickers) {
            row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit.onClick(v);
            }
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static TextView button(Context context, int id, String text, int color, int size) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setTextColor(color != 0 ? color : DEFAULT_BUTTON_COLOR);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }
}
