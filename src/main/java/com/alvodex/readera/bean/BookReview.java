/*
 * Declares an empty type that holds no fields and no behavior.
 */
package com.alvodex.readera.bean;

public class BookReview {
}
