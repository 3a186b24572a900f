/*
 * A feedback screen can request system push messages or send feedback with a contact way. The view
 * sees only the send result.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.base.NewBase;

public interface FeedBackContract {

    interface View extends BaseContract.BaseView{
        void showFeedBackResult(NewBase result);
    }


    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getSystemPushMessage(String userid);
        void sendFeedBackInfo(String userid, String way, String info);
    }
}
