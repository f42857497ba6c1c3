/*
 * Adapter that shows an array in the wheel: the count is the array length, and an out-of-range
 * index or a null element gives an empty string.
 */
package com.tallaro.widget.wheel.adapter;

import android.content.Context;

/**
 * Wheel adapter over an array; each item shows its toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private T[] items;

    /**
     * The context is not kept; the array reference is stored, so later changes to its elements
     * show in the wheel.
     */
    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length) {
            T item = items[index];
            return item == null ? "" : item.toString();
        }
        return "";
    }
}
