package com.tallaro.ui.base;

import com.trello.rxlifecycle2.components.support.RxFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * A tab fragment that BaseActivity's delegate shows and hides; onSupportVisible runs each time it
 * becomes the visible one.
 */
public class SupportFragment extends RxFragment implements ISupportFragment {

    @Override
    public void onSupportVisible() {
    }
}
