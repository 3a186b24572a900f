/*
 * Loads two kinds of data for a user's profile page: getPersonalHome fetches a NewPersonInfo and
 * getReadRecord fetches a Recommend holding the books read. Each runs its BookApi request on the
 * io scheduler and observes on the Android main thread. Each then checks the payload and calls a
 * success or error method on mView. The two calls do not depend on each other, and each
 * subscription is handed to the base presenter through addSubscrebe.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.NewPersonInfo;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.ui.contract.PersonInfoContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonInfoPresenter extends RxPresenter<PersonInfoContract.View> implements PersonInfoContract.Presenter<PersonInfoContract.View> {

    private BookApi bookApi;

    @Inject
    public PersonInfoPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getPersonalHome(String user_id) {
        Subscription rxSubscription=bookApi.getPersonalHome(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewPersonInfo>() {
                    @Override
                    public void onNext(NewPersonInfo data) {
                        // A response that arrives with isOk false goes to the info-specific error,
                        // which leaves showError for requests that failed outright.
                        if(data.isOk())
                            mView.showPersonalHomeSuccess(data);
                        else
                            mView.showPersonalHomeInfoError();
                    }

                    @Override
                    public void onCompleted() {
                        com.alvodex.readera.utils.LogUtils.e("udid","hehe");
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.alvodex.readera.utils.LogUtils.e("login"+e.toString());
                        mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getReadRecord(String user_id) {
        Subscription rxSubscription=bookApi.getReadRecord(user_id, Constant.READ_RECORD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Recommend>() {
                    @Override
                    public void onNext(Recommend data) {
                        // Both checks are needed: a response with ok true but a null books list
                        // still goes to showReadRecordError, so the view never receives a record
                        // without books.
                        if(data.ok&&data.books!=null)
                            mView.showReadRecordSuccess(data);
                        else
                            mView.showReadRecordError();
                    }

                    @Override
                    public void onCompleted() {
                        // complete() runs only on normal completion. The error path calls
                        // showError instead, so a view that waits for complete() must also handle
                        // showError.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        com.alvodex.readera.utils.LogUtils.e("+++"+e.toString());
                        mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
