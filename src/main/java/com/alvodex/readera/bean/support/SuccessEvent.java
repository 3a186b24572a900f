/*
 * Stores one private code; 0 is the only constant defined for it.
 */
package com.alvodex.readera.bean.support;

public class SuccessEvent {
    /**
     * 腾讯登录-环信成功
     */
    public static final int QQ_HX_SUCCESS = 0;

    private int code;


    public SuccessEvent(int code) {
        this.code = code;
    }

}
