/*
 * Holds a reply code plus an update description and a links string inside data; data stays null
 * unless the parser fills it.
 */
package com.tallaro.entity;

/** Reply of Overall/checkVersion. */
public class UpdateEntity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String update_desc;
        private String update_links;

        public String getUpdate_desc() {
            return update_desc;
        }

        public String getUpdate_links() {
            return update_links;
        }
    }
}
