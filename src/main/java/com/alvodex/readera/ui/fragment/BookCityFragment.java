/*
 * Shows the book-city home screen: a banner of ads above a list of book sections inside a rebound
 * scroll view. initDatas reads the saved login id, asks the presenter for the sections and the
 * ads, and builds the section adapter. configViews attaches the presenter, prepares the banner and
 * installs that adapter, so it depends on initDatas having created mAdapter. The presenter's
 * callbacks refill the adapter (showBookCityBook) or the banner lists (showAds). Taps on the
 * banner, a book, a section's more action or the five shortcut buttons open other screens, and the
 * scroll view returns to the top after each data load and whenever the fragment becomes visible.
 */
package com.alvodex.readera.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.base.BaseFragment;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.AdBean;
import com.alvodex.readera.bean.original.OriginalHomeList;
import com.alvodex.readera.bean.support.GoMainFragmentEevent;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.original.adapter.OriginalHomeItemAdapter;
import com.alvodex.readera.ui.activity.BookDetailActivity;
import com.alvodex.readera.ui.activity.NewRankActivity;
import com.alvodex.readera.ui.activity.SearchActivity;
import com.alvodex.readera.ui.activity.SubCategoryListActivity;
import com.alvodex.readera.ui.contract.BookCityContract;
import com.alvodex.readera.ui.presenter.BookCityPresenter;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;
import com.alvodex.readera.view.ReboundScrollView;
import com.alvodex.readera.view.SupportDividerItemDecoration;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class BookCityFragment extends BaseFragment
        implements BookCityContract.View, XBanner.XBannerAdapter, OnRvItemClickListener<OriginalHomeList.BodyBean>, OriginalHomeItemAdapter.OnToMore {

    /**
     * The three view fields are assigned in the ViewBinder's bind and set to null in its unbind.
     */
    @Bind(R.id.adbanner)
    XBanner mBannerNet;
    @Bind(R.id.original_list)
    RecyclerView mRecyclerView;
    /**
     * Set by the injection in setupActivityComponent, which must run before initDatas uses it.
     */
    @Inject
    BookCityPresenter mPresenter;
    @Bind(R.id.rebound_scroll_view)
    ReboundScrollView scrollView;
    private OriginalHomeItemAdapter mAdapter;

    /**
     * Handed to the adapter constructor as its starting data. Later updates go through mAdapter.
     */
    private List<OriginalHomeList.BodyBean> bodyBeanList = new ArrayList<>();

    /**
     * Parallel lists: index i holds the image URL and title of ad i. loadBanner reads imgesUrl
     * with the banner's page position.
     */
    List<String> imgesUrl, adTitles;

    private String userId;
    /**
     * Holds the latest AdBean from showAds. Banner clicks index its getAd() list with the same
     * position used for imgesUrl.
     */
    AdBean recommendAd;

    public static BookCityFragment newInstance() {
        return new BookCityFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_book_city;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the AppComponent held by ReaderApplication and injects
        // mPresenter into this fragment.
        DaggerMainComponent.builder().appComponent(ReaderApplication.getsInstance().getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {
    }

    @Override
    public void initDatas() {
        // The saved login id is sent with the section request.
        userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        mPresenter.getBookCityBook(userId);
        mPresenter.getBokkCityAds();
        // This fragment receives book taps through onItemClick and, after setOnToMore, each
        // section's more action through loadMore.
        mAdapter = new OriginalHomeItemAdapter(activity, bodyBeanList, this, 3);
        mAdapter.setOnToMore(this);
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        // Must run before any showAds call, because it creates the imgesUrl and adTitles lists that
        // showAds clears.
        initAdBanner();
        mRecyclerView.setHasFixedSize(true); //使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new SupportDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, true));

        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.original_hot, R.id.original_boy, R.id.original_gril, R.id.original_creation, R.id.original_seek})
    public void functionClik(View view) {
        // Routes the five ids wired in the ViewBinder. Hot, boy and gril open
        // SubCategoryListActivity with a fixed label and the "bookcity" source. Creation opens the
        // rank screen, and seek opens search with an empty query.
        switch (view.getId()) {
            case R.id.original_creation:
                NewRankActivity.startActivity(activity);
                break;
            case R.id.original_seek:
                SearchActivity.startActivity(activity, "");
                break;
            case R.id.original_hot:
                SubCategoryListActivity.startActivity(mContext, "最热","bookcity");
                break;
            case R.id.original_boy:
                SubCategoryListActivity.startActivity(mContext, "男生","bookcity");
                break;
            case R.id.original_gril:
                SubCategoryListActivity.startActivity(mContext, "女生","bookcity");
                break;
        }
    }

    @Override
    public void showError() {
        ToastUtils.showToast("网络错误");
    }

    @Override
    public void complete() {

    }

    @Override
    public void showBookCityBook(OriginalHomeList data) {
        // Replaces the contents: it clears the outer list and the nested section adapters, adds
        // the new body, then schedules the delayed scroll to the top.
        mAdapter.clear();
        mAdapter.secondAdaptersClear();
        mAdapter.addAll(data.getBody());
        scrollToTop();
    }

    @Override
    public void showEmptyBookCityBook() {
        ToastUtils.showToast("暂无数据");
    }

    @Override
    public void showAds(AdBean bean) {
        recommendAd = bean;
        // Clearing first means an ad response that is not ok leaves the banner with empty lists
        // rather than stale ads.
        imgesUrl.clear();
        adTitles.clear();
        if (bean.getOk().equals("true")) {
            for (int i = 0; i < bean.getAd().size(); i++) {
                imgesUrl.add(bean.getAd().get(i).getAd_img());
                adTitles.add(bean.getAd().get(i).getAd_title());
            }
        }
        // setData gives the banner its pages. setmAdapter makes it call loadBanner for each page
        // view.
        mBannerNet.setData(imgesUrl, adTitles);
        mBannerNet.setmAdapter(this);
    }

    @Override
    public void showEmptyAds() {
        showError();
    }

    @Override
    public void loadBanner(XBanner banner, View view, int position) {
        // Glide tied to the fragment loads the URL for this page, shows test while loading and
        // cover_no if loading fails.
        Glide.with(this)
                .load(imgesUrl.get(position))
                .placeholder(R.drawable.test)
                .error(R.drawable.cover_no)
                .into((ImageView) view);
    }

    //广告轮播栏初始化
    public void initAdBanner() {
        imgesUrl = new ArrayList<>();
        adTitles = new ArrayList<>();
        //设置Xbanner是否显示点
        mBannerNet.setPointsIsVisible(true);
        //设置页面切换效果
        mBannerNet.setPageTransformer(Transformer.Default);
        // The listener reads recommendAd at click time, so it always uses the latest ads. Clicks
        // that come before the first ad response are ignored.
        mBannerNet.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                if (recommendAd != null) {
                    // Ad type "1" opens ad_link through an ACTION_VIEW intent, "2" treats ad_link
                    // as a book id, and "3" posts GoMainFragmentEevent(FIND) on the default EventBus.
                    // Any other type is ignored.
                    if (recommendAd.getAd().get(position).getAd_type().equals("1")) {
                        Uri uri = Uri.parse(recommendAd.getAd().get(position).getAd_link());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        BookCityFragment.this.startActivity(it);

                    } else if (recommendAd.getAd().get(position).getAd_type().equals("2")) {

                        // For this type, ad_link is used as a book id.
                        BookDetailActivity.startActivity(BookCityFragment.this.activity, recommendAd.getAd().get(position).getAd_link());

                    } else if (recommendAd.getAd().get(position).getAd_type().equals("3")) {
                        EventBus.getDefault().post(new GoMainFragmentEevent(GoMainFragmentEevent.FIND));
                    }

                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, OriginalHomeList.BodyBean data) {
        // position indexes into this section's getBook() list.
        BookDetailActivity.startActivity(activity, data.getBook().get(position)._id);
    }

    @Override
    public void loadMore(int position) {
        // The section at the tapped position supplies its type as the category label for the
        // sub-category list.
        SubCategoryListActivity.startActivity(mContext, mAdapter.getData(position).getType(), "bookcity");
    }

    public void scrollToTop() {
        // The timer emits once after 1000 ms and then completes. onCompleted runs on the main
        // thread and scrolls the scroll view to its top.
        Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        scrollView.fullScroll(View.FOCUS_UP);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the view returns to the top.
        if (!hidden) {
            scrollToTop();
        }
    }
}
