/*
 * Holds a reply code and two int flags inside data; a flag missing from the reply stays 0, so it
 * reads the same as a sent 0.
 */
package com.tallaro.entity;

/** Reply of Query/getUserAttribute: the user's VIP and verified flags. */
public class UserAttrentity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_oauth;
        private int is_vip;

        public int getIs_oauth() {
            return is_oauth;
        }

        public int getIs_vip() {
            return is_vip;
        }
    }
}
