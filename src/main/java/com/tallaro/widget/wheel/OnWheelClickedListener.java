package com.tallaro.widget.wheel;

/**
 * Wheel clicked listener interface
 */
public interface OnWheelClickedListener {

    /**
     * Callback method to be invoked when an item is clicked
     * @param wheel the wheel view in which one item is clicked
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
