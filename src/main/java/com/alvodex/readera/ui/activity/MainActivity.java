/*
 * Hosts four top-level fragments in a ViewPager with a linked TabLayout, and hands version checks
 * and bookshelf syncing to MainActivityPresenter. configViews reads the mFragments list filled in
 * initDatas and the mPresenter injected in setupActivityComponent, so both of those steps must run
 * before it. EventBus events switch the tab or start a resync after login. The presenter's
 * callbacks either post a collection refresh or offer an APK download. onDestroy undoes the
 * EventBus registration and detaches the view.
 */
package com.alvodex.readera.ui.activity;

import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.bean.CheckVersionBean;
import com.alvodex.readera.bean.support.GoMainFragmentEevent;
import com.alvodex.readera.bean.support.RefreshCollectionListEvent;
import com.alvodex.readera.bean.support.SuccessEvent;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.original.OriginalHomeActivity;
import com.alvodex.readera.ui.contract.MainContract;
import com.alvodex.readera.ui.fragment.BookCityFragment;
import com.alvodex.readera.ui.fragment.FindFragment;
import com.alvodex.readera.ui.fragment.PersonFragment;
import com.alvodex.readera.ui.fragment.RecommendFragment;
import com.alvodex.readera.ui.presenter.MainActivityPresenter;
import com.alvodex.readera.utils.ToastUtils;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.OnClick;
import cn.pedant.SweetAlert.SweetAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The four tabs in GoMainFragmentEevent's order, and the entries to the VIP zone and the
 * original books.
 */
public class MainActivity extends BaseActivity implements MainContract.View {

    @Bind(R.id.main_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.main_tablayout)
    TabLayout mTabLayout;
    @Inject
    MainActivityPresenter mPresenter;

    /**
     * Tab titles indexed by pager position; getPageTitle reads this array for positions 0 to
     * mFragments.size() - 1, so it must match the fragment list in length and order.
     */
    private final String[] titles = {"免费", "vip", "发现", "个人"};
    /**
     * Filled once in initDatas; its order fixes the tab positions that GoMainFragmentEevent.code
     * selects.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        mFragments.add(new RecommendFragment());
        mFragments.add(new BookCityFragment());
        mFragments.add(new FindFragment());
        mFragments.add(new PersonFragment());
        // Balanced by unregister in onDestroy; EventBus throws if the same subscriber registers
        // twice, so this must run only once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        // With a limit equal to the page count (4), the pager keeps every other page retained as
        // the user swipes, instead of only the neighbouring ones.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager creates one tab per adapter page and takes each tab's text from
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        // The view is attached before either request starts, so both presenter calls have a view
        // to report back to.
        mPresenter.attachView(this);
        mPresenter.checkVersion(getVersionCode());
        mPresenter.syncBookShelf();
    }

    /**
     * Returns the installed versionCode for checkVersion; if the lookup of this app's own package
     * fails, it falls back to 0.
     */
    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @OnClick(R.id.main_vip_zone)
    public void onVIPZoneClick() {
        VIPZoneActivity.startActivity(this);
    }

    @OnClick(R.id.main_original)
    public void onOriginalClick() {
        OriginalHomeActivity.startActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoMainFragment(GoMainFragmentEevent event) {
        // Codes outside 0 to size-1 are ignored: code 2 selects the third fragment, while -1 or 4
        // leaves the current tab unchanged.
        if (event.code >= 0 && event.code < mFragments.size()) {
            mViewPager.setCurrentItem(event.code);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(SuccessEvent event) {
        loginSuccess();
    }

    @Override
    public void loginSuccess() {
        mPresenter.syncBookShelf();
    }

    @Override
    public void syncBookShelfCompleted() {
        // Other subscribers of RefreshCollectionListEvent reload their collection lists once the
        // sync has finished.
        EventBus.getDefault().post(new RefreshCollectionListEvent());
    }

    @Override
    public void checkVersionSuccess(final CheckVersionBean model, final String url, final FileDownloadListener fileDownloadListener) {
        new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("发现新版本 " + model.versionName)
                .setContentText(model.updateInfo)
                .setConfirmText("下载")
                .setCancelText("以后再说")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        FileDownloader.getImpl().create(url)
                                .setPath(new File(dir, "readera-" + model.versionName + ".apk").getAbsolutePath())
                                .setListener(fileDownloadListener)
                                .start();
                        ToastUtils.showToast("开始下载新版本");
                    }
                })
                .show();
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to, or holding on to, the destroyed
        // activity; detachView then ends presenter callbacks into it.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
    }
}
