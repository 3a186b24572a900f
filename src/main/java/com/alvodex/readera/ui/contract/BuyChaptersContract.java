/*
 * Declares view and presenter interfaces with no members, so they carry only the base contract.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;

public interface BuyChaptersContract {

    interface View extends BaseContract.BaseView{

    }


    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }

}
