/*
 * Shows a two-entry browse list and an entry point to drift bottles that carries an unread badge.
 * initDatas builds the list and registers the fragment with EventBus, and configViews hands the
 * list to a FindAdapter. Item clicks open a category screen for each entry. Message events turn
 * the badge on. Opening drift bottles is allowed only when both the QQ login and the chat-login
 * flag hold, and doing so turns the badge off; otherwise a dialog sends the user to the profile
 * page.
 */
package com.alvodex.readera.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.base.BaseFragment;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.support.FindBean;
import com.alvodex.readera.bean.support.HXMessageEvent;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.ui.activity.DriftBottleActivity;
import com.alvodex.readera.ui.activity.EditPersonActivity;
import com.alvodex.readera.ui.activity.NewCategoryActivity;
import com.alvodex.readera.ui.activity.StarPersonCategoryActivity;
import com.alvodex.readera.ui.adapter.FindAdapter;
import com.alvodex.readera.utils.QQLoginUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.view.SupportDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFragment extends BaseFragment implements OnRvItemClickListener<FindBean> {

    @Bind(R.id.find_list)
    RecyclerView mRecyclerView;
    private FindAdapter mAdapter;
    private List<FindBean> mList = new ArrayList<>();
    @Bind(R.id.driftlayout)
    RelativeLayout driftLayout;
    @Bind(R.id.unread_sigin_find)
    TextView unReadSin;
    private SweetAlertDialog dialog;
    /**
     * Static, so it is shared by all instances. It is re-read from preferences on each drift
     * click, so it only holds the last read value.
     */
    private static boolean hxLogined = false;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initDatas() {
        // Cleared before adding so that repeated calls keep exactly two entries.
        mList.clear();
        mList.add(new FindBean("男生专区", R.drawable.find_boy));
        mList.add(new FindBean("女生专区", R.drawable.find_girl));
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SupportDividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, true));
        mAdapter = new FindAdapter(mContext, mList, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(ReaderApplication.getsInstance().getAppComponent())
                .build().inject(this);
    }

    @Override
    public void attachView() {

    }

    /**
     * MAIN delivery lets the badge be changed directly. The null check covers events that arrive
     * after unbind. A message from "10071" (customer service) leaves the badge; any other shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRecv(HXMessageEvent event){
        if(unReadSin != null){
            if(event.getUser_id().equals("10071")){
                return;
            }else{
                unReadSin.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(View v, int position, FindBean data) {
        // Position picks the category: 0 opens the "male" section and 1 opens the "female"
        // section, each titled from mList. Any other position does nothing.
        switch (position) {
            case 0:// 男生专区
                NewCategoryActivity.startActivity(mContext, "male", mList.get(position).getTitle());
                break;
            case 1://  女生专区
                NewCategoryActivity.startActivity(mContext, "female", mList.get(position).getTitle());
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.driftlayout)
    public void onDriftlayoutClick(){
        // The stored flag defaults to false when absent. The badge is cleared only when the drift
        // screen actually opens.
        hxLogined = SharedPreferencesUtil.getInstance().getBoolean(Constant.HXLOGINED, false);
        if(QQLoginUtils.getInstance().isLogined() && hxLogined){
            unReadSin.setVisibility(View.GONE);
            DriftBottleActivity.startActivity(getActivity());
        }else{
            showLogin();
        }
    }

    @OnClick(R.id.star_list)
    public void onShowStarList(){
        StarPersonCategoryActivity.startActivity(activity);
    }

    private void showLogin(){
        // Kept in a field so the confirm listener can dismiss it after launching the profile
        // editor.
        dialog = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText("请先进行登录")
                .setContentText("使用漂流瓶前，需要进行登录")
                .setConfirmText("登录")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        EditPersonActivity.startActivity(activity, "个人主页");
                        dialog.dismissWithAnimation();
                    }
                });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initDatas, so onMessageRecv stops receiving events once
        // the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
