package com.tallaro.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * RecyclerView whose rows slide left to reveal a menu (e.g. a delete button). A row qualifies
 * when its root is a ViewGroup with at least two children; the last child is the menu, given a
 * fixed width and laid out past the right edge (e.g. a horizontal LinearLayout whose content is
 * match_parent). One row is open at a time; a touch elsewhere closes it.
 */
public class SlideRecyclerView extends RecyclerView {

    private static final int SNAP_DURATION = 200;
    private final int mTouchSlop;
    private final Scroller mScroller;
    /**
     * The row being dragged or left open.
     */
    private ViewGroup mSlideRow;
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mSliding;
    /**
     * Set when a touch only closed the open row; the rest of that gesture is swallowed.
     */
    private boolean mClosing;

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    /**
     * Slides the open row, if any, back shut.
     */
    public void closeMenu() {
        if (mSlideRow != null && mSlideRow.getScrollX() != 0) {
            mScroller.abortAnimation();
            int scrollX = mSlideRow.getScrollX();
            mScroller.startScroll(scrollX, 0, -scrollX, 0, SNAP_DURATION);
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSliding = false;
                mClosing = false;
                mDownX = mLastX = x;
                mDownY = y;
                View child = findChildViewUnder(x, y);
                if (mSlideRow != null && mSlideRow.getScrollX() != 0) {
                    // A tap on the open row's menu goes through; any other touch only closes it.
                    boolean onMenu = child == mSlideRow && x > mSlideRow.getRight() - mSlideRow.getScrollX();
                    if (!onMenu) {
                        closeMenu();
                        mClosing = true;
                        return true;
                    }
                    return super.onInterceptTouchEvent(e);
                }
                mScroller.abortAnimation();
                if (mSlideRow != null) {
                    mSlideRow.scrollTo(0, 0);
                }
                mSlideRow = null;
                mMenuWidth = 0;
                if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 1) {
                    mSlideRow = (ViewGroup) child;
                    mMenuWidth = mSlideRow.getChildAt(mSlideRow.getChildCount() - 1).getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mDownX;
                float dy = y - mDownY;
                if (mSlideRow != null && mMenuWidth > 0
                        && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mSliding = true;
                    mLastX = x;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mClosing) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mClosing = false;
            }
            return true;
        }
        if (!mSliding) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float x = e.getX();
                int scrollX = mSlideRow.getScrollX() + (int) (mLastX - x);
                mSlideRow.scrollTo(Math.max(0, Math.min(scrollX, mMenuWidth)), 0);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens fully when more than half of the menu shows, otherwise closes.
                int current = mSlideRow.getScrollX();
                int target = current > mMenuWidth / 2 ? mMenuWidth : 0;
                mScroller.startScroll(current, 0, target - current, 0, SNAP_DURATION);
                invalidate();
                mSliding = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset() && mSlideRow != null) {
            mSlideRow.scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        // A recycled row must not come back open.
        if (child == mSlideRow) {
            mScroller.abortAnimation();
            mSlideRow = null;
        }
        child.scrollTo(0, 0);
    }
}
