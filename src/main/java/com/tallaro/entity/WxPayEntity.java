package com.tallaro.entity;

/** Reply of Trade/becomeVip (WeChat pay). */
public class WxPayEntity {
    private int code;
    private String des;

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }
}
