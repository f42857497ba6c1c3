package com.tallaro.entity;

/** Reply of Query/addFeedback and User/changePassword. */
public class FeedBackEntity {
    private int code;
    private String des;

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }
}
