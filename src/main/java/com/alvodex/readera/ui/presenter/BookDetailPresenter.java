/*
 * Fetches a book's detail, adds the book to or removes it from the user's collection, reads and
 * posts rewards, and fetches a push value, each through one BookApi call. Every method builds the
 * same RxJava pipeline: the request runs on the io scheduler, results arrive on the Android main
 * thread, and the resulting Subscription goes to addSubscrebe in RxPresenter, which holds it with
 * the presenter's other subscriptions. Callbacks report to mView, the view attached through
 * RxPresenter, so a view should be attached before a result comes back. The two collection calls
 * read the stored login id from SharedPreferencesUtil on every call and do not cache it.
 */
package com.alvodex.readera.ui.presenter;

import android.util.Log;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.BookDetail;
import com.alvodex.readera.bean.RecvCollectionMsg;
import com.alvodex.readera.bean.RewardBean;
import com.alvodex.readera.bean.base.NewBase;
import com.alvodex.readera.bean.small.NormalBean;
import com.alvodex.readera.ui.contract.BookDetailContract;
import com.alvodex.readera.utils.LogUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookDetailPresenter extends RxPresenter<BookDetailContract.View>
    implements BookDetailContract.Presenter<BookDetailContract.View> {

  private final static String TAG = "BookDetailPresenter";
  /**
   * Set once by the injected constructor and shared by every request method below.
   */
  private BookApi bookApi;

  @Inject
  public BookDetailPresenter(BookApi bookApi) {
    this.bookApi = bookApi;
  }

  @Override
  public void getBookDetail(String hyperLink) {
    // onNext forwards a detail only when it is non-null and a view is attached; onCompleted does
    // nothing, so a stream that ends without an item leaves the view unchanged.
    Subscription rxSubscription = bookApi.getBookDetail(hyperLink)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<BookDetail>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {

            // A failure is logged and shown by the view.
            Log.e(TAG, "onError: " + e);
            mView.showError();
          }

          @Override
          public void onNext(BookDetail data) {
            if (data != null && mView != null) {
              mView.showBookDetail(data);
            }
          }
        });
    // Registering with RxPresenter keeps this subscription with the others this presenter starts,
    // so the base class holds every request in flight.
    addSubscrebe(rxSubscription);
  }

  public void sendCollectionBook(String books) {
    // Falls back to an empty string when no login id is stored, so the request is still sent, just
    // with an empty user id.
    String user_id =
        SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid, "");
    // Same endpoint and record type as delCollectionBook; only the last argument differs, "add"
    // here and "del" there.
    Subscription rxSubscription = bookApi.readRecordHandle(books, user_id,
        Constant.COLLECTION_RECORD, "add")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<RecvCollectionMsg>() {
          @Override public void onCompleted() {}

          @Override public void onError(Throwable e) {
            LogUtils.e("+++" + e.toString());
            mView.showError();
          }

          @Override public void onNext(RecvCollectionMsg data) {
              mView.showSendCollectionSuccess(data);
          }
        });
    addSubscrebe(rxSubscription);
  }

  public void delCollectionBook(String books) {
    String user_id =
        SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid, "");
    // Mirrors sendCollectionBook with the "del" action and reports through the same
    // showSendCollectionSuccess callback, so the view receives the reply data either way.
    Subscription rxSubscription = bookApi.readRecordHandle(books, user_id,
        Constant.COLLECTION_RECORD, "del")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<RecvCollectionMsg>() {
          @Override public void onCompleted() {}

          @Override public void onError(Throwable e) {
            LogUtils.e("+++" + e.toString());

            mView.showError();
          }

          @Override public void onNext(RecvCollectionMsg data) {
            mView.showSendCollectionSuccess(data);
          }
        });
    addSubscrebe(rxSubscription);
  }

  public void getReward(String userId, String bookId) {
    Subscription rxSubscription = bookApi.getReward(userId, bookId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<RewardBean>() {
          @Override public void onCompleted() {}

          @Override public void onError(Throwable e) {
            // Unlike the detail and collection requests, a failure here is only logged and mView
            // is not called.
            Log.e(TAG, "onError: "+e );
          }

          @Override public void onNext(RewardBean data) {
            // Only code 0 shows the reward; -1 and every other code reach showError, e.g. a code
            // of 2 falls through to the final branch.
            if(data.getCode() == -1){
              mView.showError();
            }else if(data.getCode() == 0){
              mView.showReward(data);
            }else{
              mView.showError();
            }
          }
        });
    addSubscrebe(rxSubscription);
  }

  public void putReward(String userId, String bookId, String token, String chapterId,
                        int normal) {
    Subscription rxSubscription = bookApi.putReward(userId, bookId, token, chapterId,normal)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<NewBase>() {
          @Override public void onCompleted() {}

          @Override public void onError(Throwable e) {
            Log.e(TAG, "onError: "+e );
          }

          @Override public void onNext(NewBase data) {
              // The reply is passed on whatever it contains, and a failure is only logged, so the
              // view decides what the result means.
              mView.showPutReward(data);
          }
        });
    addSubscrebe(rxSubscription);
  }

  public void getBookId(String type) {
    // Sends the given type to the push-value endpoint and hands the NormalBean straight to
    // showPushValue; failures are only logged.
    Subscription rxSubscription = bookApi.getPushValue(type)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<NormalBean>() {
          @Override public void onCompleted() {}

          @Override public void onError(Throwable e) {
            Log.e(TAG, "onError: " + e);
          }

          @Override public void onNext(NormalBean data) {
            mView.showPushValue(data);
          }
        });
    addSubscrebe(rxSubscription);
  }
}
