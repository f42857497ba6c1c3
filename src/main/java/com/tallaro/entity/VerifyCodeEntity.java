package com.tallaro.entity;

/** Reply of User/getSmsCode: the SMS code issued. */
public class VerifyCodeEntity {
    private DataBean data;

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
