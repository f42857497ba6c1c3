/*
 * Read-only holder for just the reply code and message, with no payment data.
 */
package com.tallaro.entity;

/** Reply of Trade/becomeVip (Alipay). */
public class PayZfbEntity {
    private int code;
    private String des;

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }
}
