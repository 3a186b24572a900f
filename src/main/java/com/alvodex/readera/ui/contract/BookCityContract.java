/*
 * Connects a book-city screen to its presenter. Ads and a user's home book list are requested
 * separately, and each result has its own show callback and empty callback on the view.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.AdBean;
import com.alvodex.readera.bean.original.OriginalHomeList;

public interface BookCityContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void  getBokkCityAds();
        void getBookCityBook(String userId);
    }
    interface View extends BaseContract.BaseView{
        void showAds(AdBean adData);
        void showBookCityBook(OriginalHomeList list);
        void showEmptyAds();
        void showEmptyBookCityBook();
    }
}
