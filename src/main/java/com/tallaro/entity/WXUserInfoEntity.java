/*
 * Keeps four user fields: openid, headimgurl and nickname as strings, and sex as an int that reads
 * 0 when missing.
 */
package com.tallaro.entity;

/** Reply of WeChat sns/userinfo. */
public class WXUserInfoEntity {
    private String openid;
    private String headimgurl;
    private String nickname;
    private int sex;

    public String getOpenid() {
        return openid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }
}
