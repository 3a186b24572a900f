/*
 * Fetches person info by user id for an edit screen. The view also has callbacks for registration
 * and for edit success or failure.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.NewPersonInfo;

public interface EditPersonContract {

    interface View extends BaseContract.BaseView{
        void showPersonInfo(NewPersonInfo personInfoBean);
        void showRegsister();
        void editSuccess();
        void editError();

    }


    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getPersonInfo(String userid);
    }
}
