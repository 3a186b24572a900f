/*
 * Loads the book city's first-page books and its ads from BookApi, doing the request on the io
 * scheduler and delivering results on the Android main thread. Each response's code picks a view
 * call: -1 means error, 0 means data, 1 means empty, and anything else also means error. Each
 * subscription goes to addSubscrebe, the base presenter's registry.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.AdBean;
import com.alvodex.readera.bean.original.OriginalHomeList;
import com.alvodex.readera.ui.contract.BookCityContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookCityPresenter extends RxPresenter<BookCityContract.View> implements BookCityContract.Presenter<BookCityContract.View> {
    private BookApi bookApi;

    @Inject
    public BookCityPresenter(BookApi bookApi){
        this.bookApi = bookApi;
    }
    /**
     * 获取书城第一页的图书
     */
    @Override
    public void getBookCityBook(String userId) {
        Subscription rxSubscription =
                bookApi.getBookCityBook()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OriginalHomeList>() {
                    @Override
                    public void onNext(OriginalHomeList data) {
                        // Example: code 1 calls showEmptyBookCityBook, while code 2 falls to the
                        // last branch and calls showError.
                        if(data.getCode() == -1){
                            mView.showError();
                        }else if(data.getCode() == 0){
                            mView.showBookCityBook(data);
                        }else if(data.getCode() == 1){
                            mView.showEmptyBookCityBook();
                        }else{
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // RxJava calls either onCompleted or onError, so after a failure the view
                        // gets showError but not complete.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }
                });
        // Registered so the base presenter can manage this request along with the others.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getBokkCityAds() {
        Subscription rxSubscription =
                bookApi.getBookCityAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdBean>() {
                    @Override
                    public void onNext(AdBean data) {
                        if(data.getCode() == -1){
                            mView.showError();
                        }else if(data.getCode() == 0){
                            mView.showAds(data);
                        }else if(data.getCode() == 1){
                            mView.showEmptyAds();
                        }else{
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
