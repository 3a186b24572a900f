/*
 * Sets up process-wide state once at start: it keeps a static reference to itself, prepares shared
 * preferences, builds the dependency component that screens inject from, and starts the download,
 * login and chat helpers. getsInstance and getAppComponent return what onCreate stored, so they
 * give null if read before it has run.
 */
package com.alvodex.readera;

import android.app.Application;

import com.alvodex.readera.HXUtils.HXUtils;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerAppComponent;
import com.alvodex.readera.module.AppModule;
import com.alvodex.readera.module.BookApiModule;
import com.alvodex.readera.utils.QQLoginUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.liulishuo.filedownloader.FileDownloader;

public class ReaderApplication extends Application {

    private static ReaderApplication sInstance;
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything reached from the later steps can already use getsInstance.
        sInstance = this;
        SharedPreferencesUtil.init(this, getPackageName() + "_preference");
        // BaseActivity and BaseFragment read this component through getsInstance when they are
        // created.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .bookApiModule(new BookApiModule())
                .build();
        FileDownloader.setup(this);
        QQLoginUtils.init(this);
        // init comes before the two listener calls, which go through getInstance.
        HXUtils.init(this);
        HXUtils.getInstance().regisiterConnectionListener();
        HXUtils.getInstance().registerGobalMessageListener();
    }

    public static ReaderApplication getsInstance() {
        return sInstance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
