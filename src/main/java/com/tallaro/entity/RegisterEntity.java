/*
 * Carries the reply code, a message and a data object whose only field is the token string; fields
 * the parser never fills leave code at 0 and the strings null.
 */
package com.tallaro.entity;

/** Reply of User/registerAccount and User/bindOpenidToUser: the new token. */
public class RegisterEntity {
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
        private String token;

        public String getToken() {
            return token;
        }
    }
}
