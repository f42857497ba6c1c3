package com.tallaro.widget.wheel;

/**
 * wheel adapter interface
 */
public interface WheelAdapter {

	/**
	 * get the total number of items in the wheel
	 * @return the total number of items
	 */
	int getItemsCount();

	/**
	 * get specified item
	 * @param index the index of item
	 * @return the item string
	 */
	String getItem(int index);

	/**
	 * get maximum length of the strings represent wheel item
	 * @return the maximum length
	 */
	int getMaximumLength();
}
