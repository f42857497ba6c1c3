/*
 * Read-only data holder with no setters: a status code and a list of entries, each holding one
 * picture path string.
 */
package com.tallaro.entity;

import java.util.List;

/** Reply of Overall/getAdvs: the ad banner pictures. */
public class AdEntity {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String adv_pic;

        public String getAdv_pic() {
            return adv_pic;
        }
    }
}
