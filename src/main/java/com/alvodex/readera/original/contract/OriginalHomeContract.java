/*
 * Pairs two independent home-screen requests, for original books and for ads, with view callbacks
 * for each one's filled or empty result; errors go through the base view.
 */
package com.alvodex.readera.original.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.AdBean;
import com.alvodex.readera.bean.original.OriginalHomeList;

public interface OriginalHomeContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void getHomeOriginalBook(String user);
        void getHomeOriginalAds();
    }
    interface View extends BaseContract.BaseView{
        void showHomeOriginalBook(OriginalHomeList originalHome);
        void showEmptyHomeOriginalBook();
        void showAds(AdBean ads);
        void showEmptyAds();
    }
}
