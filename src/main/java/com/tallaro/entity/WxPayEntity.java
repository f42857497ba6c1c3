/*
 * Holds a pay reply: code, message and data with six strings, each named as its JSON key except
 * packageValue.
 */
package com.tallaro.entity;

import com.google.gson.annotations.SerializedName;

/** Reply of Trade/becomeVip (WeChat pay): the unpaid order and the fields of WeChat's PayReq. */
public class WxPayEntity {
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

    /** Also the shape of Trade/getSmbPhone's pre_pay_params JSON. */
    public static class DataBean {
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword and cannot name a field, so this annotation maps the JSON key
         * package onto packageValue; without it Gson would look for a key named packageValue and
         * leave the field null.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        /**
         * Kept as the string sent, so no number conversion happens here.
         */
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
