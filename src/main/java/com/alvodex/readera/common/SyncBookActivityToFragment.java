/*
 * Single-method interface whose syncBook takes no arguments and returns nothing.
 */
package com.alvodex.readera.common;

public interface SyncBookActivityToFragment {

    void syncBook();
}
