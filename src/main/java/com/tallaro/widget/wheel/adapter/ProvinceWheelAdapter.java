/*
 * Wheel adapter over province entries showing each region name; a null list gives a count of 0 and
 * an index outside the list gives an empty string.
 */
package com.tallaro.widget.wheel.adapter;

import android.content.Context;

import com.tallaro.entity.ReginEntity;

import java.util.List;

/**
 * Wheel adapter over provinces (ReginEntity.DataBean); each item shows its region name.
 */
public class ProvinceWheelAdapter extends AbstractWheelTextAdapter {

    private List<ReginEntity.DataBean> list;

    public ProvinceWheelAdapter(Context context, List<ReginEntity.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // A null region name is not handled here; the base class's getItem turns it into an
            // empty string.
            return list.get(index).getRegion_name();
        }
        return "";
    }
}
