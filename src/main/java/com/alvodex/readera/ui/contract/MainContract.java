/*
 * The presenter syncs the bookshelf. The view hears of login success, of sync completion, and of a
 * version check result, which comes with a download URL and a FileDownloader listener.
 */
package com.alvodex.readera.ui.contract;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.alvodex.readera.base.BaseContract;
import com.alvodex.readera.bean.CheckVersionBean;

public interface MainContract {

    interface View extends BaseContract.BaseView {
        void loginSuccess();
        void syncBookShelfCompleted();
        void checkVersionSuccess(CheckVersionBean model, String url, FileDownloadListener fileDownloadListener);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void syncBookShelf();
    }

}
