/*
 * Reads a user's reading record list and removes entries from it, with each request on the io
 * scheduler and each answer handled on the Android main thread. getReadRcordList turns the
 * response into a list for the view, using an empty list when needed. delCollectionBook takes the
 * logged-in user id from shared preferences, sends the delete, and on an answer reloads the list
 * through getReadRcordList with that id and the same type, so the view refreshes by the same path.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.bean.RecvCollectionMsg;
import com.alvodex.readera.ui.contract.SubReadRcordContract;
import com.alvodex.readera.utils.LogUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubReadRcordPresenter extends RxPresenter<SubReadRcordContract.View> implements SubReadRcordContract.Presenter<SubReadRcordContract.View>{

    private BookApi bookApi;

    @Inject
    public SubReadRcordPresenter(BookApi bookApi){
        this.bookApi = bookApi;
    }

    @Override
    public void getReadRcordList(String user_id, String type) {
        Subscription rxSubscription = bookApi.getReadRecord(user_id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Recommend>() {
                    @Override
                    public void onCompleted() {
                        // complete() follows a normal run of onNext; after a failure only
                        // showError reaches the view.
                        mView.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("+++" + e.toString());
                        mView.showError();
                    }

                    @Override
                    public void onNext(Recommend recommend) {
                        // A response that is not ok (the server's answer when there is no
                        // record), or that has null books, shows an empty list.
                        if (recommend.ok && recommend.books != null) {
                            mView.showReadRcordList(recommend.books);
                        } else {
                            // A new list is passed instead of null, so showReadRcordList gets a
                            // non-null list in both branches.
                            mView.showReadRcordList(new java.util.ArrayList<Recommend.RecommendBooks>());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    public void delCollectionBook(String bookId,String type) {
        // This key is the one SplashPresenter fills with the id returned at login.
        String user_id = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid,"");
        // "del" selects the delete action. The answer reloads the list, so a deleted book leaves it.
        Subscription rxSubscription = bookApi.readRecordHandle(bookId,user_id,type,"del")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecvCollectionMsg>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("+++" + e.toString());
                        // On failure no reload is made.
                        mView.showError();
                    }

                    @Override
                    public void onNext(RecvCollectionMsg msg) {
                        LogUtils.v("删除成功");
                        // The reply's contents are not checked, so any answer triggers the reload.
                        getReadRcordList(user_id,type);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
