package com.tallaro.entity;

/** Reply {code, des, data} shared by Query/signUrgent, Query/delArticle, Query/delMutualSeeHis, Query/delFollowRs, User/resetPassword, User/deleteAlbumItems, User/updateViewStatus, User/hideMe, Overall/getPriceSetting and Query/getVisitCount. */
public class BaseEntity {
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
        private String price;
        private int is_close;
        private String visits_count;

        public String getPrice() {
            return price;
        }

        public int getIs_close() {
            return is_close;
        }

        public String getVisits_count() {
            return visits_count;
        }
    }
}
