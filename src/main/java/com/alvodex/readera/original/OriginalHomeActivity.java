/*
 * Shows the home screen for original works: an ad banner on top and a vertical list of sections
 * below, both filled from presenter callbacks. initDatas reads the stored login id, asks the
 * presenter for the sections and the ads, and builds the adapter. configViews then attaches the
 * view, prepares the banner and installs that adapter, so it relies on initDatas having run first.
 * Results come back through showHomeOriginalBook and showAds, which replace the current contents,
 * while taps on banner pages, books, section "more" links and the three header buttons each open
 * another screen.
 */
package com.alvodex.readera.original;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.AdBean;
import com.alvodex.readera.bean.original.OriginalHomeList;
import com.alvodex.readera.bean.support.GoMainFragmentEevent;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.original.adapter.OriginalHomeItemAdapter;
import com.alvodex.readera.original.contract.OriginalHomeContract;
import com.alvodex.readera.original.presenter.OriginalHomePresenter;
import com.alvodex.readera.ui.activity.BookDetailActivity;
import com.alvodex.readera.ui.activity.SearchActivity;
import com.alvodex.readera.ui.activity.SubCategoryListActivity;
import com.alvodex.readera.ui.activity.TopCategoryListActivity;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;
import com.alvodex.readera.view.SupportDividerItemDecoration;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OriginalHomeActivity extends BaseActivity implements OriginalHomeContract.View, XBanner.XBannerAdapter, OnRvItemClickListener<OriginalHomeList.BodyBean>,OriginalHomeItemAdapter.OnToMore{

    /**
     * Supplied by the Dagger component built in setupActivityComponent; it stays null until that
     * injection has run.
     */
    @Inject
    OriginalHomePresenter mPresenter;

    @Bind(R.id.adbanner)
    XBanner mBannerNet;

    private List<OriginalHomeList.BodyBean> bodyBeanList = new ArrayList<>();
    private OriginalHomeItemAdapter mAdapter;
    @Bind(R.id.original_list)
    RecyclerView mRecyclerView;

    /**
     * imgesUrl and adTitles are parallel lists, index i holding the image and title of ad i. Both
     * are created in initAdBanner and refilled by showAds.
     */
    List<String> imgesUrl;
    List<String> adTitles;

    private String userId;

    /**
     * The last ad response, kept so that a banner click at a given position can look up that ad's
     * type and link.
     */
    AdBean recommendAd;

    public static void startActivity(Context mContext){
          mContext.startActivity(new Intent(mContext,OriginalHomeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_original_home;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The passed component is not used; the application's own component is fetched instead.
        DaggerMainComponent.builder()
                .appComponent(ReaderApplication.getsInstance().getAppComponent())
                .build().inject(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        mPresenter.getHomeOriginalBook(userId);
        mPresenter.getHomeOriginalAds();
        // The activity serves both as the item click listener and, through setOnToMore, as the
        // receiver of loadMore calls.
        mAdapter = new OriginalHomeItemAdapter(this,bodyBeanList,this,3);
        mAdapter.setOnToMore(this);
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        initAdBanner();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SupportDividerItemDecoration(this, LinearLayout.VERTICAL, true));
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.cancel)
    public void cancel(){
        this.finish();
    }

    @OnClick({R.id.original_classify,R.id.original_creation,R.id.original_seek})
    public void functionClik(View view){
        // One handler serves three buttons, told apart by view id; any other id falls through with
        // no action.
        switch (view.getId()){
            case R.id.original_classify:
                TopCategoryListActivity.startActivity(mContext,"original","原创");
                break;
            case R.id.original_creation:
                OriginalBookListActivity.startActivity(this);
                break;
            case R.id.original_seek:
                SearchActivity.startActivity(this,"");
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
    public void showHomeOriginalBook(OriginalHomeList originalHomeList) {
        // Both clears run before addAll, so a second response replaces the sections instead of
        // appending after them.
        mAdapter.clear();
        mAdapter.secondAdaptersClear();
        mAdapter.addAll(originalHomeList.getBody());
    }

    @Override
    public void showEmptyHomeOriginalBook() {
        ToastUtils.showToast("暂无数据");
    }

    @Override
    public void showAds(AdBean ads) {
        recommendAd = ads;
        // showAds needs initAdBanner to have created these lists. They are emptied first so that,
        // when ok is not "true", the banner is set with no pages instead of keeping the old ones.
        // With three ads, both lists end up holding three entries in ad order.
        imgesUrl.clear();
        adTitles.clear();
        if (ads.getOk().equals("true")){
            for (int i=0;i<ads.getAd().size();i++){
                imgesUrl.add(ads.getAd().get(i).getAd_img());
                adTitles.add(ads.getAd().get(i).getAd_title());
            }
        }
        mBannerNet.setData(imgesUrl,adTitles);
        mBannerNet.setmAdapter(this);
    }

    @Override
    public void showEmptyAds() {
        showError();
    }

    @Override
    public void loadBanner(XBanner banner, View view, int position) {
        // position indexes imgesUrl, which matches the data given to setData in showAds. The test
        // drawable shows while loading, and cover_no shows if loading fails.
        Glide.with(this).load(imgesUrl.get(position)).placeholder(R.drawable.test).error(R.drawable.cover_no).into((ImageView) view);
    }

    public void initAdBanner() {
        imgesUrl = new ArrayList<>();
        adTitles = new ArrayList<>();
        mBannerNet.setPointsIsVisible(true);
        mBannerNet.setPageTransformer(Transformer.Default);
        mBannerNet.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // Nothing happens before the first ad response arrives. Type "1" opens ad_link
                // with ACTION_VIEW, type "2" treats ad_link as a book id, type "3" posts a FIND
                // event on the default EventBus, and any other type is ignored.
                if (recommendAd!=null){
                    if (recommendAd.getAd().get(position).getAd_type().equals("1")){//外链
                        Uri uri = Uri.parse(recommendAd.getAd().get(position).getAd_link());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                    }else if (recommendAd.getAd().get(position).getAd_type().equals("2")){//小说
                        BookDetailActivity.startActivity(OriginalHomeActivity.this,recommendAd.getAd().get(position).getAd_link());
                    }else if (recommendAd.getAd().get(position).getAd_type().equals("3")){
                        EventBus.getDefault().post(new GoMainFragmentEevent(GoMainFragmentEevent.FIND));
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(View v, int position, OriginalHomeList.BodyBean data) {
        // position here indexes the books inside the clicked section bean, not the section list.
        BookDetailActivity.startActivity(this,data.getBook().get(position)._id);
    }

    @Override
    public void loadMore(int position) {
         // position selects the section in the adapter; its type and the fixed "original" string
         // are passed on.
         SubCategoryListActivity.startActivity(mContext,mAdapter.getData(position).getType(),"original");
    }
}
