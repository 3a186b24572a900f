/*
 * Declares the two sides of a presenter-view pair: a presenter is given its view and later
 * released, and a view is told of an error or that loading is complete.
 */
package com.alvodex.readera.base;

public interface BaseContract {

    interface BasePresenter<T> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {

        void showError();

        void complete();
    }
}
