/*
 * Loads a user's home info and reading record as two independent requests by user id. Each has its
 * own success and error callbacks, so one can fail while the other shows.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.NewPersonInfo;
import com.alvodex.readera.bean.Recommend;

public interface PersonInfoContract {

    interface View extends BaseContract.BaseView{
        void showPersonalHomeSuccess(NewPersonInfo human);
        void showPersonalHomeInfoError();
        void showReadRecordSuccess(Recommend recommend);
        void showReadRecordError();


    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getPersonalHome(String userID);
        void getReadRecord(String userID);

    }
}
