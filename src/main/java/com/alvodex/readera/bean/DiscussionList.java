/*
 * Declares an empty type with an empty nested PostsBean; neither holds any data.
 */
package com.alvodex.readera.bean;

public class DiscussionList {

    public static class PostsBean {
    }
}
