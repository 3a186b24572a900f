/*
 * Declares an empty type with an empty nested ReviewsBean; neither holds any data.
 */
package com.alvodex.readera.bean;

public class BookReviewList {

    public static class ReviewsBean {
    }
}
