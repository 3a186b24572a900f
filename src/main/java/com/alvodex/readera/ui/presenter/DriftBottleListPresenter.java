/*
 * Loads a user's friend information through BookApi.getFriendInfo, running the request on the io
 * scheduler, delivering results on the main thread, and registering the subscription with
 * RxPresenter so the base class holds it.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.GetFriendInfoBean;
import com.alvodex.readera.ui.contract.DriftBottleListContract;
import com.alvodex.readera.utils.LogUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DriftBottleListPresenter extends RxPresenter<DriftBottleListContract.View>
    implements DriftBottleListContract.Presenter<DriftBottleListContract.View> {
  private BookApi bookApi;

  @Inject public DriftBottleListPresenter(BookApi bookApi) {
    this.bookApi = bookApi;
  }

  @Override
  public void getFriendInfo(String user_id) {
    Subscription rxSubscription = bookApi.getFriendInfo(user_id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<GetFriendInfoBean>() {
          // RxJava calls onCompleted after a normal onNext, so setFriends follows showFriends or
          // showError on every successful stream, but is never reached after onError.
          @Override public void onCompleted() {
            LogUtils.e("onCompleted", "hehe");
            mView.setFriends();
          }

          @Override public void onError(Throwable e) {
            LogUtils.e("login" + e.toString());
            mView.showError();
          }

          @Override public void onNext(GetFriendInfoBean data) {
            // isOk chooses between the friends list and the error view.
            if (data.isOk()) {
              mView.showFriends(data);
            }else {
              mView.showError();
            }
          }
        });
    addSubscrebe(rxSubscription);
  }
}
