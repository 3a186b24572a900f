/*
 * Drives the coin purchase path. configViews attaches the presenter and asks for goods. showGoods
 * refills the list the adapter renders, and a row tap passes the item's good id to buyGoods.
 * showBuyGoodsSuccess passes the returned order to PlayUtils.iAppPlay with this activity as the
 * IPayResultCallback, so the outcome arrives in onPayResult. Load and order failures show fixed
 * toasts through the error and showBuyGoodsError callbacks.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.bean.Goods;
import com.alvodex.readera.bean.buyGoods;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.playutil.PlayUtils;
import com.alvodex.readera.ui.adapter.PlayAdapter;
import com.alvodex.readera.ui.contract.PlayContract;
import com.alvodex.readera.ui.presenter.PlayPresenter;
import com.alvodex.readera.utils.ToastUtils;
import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.Bind;

/**
 * Recharge: the coin packs; a tap creates an order and hands it to the payment SDK.
 */
public class PlayActivity extends BaseActivity implements PlayContract.View, OnRvItemClickListener<Goods.GoodsBean>, IPayResultCallback {

    /**
     * Intent extra key for the toolbar title; ReadActivity, for example, passes 充值.
     */
    public static final String TITLE = "title";

    @Bind(R.id.play_list)
    RecyclerView mRecyclerView;
    @Inject
    PlayPresenter mPresenter;

    private PlayAdapter mAdapter;
    /**
     * Shared by reference with PlayAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<Goods.GoodsBean> mList = new ArrayList<>();

    public static void startActivity(Context context, String title) {
        context.startActivity(new Intent(context, PlayActivity.class).putExtra(TITLE, title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
        // getStringExtra returns null when the activity was started without the TITLE extra.
        mCommonToolbar.setTitle(getIntent().getStringExtra(TITLE));
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        // The adapter exists before getGoods is called, so showGoods always has mAdapter to
        // notify.
        mAdapter = new PlayAdapter(this, mList, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.getGoods();
    }

    @Override
    public void onItemClick(View view, int position, Goods.GoodsBean data) {
        mPresenter.buyGoods(data.getGood_id());
    }

    @Override
    public void showGoods(Goods goods) {
        // Clearing first means a failed response (a code other than 0, or a null goods list)
        // leaves an empty list rather than stale rows.
        mList.clear();
        if (goods.getCode() == 0 && goods.getGoods() != null) {
            mList.addAll(goods.getGoods());
        } else {
            ToastUtils.showToast("暂无数据");
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBuyGoodsSuccess(buyGoods result) {
        // The order goes to the payment SDK, and the result comes back through onPayResult on this
        // activity.
        PlayUtils.iAppPlay(this, result, this);
    }

    @Override
    public void showBuyGoodsError() {
        ToastUtils.showToast("支付失败");
    }

    /**
     * The message is ignored; both showError overloads show the same toast.
     */
    @Override
    public void showError(String message) {
        ToastUtils.showToast("网络错误");
    }

    @Override
    public void showError() {
        ToastUtils.showToast("网络错误");
    }

    @Override
    public void complete() {
    }

    @Override
    public void onPayResult(int resultCode, String signvalue, String resultInfo) {
        // Only IAppPay.PAY_SUCCESS counts as paid. Any other code appends a non-empty resultInfo
        // after the colon; for example, "cancel" yields 支付失败：cancel.
        if (resultCode == IAppPay.PAY_SUCCESS) {
            ToastUtils.showToast("支付成功");
        } else {
            ToastUtils.showToast(TextUtils.isEmpty(resultInfo) ? "支付失败" : "支付失败：" + resultInfo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into the destroyed activity.
        mPresenter.detachView();
    }
}
