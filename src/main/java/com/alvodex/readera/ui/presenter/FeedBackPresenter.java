/*
 * Sends user feedback and requests system push messages through BookApi, each request running on
 * the io scheduler with results delivered on the main thread and the subscription registered with
 * RxPresenter.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.base.NewBase;
import com.alvodex.readera.ui.contract.FeedBackContract;
import com.alvodex.readera.utils.LogUtils;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackPresenter extends RxPresenter<FeedBackContract.View>
    implements FeedBackContract.Presenter<FeedBackContract.View> {

  private BookApi bookApi;

  @Inject public FeedBackPresenter(BookApi bookApi) {
    this.bookApi = bookApi;
  }


  /**
   * The response body arrives in onNext but is not read, so only a failure reaches the view,
   * through showError.
   */
  @Override public void getSystemPushMessage(String userId) {
    Subscription rxSubscription = bookApi.getSystemPushMessage(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ResponseBody>() {
          @Override public void onCompleted() {
            LogUtils.e("udid", "hehe");
          }

          @Override public void onError(Throwable e) {
            LogUtils.e("login" + e.toString());
            mView.showError();
          }

          @Override public void onNext(ResponseBody data) {
          }
        });
    addSubscrebe(rxSubscription);
  }

  /**
   * The user id, contact way and message go to the server as given; the NewBase reply is passed
   * unchanged to showFeedBackResult, and a failure calls showError.
   */
  @Override public void sendFeedBackInfo(String userId, String way, String info) {
    Subscription rxSubscription = bookApi.sendFeedBackInfo(userId, way, info)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<NewBase>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            LogUtils.e("feedback" + e.toString());
            mView.showError();
          }

          @Override public void onNext(NewBase data) {
            mView.showFeedBackResult(data);
          }
        });
    addSubscrebe(rxSubscription);
  }
}
