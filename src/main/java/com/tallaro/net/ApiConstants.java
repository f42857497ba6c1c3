/*
 * Holds a base API address and string constants that name user fields such as phone, password,
 * token, user id, sex and VIP status.
 */
package com.tallaro.net;

/**
 * 接口地址
 */
public class ApiConstants {
    /**
     * Separate from RetrofitManager.BASE_URL, which has its own default and its own
     * system-property override.
     */
    public static final String BASE_URL = "https://legacy-host.example/api.php/";

    public static final String ISREGISTER_UNFINISHED = "isregister_unfinished";
    public static final   String PHONE = "phone";
    public static final   String PASSWORD = "password";
    public static final   String TOKEN = "token";
    public static final String USERID = "userid";
    public static final String is_parents = "is_parents";
    public static final String IS_COMPLETED = "complete";
    public static final String SEX = "sex";
    public static final String IS_IDENTITY = "identity";
    public static final String IS_VIP = "is_vip";
    public static final String is_close = "is_close";

}
