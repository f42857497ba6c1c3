/*
 * Bottom popup with two independent wheels built from plain string arrays. On confirm, the current
 * text of each wheel has its "cm" and 岁 unit suffixes removed and is parsed as an integer. Both
 * numbers go to the onSelectedListener, and then the popup closes. Window size, background and
 * outside-touch dismissal are set up the same way as in ProvincePopupWindow.
 */
package com.tallaro.widget.wheel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tallaro.android.R;
import com.tallaro.widget.wheel.adapter.ArrayWheelAdapter;
import com.utils.ContextUtils;

public class WHPopuWindow extends PopupWindow {

	private static final String TAG = "SelectPopupWindow";
	private View mMenuView;
	private TextView tv_ok;
	private TextView tv_cancel;
	private TextView tv_center;
	private TextView titleTv;
	private WheelView leftWheelView;
	private WheelView rightWheelView;
	ArrayWheelAdapter<String> leftWheelAdapter;
	ArrayWheelAdapter<String> rightWheelAdapter;
	Context context;
	public WHPopuWindow(final Context context, final String title,
			String[] left, String[] right,
			final onSelectedListener onSelected) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mMenuView = inflater.inflate(R.layout.select_wh_popup, null);
		tv_ok = (TextView) mMenuView.findViewById(R.id.tv_ok);
		tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
		tv_center = (TextView) mMenuView.findViewById(R.id.tv_center);
		leftWheelView = (WheelView) mMenuView
				.findViewById(R.id.wheel_province);
		rightWheelView = (WheelView) mMenuView.findViewById(R.id.wheel_city);

		tv_center.setText(title);
		// Each adapter wraps its array as given; the confirm handler reads the selected text back
		// through getItemText.
		leftWheelAdapter = new ArrayWheelAdapter<String>(
				context, left);

		rightWheelAdapter = new ArrayWheelAdapter<String>(
				context, right);
		leftWheelView.setViewAdapter(leftWheelAdapter);
		rightWheelView.setViewAdapter(rightWheelAdapter);
		tv_ok.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onSelected != null) {
					String leftStr = leftWheelAdapter
							.getItemText(
									leftWheelView.getCurrentItem())
							.toString();
					// Example: "170cm" becomes "170" and parses to 170. Any leftover text that is
					// not a plain integer makes Integer.parseInt throw NumberFormatException.
					leftStr = leftStr.replaceAll("cm", "");
					leftStr = leftStr.replaceAll("岁", "");
					String rightStr = rightWheelAdapter
							.getItemText(
									rightWheelView.getCurrentItem())
							.toString();
					rightStr = rightStr.replaceAll("cm", "");
					rightStr = rightStr.replaceAll("岁", "");
					Log.e(TAG, "select location " + leftStr + "-" + rightStr);
					// The values are passed left first, then right, with no ordering check between
					// them.
					onSelected.onSelectedListener(Integer.parseInt(leftStr),
							Integer.parseInt(rightStr));
					dismiss();
				}
			}
		});
		initPopuWindow();
	}

	
	private void initPopuWindow() {
		// 设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		int popuHeight=context.getResources().getDimensionPixelSize(R.dimen.province_popu_height);
		// Reuses province_popu_height, so this popup has the same height as the region picker.
		this.setHeight(ContextUtils.dip2px(context,
				popuHeight));

		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置SelectPicPopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimationFade);
		ColorDrawable dw = new ColorDrawable(Color
				.parseColor("#F4F5F5"));
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);

		// 添加点击事件
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Lifting a finger above the top of the pop_operate view closes the popup.
				// Returning true consumes every touch delivered to the root view.
				int height = mMenuView.findViewById(R.id.pop_operate).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});

		tv_cancel.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}


	/**
	 * Receives the two parsed integers in left, right order.
	 */
	public interface onSelectedListener {
		public void onSelectedListener(int leftValue, int rightValue);
	}

}
