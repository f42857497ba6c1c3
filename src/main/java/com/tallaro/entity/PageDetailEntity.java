/*
 * Read-only holder for the reply code, message and a nested object carrying the page's HTML as one
 * string.
 */
package com.tallaro.entity;

/** Reply of Query/getPageDetails: a page of HTML text. */
public class PageDetailEntity {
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
        private String page_details;

        public String getPage_details() {
            return page_details;
        }
    }
}
