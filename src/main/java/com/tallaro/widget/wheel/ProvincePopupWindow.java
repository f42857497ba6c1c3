/*
 * Bottom popup with cascading wheels for picking a province, a city and a district from a nested
 * region list. Moving the province wheel rebuilds the city adapter from that province's children
 * and then the district adapter from the current city. Moving the city wheel rebuilds only the
 * district adapter. cityDatas and districtDatas hold the lists behind those wheels, and the
 * confirm button reads names from the adapters and area ids from those lists, shaping the result
 * by type.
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
import com.tallaro.entity.ReginEntity;
import com.tallaro.widget.wheel.adapter.CityWheelAdapter;
import com.tallaro.widget.wheel.adapter.DistrictWheelAdapter;
import com.tallaro.widget.wheel.adapter.ProvinceWheelAdapter;
import com.utils.ContextUtils;

import java.util.List;

public class ProvincePopupWindow extends PopupWindow {

	private static final String TAG = "SelectPopupWindow";
	private View mMenuView;
	private TextView tv_ok;
	private TextView tv_cancel;
	private TextView tv_center;
	private TextView titleTv;
	private WheelView provinceWheelView;
	private WheelView cityWheelView;
	private WheelView districtWheelView;
	private int type;
	ProvinceWheelAdapter provinceAdapter;
	CityWheelAdapter cityAdapter;
	DistrictWheelAdapter districtAdapter;
	List<ReginEntity.DataBean> provinceDatas=null;
        List<ReginEntity.DataBean.ChildrenBeanX> cityDatas=null;
        List<ReginEntity.DataBean.ChildrenBeanX.ChildrenBean> districtDatas=null;
	Context context;
	int provinceId;

	public ProvincePopupWindow(final Context context, final String title,
							   int type, ProvinceWheelAdapter provinceAdapter, List<ReginEntity.DataBean> provinceDatas,
							   final onProvinceItemSelectedListener itemsOnClick) {
		super(context);
		this.context = context;
		this.type = type;
		this.provinceAdapter = provinceAdapter;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.provinceDatas=provinceDatas;
		mMenuView = inflater.inflate(R.layout.select_popup, null);
		tv_ok = (TextView) mMenuView.findViewById(R.id.tv_ok);
		tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
		tv_center = (TextView) mMenuView.findViewById(R.id.tv_center);
		provinceWheelView = (WheelView) mMenuView
				.findViewById(R.id.wheel_province);
		cityWheelView = (WheelView) mMenuView.findViewById(R.id.wheel_city);

		districtWheelView = (WheelView) mMenuView
				.findViewById(R.id.wheel_district);
		tv_center.setText(title);

		provinceWheelView.setCyclic(false);
		provinceWheelView.setViewAdapter(provinceAdapter);
		// Cities and districts are seeded only when at least one province exists, using whichever
		// province and city the wheels currently point at.
		if(provinceDatas!=null&&provinceDatas.size()>0) {
			updateCities(provinceWheelView);
			updateDistrict(cityWheelView);
		}
		// Covers the case with no province data, where updateDistrict never ran; updateDistrict
		// also hides the district wheel itself for type 1.
		if (type == 1) {
			districtWheelView.setVisibility(View.GONE);
		}

		provinceWheelView.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateCities(wheel);
				// The city wheel is passed because updateDistrict indexes cityDatas, which
				// updateCities has just replaced for the new province.
				updateDistrict(cityWheelView);
			}
		});

		cityWheelView.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDistrict(wheel);
			}
		});

		tv_ok.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (itemsOnClick != null) {
					String province = provinceAdapter
							.getItemText(
									provinceWheelView.getCurrentItem()
							);
					String city = cityAdapter
							.getItemText(
									cityWheelView.getCurrentItem());
					// district stays empty when the current city has no districts, so the reported
					// text then ends with a trailing space.
					String district="";
					if(districtDatas!=null&&districtDatas.size()>0) {
					 district = districtAdapter
							.getItemText(
									districtWheelView.getCurrentItem());
					}
					Log.e(TAG, "select location " + province + " " + city + " " + district);
					int cityId,districtId;
					// For type 1 the value sent as districtId is the selected city's area id,
					// because the district wheel is hidden. For other types, a city without
					// districts falls back to the city's id in the same way.
					if (type == 1) {//省市
						districtId=cityDatas.get(cityWheelView.getCurrentItem()).getArea_id();
					} else {
						if(districtDatas!=null&&districtDatas.size()>0) {
							districtId=districtDatas.get(districtWheelView.getCurrentItem()).getArea_id();
						}else{
							districtId=cityDatas.get(cityWheelView.getCurrentItem()).getArea_id();
						}
					}

					if (type == 1) {//省市
						itemsOnClick.onProvincItemSelected(province + " "
								+ city, districtId);
					} else if(type == 2) {
						// If the province id cannot be read at the current wheel index, the first
						// province's id is used instead.
						try{
							provinceId=provinceDatas.get(provinceWheelView.getCurrentItem()).getArea_id();
						}catch (Exception e){
							provinceId=provinceDatas.get(0).getArea_id();
						}
						 cityId=cityDatas.get(cityWheelView.getCurrentItem()).getArea_id();
						itemsOnClick.onProvincItemSelected(province + " "
								+ city + " " + district, provinceId,cityId,districtId);
					}else {
						itemsOnClick.onProvincItemSelected(province + " "
								+ city + " " + district, districtId );
					}
					// Dismissal happens only inside the listener check, so with a null listener
					// the confirm button leaves the popup open.
					dismiss();
				}
			}
		});
		initPopuWindow();
	}

	/**
	 * Updates the district wheel
	 */
	private void updateDistrict(WheelView wheel) {
		int pCurrent = wheel.getCurrentItem();
		// If the province has no city list or the city wheel index is past it, this returns early
		// and the previous district data and adapter stay in place.
		if (cityDatas == null || cityDatas.size() <= pCurrent) {
			return;
		}
		// Example: with the city wheel on index 2, districtDatas becomes the third city's children
		// list.
		districtDatas=cityDatas.get(pCurrent).getChildren();

		districtWheelView.setCyclic(false);
		if (districtDatas!=null&&districtDatas.size() > 0) {
			districtWheelView.setVisibility(View.VISIBLE);
			districtAdapter = new DistrictWheelAdapter(context, districtDatas);
			districtWheelView.setViewAdapter(districtAdapter);
		} else {
			districtWheelView.setVisibility(View.GONE);
		}

		if (type == 1) {
			districtWheelView.setVisibility(View.GONE);
		}
	}

	/**
	 * Updates the city wheel
	 */
	private void updateCities(WheelView wheel) {
		int pCurrent = wheel.getCurrentItem();
		// The wheel index is used directly on provinceDatas, so it must be within that list's
		// size.
		cityDatas=provinceDatas.get(pCurrent).getChildren();

		cityWheelView.setCyclic(false);
		if (cityDatas!=null&&cityDatas.size() > 0) {
			cityWheelView.setVisibility(View.VISIBLE);
			cityAdapter = new CityWheelAdapter(context, cityDatas);
			cityWheelView.setViewAdapter(cityAdapter);
		} else {
			// A province with no cities hides the city wheel, and cityDatas is then that null or
			// empty list.
			cityWheelView.setVisibility(View.GONE);
		}

	}

	private void initPopuWindow() {
		// 设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		int popuHeight=context.getResources().getDimensionPixelSize(R.dimen.province_popu_height);
		// The height comes from the province_popu_height dimension in pixels, passed through
		// ContextUtils.dip2px.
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
	 * Type 2 calls the four-argument form with province, city and district ids. Every other type
	 * calls the two-argument form with a single area id.
	 */
	public interface onProvinceItemSelectedListener {
		void onProvincItemSelected(String text, int areaId);
		void onProvincItemSelected(String text, int proviceId,int cityId,int districtId);
	}

	public interface onItemSelectedListener {
		void onItemSelected(String text);
	}

}
