/*
 * The presenter loads star person entries by type and dataType; the view shows the resulting body
 * list or, through showEmpty, an empty state.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.StarPersonBean;

import java.util.List;

public interface StarPersonContract {

    interface View extends BaseContract.BaseView {
        void showStarPersonList(List<StarPersonBean.BodyBean> data);

        void showEmpty();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getStarPersonList(int type, int dataType);
    }
}
