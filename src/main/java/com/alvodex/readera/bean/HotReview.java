/*
 * Declares an empty type with an empty nested Reviews; neither holds any data.
 */
package com.alvodex.readera.bean;

public class HotReview {

    public static class Reviews {
    }
}
