/*
 * Presenter for book comments: it loads comment lists and reply lists, and it sends comments,
 * replies, likes and deletions through BookApi. Every call follows one pattern: the request runs
 * on the io scheduler, results arrive on the Android main thread, and the response code picks
 * which view method runs. Fetches report through showComments, showCommentRecv, showEmptydata or
 * showError. Every write reports through showSendSuccess or showSendError, so the view has to
 * track which action it started. A normal finish calls complete, a thrown error is logged and
 * shown, and each subscription goes to addSubscrebe.
 */
package com.alvodex.readera.ui.presenter;

import android.content.Context;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.BookCommentBean;
import com.alvodex.readera.bean.BookCommentDeatilBean;
import com.alvodex.readera.bean.base.NewBase;
import com.alvodex.readera.ui.contract.BookCommentContract;
import com.alvodex.readera.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookCommentPresenter extends RxPresenter<BookCommentContract.View> implements BookCommentContract.Presenter<BookCommentContract.View> {
    private BookApi bookApi;
    private Context mContext;
    @Inject
    public BookCommentPresenter(Context context, BookApi bookApi){
        mContext = context;
        this.bookApi = bookApi;
    }
    @Override
    public void getBookComments(String type, String id, String user_id,int start, int limit) {
        // The type decides which query slot receives id: BOOK_COMMENTS fills bookId, USER_COMMENTS
        // fills userId, and any other type leaves both as empty strings. Example: USER_COMMENTS
        // with id "u1" requests getCommentLlist("u1", user_id, "", start, limit).
        String bookId = "",userId = "";
        if (type.equals(Constant.BOOK_COMMENTS)){
            bookId = id;
        }else if(type.equals(Constant.USER_COMMENTS)){
            userId = id;
        }
        // The request runs on the io scheduler and the callbacks run on the main thread, so view
        // methods are called on the UI thread.
        Subscription rxSubscription =
            bookApi.getCommentLlist(userId,user_id,bookId,start,limit).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BookCommentBean>() {
                        @Override
                        public void onNext(BookCommentBean data) {
                            if (data != null &&  mView != null){
                                // Code -1 means error, 0 means comments, 1 means empty list, and
                                // any other code calls no view method at all.
                                if (data.getCode() == -1){
                                    mView.showError();
                                }else if(data.getCode() == 0){
                                    mView.showComments(data);
                                }else if(data.getCode() == 1){
                                    mView.showEmptydata();
                                }
                            }else{
                                // Reached when the response or the view is null.
                                mView.showError();
                            }

                        }

                        @Override
                        public void onCompleted() {
                            // Runs only after a normal finish; RxJava calls onError instead of
                            // this on failure.
                            mView.complete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Logs only the message before showing the error, so the stack trace
                            // is not logged.
                            LogUtils.e(e.getMessage());
                            mView.showError();
                        }
                    });
        addSubscrebe(rxSubscription);
    }

    /**
     * 获取书评回复列表
     * @param commentId
     * @param user_id
     * @param start
     * @param limit
     */
    @Override
    public void getCommentRecv(String commentId,String user_id, int start, int limit) {
        // Loads one page of replies to a comment; start and limit are passed through unchanged.
        Subscription rxSubscription =
                bookApi.getCommentRecv(commentId,user_id,start,limit)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BookCommentDeatilBean>() {
                            @Override
                            public void onNext(BookCommentDeatilBean data) {
                                if (data != null &&  mView != null){
                                    // Here 1 means error, not empty. Codes 0 and 2 hand over the
                                    // data, and other codes call nothing.
                                    if (data.getCode() == -1){
                                        mView.showError();
                                    }else if(data.getCode() == 0){
                                        mView.showCommentRecv(data);
                                    }else if(data.getCode() == 1){
                                        mView.showError();
                                    }else if(data.getCode() == 2){
                                        mView.showCommentRecv(data);
                                    }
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
                                LogUtils.e(e.getMessage());
                                mView.showError();
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void sendComment(String bookId, String userId, String content) {
        // Only code -1 counts as failure; any other code, including 1 or 2, reports success.
        Subscription rxSubscription =
            bookApi.sendComment(bookId,userId,content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewBase>() {
                    @Override
                    public void onNext(NewBase data) {
                        if (data != null &&  mView != null){
                            if (data.getCode() == -1){
                                mView.showSendError();
                            }else {
                                mView.showSendSuccess();
                            }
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
                        LogUtils.e(e.getMessage());
                        mView.showError();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * 回复书评
     * @param commentId
     * @param user_id
     * @param content
     */
    @Override
    public void sendCommentRecv(String commentId,String user_id, String content) {
        // Replies to a comment and uses the same success and failure mapping as sendComment.
        Subscription rxSubscription =
                bookApi.sendCommentRecv(commentId,user_id,content).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<NewBase>() {
                            @Override
                            public void onNext(NewBase data) {
                                if (data != null &&  mView != null){
                                    if (data.getCode() == -1){
                                        mView.showSendError();
                                    }else {
                                        mView.showSendSuccess();
                                    }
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
                                LogUtils.e(e.getMessage());
                                mView.showError();
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void hanldeLike(String commentId, String userId, boolean like) {
        // The like flag is passed straight to the API, so liking and unliking share one request
        // and one result mapping.
        Subscription rxSubscription =
                bookApi.hanldeLike(commentId,userId,like).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<NewBase>() {
                            @Override
                            public void onNext(NewBase data) {
                                if (data != null &&  mView != null){
                                    if (data.getCode() == -1){
                                        mView.showSendError();
                                    }else {
                                        mView.showSendSuccess();
                                    }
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
                                LogUtils.e(e.getMessage());
                                mView.showError();
                            }
                        });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void deleteComment(String commentId, String userId, String token) {
        // Deletion also sends a token; the result uses the same send success and error callbacks
        // as the other writes.
        Subscription rxSubscription =
                bookApi.deleteComment(commentId,userId,token).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<NewBase>() {
                            @Override
                            public void onNext(NewBase data) {
                                if (data != null &&  mView != null){
                                    if (data.getCode() == -1){
                                        mView.showSendError();
                                    }else {
                                        mView.showSendSuccess();
                                    }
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
                                LogUtils.e(e.getMessage());
                                mView.showError();
                            }
                        });
        addSubscrebe(rxSubscription);
    }
}
