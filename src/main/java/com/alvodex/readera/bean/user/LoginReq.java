/*
 * Three public strings, platform code, uid and token, all null by default.
 */
package com.alvodex.readera.bean.user;

public class LoginReq {

    public String platform_code;
    public String platform_uid;
    public String platform_token;
}
