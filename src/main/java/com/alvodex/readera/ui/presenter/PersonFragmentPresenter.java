/*
 * Fetches a user's profile for the view behind FindFragmentContract. getPersonInfo asks BookApi
 * for a NewPersonInfo, runs the request on the RxJava io scheduler and delivers the result on the
 * Android main thread, where it goes straight to mView. The subscription is then handed to the
 * base presenter's addSubscrebe.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.NewPersonInfo;
import com.alvodex.readera.ui.contract.FindFragmentContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonFragmentPresenter extends RxPresenter<FindFragmentContract.View> implements FindFragmentContract.Presenter<FindFragmentContract.View> {

    private BookApi bookApi;

    @Inject
    public PersonFragmentPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getPersonInfo(String user_id) {
        Subscription rxSubscription = bookApi.getNewPersonInfo(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewPersonInfo>() {
                    @Override
                    public void onNext(NewPersonInfo data) {
                        // No ok check is made here, so every emitted item reaches the view as it
                        // is.
                        mView.showPersonInfo(data);
                    }

                    @Override
                    public void onCompleted() {
                        com.alvodex.readera.utils.LogUtils.e("udid", "hehe");
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.alvodex.readera.utils.LogUtils.e("login" + e.toString());
                        // An error ends the stream, so after showError this call sends the view no
                        // further data.
                        mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);

    }
}
