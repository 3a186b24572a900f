/*
 * Backs the search screen with two requests: the list of hot words, and the results for one query.
 * Both run on io, deliver on the main thread and are registered with addSubscrebe. Hot words are
 * best-effort and never report a failure, while the result request ends in complete or showError.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.HotWord;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.bean.SearchDetail;
import com.alvodex.readera.ui.contract.SearchContract;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter<SearchContract.View> {

    private BookApi bookApi;

    @Inject
    public SearchPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getHotWordList() {
        Subscription rxSubscription = bookApi.getHotWord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotWord>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(HotWord data) {
                        // A null list or a detached view skips the update, and onError and
                        // onCompleted are empty, so a failed hot-word load leaves the screen as it
                        // was.
                        if (mView != null && data.hotWords != null) {
                            mView.showHotWordList(data.hotWords);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /** Code 0 gives the books, 1 none (an empty list), -1 an error. */
    @Override
    public void getSearchResultList(String query) {
        Subscription rxSubscription = bookApi.getSearchResult(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchDetail>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onNext(SearchDetail data) {
                        if (mView == null) {
                            return;
                        }
                        if (data.getCode() == -1) {
                            mView.showError();
                        } else {
                            // A missing books list becomes an empty list, so the view always
                            // receives a list. Any code other than -1, including codes not listed,
                            // takes this path.
                            mView.showSearchResultList(data.books != null ? data.books : new ArrayList<Recommend.RecommendBooks>());
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
