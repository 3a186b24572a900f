/*
 * A friend-info request by user id feeds showFriends. setFriends is a separate view callback with
 * no data.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.GetFriendInfoBean;

public interface DriftBottleListContract {

    interface View extends BaseContract.BaseView{
        void showFriends(GetFriendInfoBean friendInfoBean);
        void setFriends();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getFriendInfo(String userid);


    }
}
