/*
 * Declares an empty type with an empty nested HelpsBean; neither holds any data.
 */
package com.alvodex.readera.bean;

public class BookHelpList {

    public static class HelpsBean {
    }
}
