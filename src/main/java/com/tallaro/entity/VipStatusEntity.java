/*
 * Holds a reply code, a message and one int status inside data; a missing status reads as 0, the
 * same as a sent 0.
 */
package com.tallaro.entity;

/** Reply of Query/getUserVipStatus. */
public class VipStatusEntity {
    private int code;
    private String des;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
