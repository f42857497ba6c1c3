/*
 * Holds only the access token and openid strings; any other reply keys have no field here.
 */
package com.tallaro.entity;

/** Reply of WeChat sns/oauth2/access_token. */
public class WXOpenidEntity {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
