/*
 * Requests one page of the user's original books through the injected BookApi and maps the
 * response code to one of the view's outcomes: 0 shows the list, 1 shows the empty state, and
 * every other code shows the error. Request failures also go to showError. Each call registers its
 * own subscription with the RxPresenter base, so repeated paging calls are not merged.
 */
package com.alvodex.readera.original.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.original.OriginalBookList;
import com.alvodex.readera.original.contract.OriginalBookListContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OriginalBookListPresenter extends RxPresenter<OriginalBookListContract.View> implements
        OriginalBookListContract.Presenter<OriginalBookListContract.View> {

    private BookApi bookApi;

    @Inject
    public OriginalBookListPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * Loads one page of original books for userId off the main thread and delivers the results on the
     * main thread.
     */
    @Override
    public void getOriginalBook(String userId, String token, int start, int limit) {
        Subscription rxSubscription = bookApi.getOriginalBook(userId,token,start,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OriginalBookList>() {
                    @Override
                    public void onNext(OriginalBookList data) {
                        // Codes are checked in order; -1 has its own branch but ends the same way
                        // as an unknown code such as 5.
                        if (data.getCode()==-1){
                            mView.showError();
                        }else if (data.getCode()==0){
                            mView.showOriginalBook(data);
                        }else if (data.getCode()==1){
                            mView.showEmptyOriginalBook();
                        }else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Only called when the stream completes normally; after onError RxJava
                        // delivers no onCompleted, so complete is skipped.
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
