/*
 * The presenter loads hot words and the books matching a query; the view gets each as its own
 * list, words as plain strings.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.Recommend;

import java.util.List;

public interface SearchContract {

    interface View extends BaseContract.BaseView {
        void showHotWordList(List<String> list);

        void showSearchResultList(List<Recommend.RecommendBooks> list);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getHotWordList();

        void getSearchResultList(String query);
    }
}
