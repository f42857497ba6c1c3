package com.tallaro.entity;

/** Reply {code, des, data} of User/getSmsCode: the SMS code issued. */
public class VerifyCodeEntity {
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
        private String codeno;

        public String getCodeno() {
            return codeno;
        }
    }
}
