/*
 * Login by device id and platform: the presenter performs it and the view gets either the
 * Logintest result or a bare error callback.
 */
package com.alvodex.readera.ui.contract;

import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.Logintest;

public interface SplashContract {

    interface View extends BaseContract.BaseView {
        void onNormalLoginSuccess(Logintest data);

        void onNormalLoginError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void normalLogin(String device_id, String platform);
    }
}
