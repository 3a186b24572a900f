package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;

public interface FeedBackContract {

    /**
     * This view adds nothing to the base view.
     */
    interface View extends BaseContract.BaseView{

    }


    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getSystemPushMessage(String userid);
    }
}
