/*
 * Requests the star person data on the io scheduler and decides the view state on the main thread.
 * Every view call is guarded by a null check on mView, so a result arriving when no view is
 * attached is dropped instead of failing.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.StarPersonBean;
import com.alvodex.readera.ui.contract.StarPersonContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the star person list for a type and date type and routes the outcome to the view.
 */
public class StarPersonPresenter extends RxPresenter<StarPersonContract.View> implements StarPersonContract.Presenter<StarPersonContract.View>{

    private BookApi bookApi;

    @Inject
    public StarPersonPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getStarPersonList(int type, int dataType) {
        Subscription rxSubscription = bookApi.getStarPersonList(type,dataType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StarPersonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) mView.showError();
                    }

                    @Override
                    public void onNext(StarPersonBean starPersonBean) {
                        // A null response takes the showError branch; a null view gets nothing.
                        if(starPersonBean != null && mView != null) {
                            // A response that is not ok is treated as empty rather than as an
                            // error, so only a null response or a stream failure leads to
                            // showError.
                            if(starPersonBean.isOk()){
                                // A null or empty body is shown as empty.
                                if (starPersonBean.getBody() == null || starPersonBean.getBody().isEmpty()) {
                                    mView.showEmpty();
                                } else {
                                    // The body goes to the view as returned, with no filtering;
                                    // for example an ok response with three entries shows those
                                    // three.
                                    mView.showStarPersonList(starPersonBean.getBody());
                                }
                            }else {
                                mView.showEmpty();
                            }
                        }else if (mView != null) {
                            mView.showError();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
