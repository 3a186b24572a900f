/*
 * Fetches person info by user id for the find screen and passes it to the view for display.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.NewPersonInfo;

public interface FindFragmentContract {

    interface View extends BaseContract.BaseView{
        void showPersonInfo(NewPersonInfo personInfoBean);

    }


    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void  getPersonInfo(String userid);

    }
}
