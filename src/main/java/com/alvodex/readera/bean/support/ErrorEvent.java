/*
 * Pairs an int error code with a message string. Constants 0 to 2 name three failure codes, but
 * the constructor and setters accept any int and any string, including null, and both fields can
 * still be changed after construction.
 */
package com.alvodex.readera.bean.support;

public class ErrorEvent {
    /**
     * 腾讯登录失败
     */
    public static final int QQ_LOGIN_ERROR = 0;
    /**
     * 获取QQ用户信息失败
     */
    public static final int QQ_USERINFO_ERROR = 1;
    /**
     * 获取用户信息失败
     */
    public static final int SXG_USERINFO_ERROR = 2;

    private int errorCode;//错误码

    private String problem;//错误信息

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public ErrorEvent(int errorCode, String problem) {
        this.errorCode = errorCode;
        this.problem = problem;
    }
}
