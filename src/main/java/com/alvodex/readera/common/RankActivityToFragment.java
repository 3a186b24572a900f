/*
 * Single-method interface: rankRefresh receives one id string.
 */
package com.alvodex.readera.common;

public interface RankActivityToFragment {
    void rankRefresh(String id);
}
