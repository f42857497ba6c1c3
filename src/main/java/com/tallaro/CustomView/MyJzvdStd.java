/*
 * A JzvdStd player subclass whose two constructors only pass their arguments on to the parent,
 * adding no behaviour of their own.
 */
package com.tallaro.CustomView;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 视频播放控件（布局中使用；全屏时播放器按 Context 构造方法新建本类）
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
