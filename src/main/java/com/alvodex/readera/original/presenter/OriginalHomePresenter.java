/*
 * Loads two separate parts of the original-books home screen, the book list and the ads, each
 * through its own BookApi call on an IO thread, with results handled on the main thread. Both
 * requests use the same response-code mapping: 0 delivers data, 1 shows that part's empty state,
 * and -1 or any other code shows the shared error view. The two calls do not depend on each other
 * and can be made in any order; each registers its own subscription with the RxPresenter base.
 */
package com.alvodex.readera.original.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.AdBean;
import com.alvodex.readera.bean.original.OriginalHomeList;
import com.alvodex.readera.original.contract.OriginalHomeContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OriginalHomePresenter extends RxPresenter<OriginalHomeContract.View> implements OriginalHomeContract.Presenter<OriginalHomeContract.View> {
    private BookApi bookApi;

    @Inject
    public OriginalHomePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getHomeOriginalBook(String user) {
        Subscription rxSubscription = bookApi.getHomeOriginalBook()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OriginalHomeList>() {
                    @Override
                    public void onNext(OriginalHomeList data) {
                        if (data.getCode()==-1){
                            mView.showError();
                        }else if (data.getCode()==0){
                            mView.showHomeOriginalBook(data);
                        }else if (data.getCode()==1){
                            mView.showEmptyHomeOriginalBook();
                        }else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Each of the two requests calls complete on its own, so a view that
                        // triggers both sees complete twice when both succeed.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
    @Override
    public void getHomeOriginalAds() {
        Subscription rxSubscription = bookApi.getHomeOriginalAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdBean>() {
                    @Override
                    public void onNext(AdBean data) {
                        // Ad failures share showError with the book request, so the view cannot
                        // tell from this callback which request failed.
                        if (data.getCode()==-1){
                            mView.showError();
                        }else if (data.getCode()==0){
                            mView.showAds(data);
                        }else if (data.getCode()==1){
                            mView.showEmptyAds();
                        }else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request ends the stream here without onCompleted, so
                        // complete is not called for this request.
                        mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
