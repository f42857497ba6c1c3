package com.tallaro.entity;

/** Reply of Query/getArticleDetails: the article body (HTML). */
public class MsgDetailEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String details;

        public String getDetails() {
            return details;
        }
    }
}
