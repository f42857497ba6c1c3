/*
 * Read-only holder for a reply code and a list of articles, each with an id, title, summary,
 * creation time and read status.
 */
package com.tallaro.entity;

import java.util.List;

/** Reply of Query/getArticleList: one page of articles. */
public class MsgEntity {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int article_id;
        private String title;
        private String summary;
        /**
         * The creation time stays a string; no date parsing happens here.
         */
        private String create_at;
        /**
         * The read status is kept as the int value sent.
         */
        private int read_status;

        public int getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getCreate_at() {
            return create_at;
        }

        public int getRead_status() {
            return read_status;
        }
    }
}
