package com.tallaro.widget.wheel.adapter;

import com.tallaro.widget.wheel.WheelAdapter;

/**
 * Base of the wheel adapters: subclasses give the item count and each item's text.
 */
public abstract class AbstractWheelTextAdapter implements WheelAdapter {

    public abstract CharSequence getItemText(int index);

    @Override
    public String getItem(int index) {
        CharSequence text = getItemText(index);
        return text == null ? "" : text.toString();
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            max = Math.max(max, getItem(i).length());
        }
        return max;
    }
}
