/*
 * Wheel adapter for district entries, displaying each entry's region name; with a null list the
 * count is 0, and any index outside the list gives an empty string rather than an exception.
 */
package com.tallaro.widget.wheel.adapter;

import android.content.Context;

import com.tallaro.entity.ReginEntity;

import java.util.List;

/**
 * Wheel adapter over districts (ReginEntity.DataBean.ChildrenBeanX.ChildrenBean); each item shows its region name.
 */
public class DistrictWheelAdapter extends AbstractWheelTextAdapter {

    private List<ReginEntity.DataBean.ChildrenBeanX.ChildrenBean> list;

    public DistrictWheelAdapter(Context context, List<ReginEntity.DataBean.ChildrenBeanX.ChildrenBean> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // The name is passed on unchanged; a null name becomes an empty string in the base
            // class's getItem.
            return list.get(index).getRegion_name();
        }
        return "";
    }
}
