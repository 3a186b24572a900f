/*
 * Wraps one public int code; constants 0 to 3 are its defined values, though any int is accepted.
 */
package com.alvodex.readera.bean.support;

public class GoMainFragmentEevent {

    public static final int RECOMMEND = 0;

    public static final int TOPRANK = 1;

    public static final int FIND = 2;

    public static final int PERSON = 3;

    public int code;

    public GoMainFragmentEevent(int code) {
        this.code = code;
    }
}
