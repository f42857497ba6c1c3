/*
 * Picker wheel that keeps its position as an item index plus a pixel offset, together mCurrentItem
 * * item height + mOffset, and draws the rows around the view centre from it. Drag moves go
 * straight to doScroll; on release a fast gesture starts a Scroller fling and a slow one calls
 * justify, and computeScroll replays the scroller's motion as deltas through doScroll until
 * justify's snap leaves the offset at 0. Every index change, whether by drag, fling or snap,
 * passes through setCurrent, which tells all registered listeners. setViewAdapter resets the
 * position without a report, and cyclic mode wraps the position around the item count instead of
 * clamping it.
 */
package com.tallaro.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. Draws the visible items around a centre band, scrolls and flings with
 * touch, snaps to the nearest item, and reports every change of the current item.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int SNAP_DURATION = 200;
    private static final int COLOR_CURRENT = Color.parseColor("#333333");
    private static final int COLOR_OTHER = Color.parseColor("#AAAAAA");
    private static final int COLOR_LINE = Color.parseColor("#DDDDDD");

    private WheelAdapter mAdapter;
    private int mCurrentItem;
    /**
     * Pixels scrolled past the current item towards the next one, always in [0, item height).
     */
    private int mOffset;
    private boolean mCyclic;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    /**
     * 40dp per row; with five visible rows the measured height is 200dp plus padding.
     */
    private final int mItemHeight;
    private final Scroller mScroller;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    /**
     * Last Y read from the scroller; reset to 0 before each fling or snap, since both start at 0
     * and computeScroll passes only the difference to doScroll.
     */
    private int mLastScrollerY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(COLOR_LINE);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        mScroller = new Scroller(context);
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Sets the items; the current item goes back to the first one without a change report.
     */
    public void setViewAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        // Stops any running fling or snap, which would otherwise keep moving through the new
        // items.
        mScroller.forceFinished(true);
        mCurrentItem = 0;
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = mAdapter == null ? 0 : mAdapter.getMaximumLength();
        // Allows one text size of width per character of the longest item, at least two, e.g. a
        // 6-character longest item takes six text sizes plus padding.
        int width = (int) (Math.max(maxLength, 2) * mTextPaint.getTextSize()) + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float half = mItemHeight / 2f;
        // The two lines bound a centre band one item high and are drawn even when there are no
        // items.
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mLinePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mLinePaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Moves the baseline so the text's vertical middle lands on the row's y.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        // Rows drawn above and below the centre: enough to fill half the height plus one for the
        // row sliding in, e.g. height 200 and item height 40 give ceil(2.5) + 1 = 4.
        int range = (int) Math.ceil(getHeight() / 2f / mItemHeight) + 1;
        for (int i = -range; i <= range; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                // Two modulos keep negative indexes in range, e.g. -1 with 10 items becomes 9.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Subtracting mOffset shifts every row up as the wheel scrolls towards later items.
            float y = centerY + i * mItemHeight - mOffset;
            // Only a row whose centre lies inside the centre band gets the dark colour.
            mTextPaint.setColor(Math.abs(y - centerY) < half ? COLOR_CURRENT : COLOR_OTHER);
            String text = mAdapter.getItem(index);
            canvas.drawText(text == null ? "" : text, centerX, y + baselineShift, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or empty lets the touch go to other views.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                if (getParent() != null) {
                    // Stops scrolling parents from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is truncated to whole pixels and mLastY moves by only that much, so
                // the fraction carries into the next move.
                int dy = (int) (mLastY - event.getY());
                if (dy != 0) {
                    doScroll(dy);
                    mLastY -= dy;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    mLastScrollerY = 0;
                    // The velocity is negated because a downward drag means scrolling towards
                    // earlier items; the very wide bounds leave the stopping at the ends to
                    // doScroll.
                    mScroller.fling(0, 0, 0, -velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    justify();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            // Only the movement since the previous frame is applied, because doScroll works in
            // deltas.
            doScroll(y - mLastScrollerY);
            mLastScrollerY = y;
            // After a fling this starts the snap; after the snap mOffset is 0, so justify only
            // redraws and the loop ends.
            if (mScroller.isFinished()) {
                justify();
            } else {
                invalidate();
            }
        }
    }

    /**
     * Moves the wheel by delta pixels (positive towards later items), stopping at the ends unless
     * cyclic.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Works on the absolute pixel position, e.g. item 3, offset 10, delta 50 and height 40
        // give 180, which is item 4 with offset 20.
        int total = mCurrentItem * mItemHeight + mOffset + delta;
        if (mCyclic) {
            int range = count * mItemHeight;
            // Wraps over count rows; the double modulo turns a negative total such as -10 with a
            // 400px range into 390.
            total = ((total % range) + range) % range;
        } else {
            // Clamps between the first and the last item, so the offset is 0 at either end.
            total = Math.max(0, Math.min(total, (count - 1) * mItemHeight));
        }
        // total is never negative here, which keeps mOffset within [0, item height).
        mOffset = total % mItemHeight;
        setCurrent(total / mItemHeight);
        invalidate();
    }

    /**
     * Snaps to the nearest item.
     */
    private void justify() {
        if (mOffset == 0) {
            invalidate();
            return;
        }
        // Past half an item snaps forward, otherwise back, e.g. height 40: offset 25 scrolls 15
        // forward, offset 15 or exactly 20 scrolls back to 0.
        int delta = mOffset > mItemHeight / 2 ? mItemHeight - mOffset : -mOffset;
        mLastScrollerY = 0;
        mScroller.startScroll(0, 0, 0, delta, SNAP_DURATION);
        invalidate();
    }

    private void setCurrent(int item) {
        // Listeners get one call per index change, with the old and new index, even when one large
        // delta skips several items.
        if (item == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = item;
        for (OnWheelChangedListener listener : mChangingListeners) {
            listener.onChanged(this, old, item);
        }
    }
}
