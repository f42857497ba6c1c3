/*
 * ScrollView that takes over a touch gesture once the finger moves vertically beyond the system
 * touch slop, so child views stop treating it as a click. It also forwards each scroll position
 * change to an optional listener.
 */
package com.tallaro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class CustomScrollview extends ScrollView {
    private int downX;
    private int downY;
    private int mTouchSlop;

    private float mPrevX;

    private OnScrollChanged mOnScrollChanged;


    public CustomScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop =ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:

                int moveY = (int) ev.getRawY();
                // Compares raw screen y with the down position. With a slop of 8 px, a down at y
                // 100 and a move to 109 gives 9 > 8, so the gesture is intercepted. Horizontal
                // movement is not checked.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    //滑动的时候拦截点击事件
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);

    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(mOnScrollChanged!=null){
            mOnScrollChanged.onScroll(l,t,oldl,oldt);
        }
    }


    public void setOnScrollChanged(OnScrollChanged monScrollChanged) {
        this.mOnScrollChanged = monScrollChanged;
    }

    public interface OnScrollChanged {
        void onScroll(int l,int t,int oldl,int oldt);
    }
}
