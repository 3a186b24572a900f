/*
 * Runs two start-up tasks for the main screen: checking for a newer app version, and copying the
 * user's server-side collection into the local shelf. Both are BookApi requests run on io, with
 * results on the main thread, and both are registered with addSubscrebe. When a newer version is
 * found, the view gets the download address together with the shared downloadListener, which logs
 * progress and shows a toast for the download's result.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.base.RxPresenter;
import com.alvodex.readera.bean.CheckVersionBean;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.manager.CollectionsManager;
import com.alvodex.readera.ui.contract.MainContract;
import com.alvodex.readera.utils.LogUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivityPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter<MainContract.View> {

    private BookApi bookApi;

    @Inject
    public MainActivityPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * Offers the download when the server's version is newer than versionCode.
     */
    public void checkVersion(final int versionCode) {
        Subscription rxSubscription = bookApi.checkVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckVersionBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("checkVersion:" + e.getMessage());
                    }

                    @Override
                    public void onNext(CheckVersionBean data) {
                        // The comparison is strict: server version 12 against installed 10 offers
                        // the download, while 10 against 10 does nothing. A non-zero code or a
                        // detached view also does nothing, and a failed request is only logged.
                        if (mView != null && data.getCode() == 0 && data.versionCode > versionCode) {
                            mView.checkVersionSuccess(data, data.downloadUrl, downloadListener);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Field initializers run when the presenter is constructed, so this listener exists before any
     * checkVersion answer can hand it to the view, even though it is declared below the method.
     * Pending, paused and warn events are ignored.
     */
    private final FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Logs bytes so far against the total, for example 512000/2048000.
            LogUtils.v("新版本下载中 " + soFarBytes + "/" + totalBytes);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            ToastUtils.showToast("新版本下载完成");
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            ToastUtils.showToast("新版本下载失败");
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    };

    /**
     * The user's collection on the server becomes the local shelf.
     */
    @Override
    public void syncBookShelf() {
        // The user id comes from the login record in SharedPreferences, and the collection is
        // requested for that id under COLLECTION_RECORD.
        String userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        Subscription rxSubscription = bookApi.getReadRecord(userId, Constant.COLLECTION_RECORD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Recommend>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onNext(Recommend data) {
                        // Each returned book is added through CollectionsManager one at a time.
                        // When ok is false or books is null, nothing is added, yet the view is
                        // still told the sync finished; only a failed request reports an error
                        // instead.
                        if (data.ok && data.books != null) {
                            for (Recommend.RecommendBooks book : data.books) {
                                CollectionsManager.getInstance().add(book);
                            }
                        }
                        if (mView != null) {
                            mView.syncBookShelfCompleted();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
