/*
 * Shows the VIP zone screen: a header with the user's nickname, avatar, expiry text and purchase
 * button, above a vertical list of book sections drawn by OriginalHomeItemAdapter. initDatas reads
 * the login id and token from shared preferences and builds the adapter, and configViews attaches
 * the presenter and the adapter. Every onResume asks the injected presenter for both the section
 * list and the VIP info, which come back through showBookCityBook and showVIPInfo. Tapping a book
 * opens its detail page, a section's more link opens VIPZoneBookListActivity for that section, and
 * cancel closes the screen.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.VIPInfo;
import com.alvodex.readera.bean.original.OriginalHomeList;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.original.adapter.OriginalHomeItemAdapter;
import com.alvodex.readera.ui.contract.VIPZoneContract;
import com.alvodex.readera.ui.presenter.VIPZonePresenter;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;
import com.alvodex.readera.view.SupportDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VIPZoneActivity extends BaseActivity implements VIPZoneContract.View, OnRvItemClickListener<OriginalHomeList.BodyBean>,
         OriginalHomeItemAdapter.OnToMore {

    @Bind(R.id.original_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.vip_nick_name)
    TextView nickName;
    @Bind(R.id.vip_head)
    CircleImageView userHead;
    @Bind(R.id.vip_deadline)
    TextView deadLine;
    @Bind(R.id.vip_play)
    TextView vipPlay;
    @Bind(R.id.vip_logo_img)
    ImageView logoView;

    private OriginalHomeItemAdapter mAdapter;
    /**
     * Stays empty until initDatas reads the stored login id. The requests in onResume send
     * whatever value was read.
     */
    private String userId = "";
    private String token = "";
    /**
     * Backing list handed to the adapter in initDatas. The adapter is built over this list before
     * configViews attaches it to the view.
     */
    private List<OriginalHomeList.BodyBean> bodyBeanList = new ArrayList<>();
    @Inject
    VIPZonePresenter mPresenter;

    public static void startActivity(Context context){
        context.startActivity(new Intent(context, VIPZoneActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_zone;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the application-wide AppComponent rather than from the
        // parameter, then injects mPresenter into this activity.
        DaggerMainComponent.builder().appComponent(ReaderApplication.getsInstance().getAppComponent()).build().inject(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        userId = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        token = SharedPreferencesUtil.getInstance().getString(Constant.loginMessagetoken);
        // This activity is passed as the item click listener, and on the next line also as the
        // more-link handler. The trailing 3 goes to the adapter unchanged.
        mAdapter = new OriginalHomeItemAdapter(this, bodyBeanList, this, 3);
        mAdapter.setOnToMore(this);
    }

    @Override
    public void configViews() {
        // Attaching here lets the presenter deliver results to this view once onResume starts the
        // requests.
        mPresenter.attachView(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SupportDividerItemDecoration(this, LinearLayoutManager.VERTICAL, true));
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.cancel)
    public void cancel(){
        finish();
    }

    @OnClick(R.id.vip_play)
    public void playVIP(){
        PlayVIPActivity.startActivity(this, "VIP充值");
    }

    @Override
    public void showError() {
        ToastUtils.showToast("网络错误");
    }

    @Override
    public void complete() { }

    @Override
    public void onItemClick(View view, int postion, OriginalHomeList.BodyBean data) {
        // The position indexes the books inside the clicked section, not the outer list of
        // sections.
        BookDetailActivity.startActivity(VIPZoneActivity.this, data.getBook().get(postion)._id);
    }

    @Override
    public void loadMore(int position) {
        // Section types carry a parenthesised suffix. Only the text before the first '(' is kept,
        // e.g. 'Fantasy(12)' gives 'Fantasy', so the type is expected to contain '('.
        String major = mAdapter.getData(position).getType();
        major = major.substring(0, major.indexOf("("));
        ToastUtils.showLongToast(major);
        VIPZoneBookListActivity.startActivity(VIPZoneActivity.this,major);
    }

    @Override
    public void showBookCityBook(OriginalHomeList data) {
        // Both the outer section list and each section's inner adapters are cleared before the new
        // body is added, so repeated loads on resume replace the list rather than append to it.
        mAdapter.clear();
        mAdapter.secondAdaptersClear();
        mAdapter.addAll(data.getBody());
    }

    @Override
    public void showEmptyBookCityBook() {
        ToastUtils.showToast("暂无数据");
    }

    @Override
    public void showVIPInfo(VIPInfo info) {
        // Name and avatar are set before the code check, so they show whether or not membership is
        // active. The default icon stands in while the avatar loads and if it fails.
        nickName.setText(info.getVip().getNick_name());
        Glide.with(this).load(info.getVip().getUser_head()).dontAnimate().placeholder(R.mipmap.icon_shuxiangge).error(R.mipmap.icon_shuxiangge).into(userHead);
        // A code of 0 is treated as an active membership, showing the expiry date, a renew label
        // and the yes logo. Any other code shows the join prompt and the no logo.
        if(info.getCode() == 0) {
            deadLine.setText("VIP会员" +"  " + info.getVip().getDeadline() + "后到期");
            vipPlay.setText("立即续费");
            logoView.setImageResource(R.drawable.vip_yes);
        }
        else {
            deadLine.setText("开通VIP免费读");
            vipPlay.setText("立即开通");
            logoView.setImageResource(R.drawable.vip_no);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from the purchase screen reloads the
        // sections and the membership state.
        mPresenter.getBookCityBook(userId);
        mPresenter.getVIPInfo(token, userId);
    }


}
