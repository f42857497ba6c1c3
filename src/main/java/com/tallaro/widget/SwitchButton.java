/*
 * Custom-drawn Checkable switch: onMeasure asks for 50 by 30dp unless the parent's spec decides,
 * and onDraw paints a pill-shaped track in the on or off colour with a white round thumb at one
 * end. A tap reaches performClick, which toggles; setChecked is the single place mChecked changes,
 * and it redraws and notifies the listener.
 */
package com.tallaro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap toggles it; every change of
 * state is reported to the listener.
 */
public class SwitchButton extends View implements Checkable {

    private static final int COLOR_ON = Color.parseColor("#E8456B");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so a tap reaches performClick even when no OnClickListener is set.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing uses the content area inside the padding; a corner radius of half the height
        // makes the track's ends semicircles.
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2;
        mRect.set(left, top, left + w, top + h);
        mPaint.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The thumb is smaller than the track by one fifteenth of the height, e.g. h = 30px gives
        // inset 2 and a thumb radius of 13px.
        float inset = h / 15;
        // The thumb centre sits one radius in from the chosen end, so it lines up with the track's
        // rounded cap.
        float cx = mChecked ? left + w - radius : left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, radius - inset, mPaint);
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so an OnClickListener already sees the new
        // value.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again is ignored, so the listener hears only real changes;
        // calls from code notify just like taps.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
