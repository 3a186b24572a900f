/*
 * Loads the VIP zone book listing and the user's VIP info through the book API, each request on
 * the io scheduler with the answer handled on the Android main thread. Both read an integer code
 * from the response to pick the view state, and both call complete() only on normal completion, so
 * after a stream failure the view receives showError alone.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.VIPInfo;
import com.alvodex.readera.bean.original.OriginalHomeList;
import com.alvodex.readera.ui.contract.VIPZoneContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VIPZonePresenter extends RxPresenter<VIPZoneContract.View> implements VIPZoneContract.Presenter<VIPZoneContract.View>{

    private BookApi bookApi;

    @Inject
    public VIPZonePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookCityBook(String userId) {
        Subscription rxSubscription = bookApi.getVIPBook()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OriginalHomeList>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(OriginalHomeList data) {
                        // Code mapping: 0 shows the listing, 1 shows the empty state, and -1 or
                        // any other value shows the error state; for example a code of 2 falls
                        // through to the last branch.
                        if(data.getCode() == -1){         //请求失败
                            mView.showError();
                        }else if(data.getCode() == 0){    //请求成功
                            mView.showBookCityBook(data);
                        }else if(data.getCode() == 1){    //空数据
                            mView.showEmptyBookCityBook();
                        }else {
                            mView.showError();
                        }
                    }
                });
        // The listing subscription is handed to the base presenter, as the info one is below.
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getVIPInfo(String token, String user_id) {
        Subscription rxSubscription = bookApi.getVIPInfo(token,user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VIPInfo>() {
                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onNext(VIPInfo vipInfo) {
                        // Only -1 counts as failure here; any other code, 1 included, is passed to
                        // showVIPInfo, unlike the listing call above where 1 means empty.
                        if(vipInfo.getCode() == -1){            //失败
                            mView.showError();
                        }else {
                            mView.showVIPInfo(vipInfo);         //成功
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
