/*
 * Carries one public tag string, set at construction.
 */
package com.alvodex.readera.bean.support;

public class TagEvent {
    public String tag;

    public TagEvent(String tag){
        this.tag = tag;
    }
}
