/*
 * Declares four void callbacks; only allCheck takes an argument, a boolean.
 */
package com.alvodex.readera.common;

public interface DelClickActivityToFragment {


    void edit();

    void cancel();

    void delete();

    void allCheck(boolean isAllCheck);
}
