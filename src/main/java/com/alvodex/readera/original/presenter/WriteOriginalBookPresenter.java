/*
 * Uploads a new original book, or a chapter of an existing one, through BookApi; both public
 * methods only build the request and pass it to the shared upLoad helper. That helper runs the
 * request on an IO thread, reads the NewBase response on the main thread and reports it through
 * the upload-specific callbacks, while request failures use the base showError.
 */
package com.alvodex.readera.original.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.base.NewBase;
import com.alvodex.readera.original.contract.WriteOriginalBookContract;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WriteOriginalBookPresenter extends RxPresenter<WriteOriginalBookContract.View> implements WriteOriginalBookContract.Presenter<WriteOriginalBookContract.View> {
    private BookApi bookApi;

    @Inject
    public WriteOriginalBookPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void upLoadOriginalBook(String user, String token, String bookName, String content, String tag) {
        upLoad(bookApi.upLoadOriginalBook(user,token,bookName,content,tag));
    }

    /** Sends one chapter of the user's book; the answer reaches the view as for a book. */
    @Override
    public void upLoadOriginalChapter(String user, String token, String bookId, String title, String content) {
        upLoad(bookApi.upLoadOriginalChapter(user, token, bookId, title, content));
    }

    /**
     * Only code -1 counts as a failed upload; every other code, including 1 or 2, is reported as a
     * success with the server message and book id.
     */
    private void upLoad(Observable<NewBase> request) {
        Subscription rxSubscription = request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewBase>() {
                    @Override
                    public void onNext(NewBase data) {
                        if (data.getCode()==-1){
                            mView.showUpLoadError(data.getMsg());
                        }else {
                            mView.showUpLoadSuccess(data.getMsg(), data.getBookId());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors thrown by the request skip both upload callbacks and onCompleted,
                        // so the view receives only showError.
                        mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
