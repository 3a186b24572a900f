/*
 * The presenter loads read record books for a user id and type, and the view shows them as one
 * list.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.Recommend;

import java.util.List;

public interface SubReadRcordContract {

    interface View extends BaseContract.BaseView {
        void showReadRcordList(List<Recommend.RecommendBooks> books);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getReadRcordList(String user_id, String type);
    }
}
