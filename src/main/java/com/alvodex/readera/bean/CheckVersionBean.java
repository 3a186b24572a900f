package com.alvodex.readera.bean;

/**
 * The latest version: code 0 when there is one for this app.
 */
public class CheckVersionBean {
    public int code;
    public int versionCode;
    public String versionName;
    public String updateInfo;
    public String downloadUrl;

    public int getCode() {
        return code;
    }
}
