package com.tallaro.entity;

/** Reply of Area/queryRegionId: the area id of a region name. */
public class RegionIdEntity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int area_id;

        public int getArea_id() {
            return area_id;
        }
    }
}
