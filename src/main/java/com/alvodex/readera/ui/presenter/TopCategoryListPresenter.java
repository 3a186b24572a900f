/*
 * Requests the category list from BookApi on the IO scheduler and hands it to the view on the
 * Android main thread. The observer maps the three Rx events to showCategoryList, showError and
 * complete, each skipped while mView is null, and the subscription is passed to addSubscrebe from
 * RxPresenter.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.CategoryList;
import com.alvodex.readera.ui.contract.TopCategoryListContract;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopCategoryListPresenter extends RxPresenter<TopCategoryListContract.View> implements TopCategoryListContract.Presenter<TopCategoryListContract.View> {

    private BookApi bookApi;

    @Inject
    public TopCategoryListPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getCategoryList() {
        Subscription rxSubscription = bookApi.getCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryList>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Reached instead of onCompleted when the request fails, so the view
                            // gets showError and not complete.
                            mView.showError();
                        }
                    }

                    @Override
                    public void onNext(CategoryList data) {
                // A null result is dropped without telling the view; the stream's own end still
                // calls complete.
                if (data != null && mView != null) {
                    mView.showCategoryList(data);
                }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
