/*
 * Carries a login outcome between screens; status, code and openid can all be set, but only code
 * has a getter here.
 */
package com.tallaro.android.wxapi;

/**
 * 微信授权结果（WXEntryActivity 发出，LoginActivity 接收）
 * status: 1 取消授权, 2 拒绝授权; code: 授权成功时的 code
 */
public class WXLoginResultEvent {
    private int status;
    private String code;
    private String openid;

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
