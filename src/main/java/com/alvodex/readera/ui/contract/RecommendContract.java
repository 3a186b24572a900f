/*
 * Pairs a view that shows a list of recommended books with a presenter that loads them for a given
 * sex value.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.Recommend;

import java.util.List;

public interface RecommendContract {

    interface View extends BaseContract.BaseView {
        void showRecommendList(List<Recommend.RecommendBooks> list);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getRecommendList(String sex);
    }
}
