/*
 * Fetches one page of a book's original chapters through the injected BookApi on an IO thread,
 * then routes the decoded response to the view on the main thread according to its numeric code.
 * Each call starts a new independent request whose subscription is registered with the RxPresenter
 * base; overlapping calls are neither cancelled nor merged here.
 */
package com.alvodex.readera.original.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.original.OriginalChapterList;
import com.alvodex.readera.original.contract.OriginalBookChapterListContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OriginalBookChapterListPresenter extends RxPresenter<OriginalBookChapterListContract.View> implements
        OriginalBookChapterListContract.Presenter<OriginalBookChapterListContract.View> {

    private BookApi bookApi;

    @Inject
    public OriginalBookChapterListPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getOriginalChatpters(String userId, String token, String bookId, int start, int limit) {
        Subscription rxSubscription = bookApi.getOriginalChatpters(userId,token,bookId,start,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OriginalChapterList>() {
                    @Override
                    public void onNext(OriginalChapterList data) {
                        // Code -1 and any code other than 0 or 1 both show the generic error; for
                        // example, code 2 lands in the last branch.
                        if (data.getCode()==-1){
                            mView.showError();
                        }else if (data.getCode()==0){
                            mView.showOriginalChatpters(data);
                        }else if (data.getCode()==1){
                            mView.showEmptyOriginalChatpters();
                        }else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Not reached after onError, since RxJava ends a stream with either
                        // onError or onCompleted, so a failed request never calls complete.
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
