package com.tallaro.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tallaro.android.R;

/**
 * Drop-down menu on a user's profile: item 0 is report (举报), item 1 is block (拉黑).
 * A tap dismisses the popup before the listener is told.
 */
public class ReportPopupWindow extends PopupWindow implements View.OnClickListener {

    private OnItemClickListener mListener;

    public ReportPopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.report_popup_window, null);
        view.findViewById(R.id.report_popup_window_report).setOnClickListener(this);
        view.findViewById(R.id.report_popup_window_black).setOnClickListener(this);
        setContentView(view);
        setWidth((int) (100 * context.getResources().getDisplayMetrics().density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background, so a touch outside or Back closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mListener != null) {
            mListener.onItemClick(v.getId() == R.id.report_popup_window_report ? 0 : 1);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
