/*
 * Drives the personal-centre tab: a fixed menu of six rows in a RecyclerView, plus a header with
 * avatar, nickname, signature and coin balance. initDatas builds the rows, asks
 * PersonFragmentPresenter for the profile of the user id stored in preferences and registers for
 * EventBus messages; onResume asks again, and each reply arrives in showPersonInfo. Row clicks are
 * routed by position, so the switch in onItemClick and the index used by onMessageRecv both depend
 * on the order rows are added in initDatas. The EventBus registration made in initDatas is
 * released in onDestroy.
 */
package com.alvodex.readera.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.base.BaseFragment;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.EditPersonBean;
import com.alvodex.readera.bean.NewPersonInfo;
import com.alvodex.readera.bean.support.FindBean;
import com.alvodex.readera.bean.support.HXMessageEvent;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.ui.activity.EditPersonActivity;
import com.alvodex.readera.ui.activity.FeedbackActivity;
import com.alvodex.readera.ui.activity.PersonInfoActivity;
import com.alvodex.readera.ui.activity.PlayActivity;
import com.alvodex.readera.ui.activity.ReadRecordActivity;
import com.alvodex.readera.ui.activity.ScanLocalBookActivity;
import com.alvodex.readera.ui.activity.SettingActivity;
import com.alvodex.readera.ui.adapter.FindAdapter;
import com.alvodex.readera.ui.contract.FindFragmentContract;
import com.alvodex.readera.ui.presenter.PersonFragmentPresenter;
import com.alvodex.readera.utils.QQLoginUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;
import com.alvodex.readera.view.SupportDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonFragment extends BaseFragment implements OnRvItemClickListener<FindBean>,
        FindFragmentContract.View {

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @Inject
    PersonFragmentPresenter mPresenter;
    /**
     * Menu rows shared with FindAdapter; the adapter is notified whenever a row's red dot changes.
     */
    private List<FindBean> mList = new ArrayList<>();

    private FindAdapter mAdapter;
    @Bind(R.id.topaly) LinearLayout toPlay;
    @Bind(R.id.bookdollar) TextView bookdollar;
    @Bind(R.id.nick_name) TextView nickName;
    @Bind(R.id.profile_image) CircleImageView userPhoto;
    @Bind(R.id.layoutplay) RelativeLayout layout;
    @Bind(R.id.person_signiture) TextView signature;
    /**
     * Held in a field so the confirm listener can dismiss the dialog it belongs to.
     */
    private SweetAlertDialog dialog;




    @Override
    public int getLayoutResId() {
        return R.layout.fragment_person;
    }

    @Override
    public void initDatas() {

        // Cleared first so a repeated initDatas call does not duplicate the six rows.
        mList.clear();
        mList.add(new FindBean("个人主页", R.drawable.person_personal_homepage));
        mList.add(new FindBean("阅读记录", R.drawable.person_readrecord));
        mList.add(new FindBean("我的收藏", R.drawable.person_collection));
        mList.add(new FindBean("扫描本地", R.drawable.person_scan));
        mList.add(new FindBean("消息公告", R.drawable.person_announcement));
        mList.add(new FindBean(" 设  置 ", R.drawable.person_option));
        // An empty id is sent when no login id has been stored.
        String user_id = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid,"");
        mPresenter.getPersonInfo(user_id);
        // Registration happens once here and onDestroy undoes it; registering the same subscriber
        // twice without unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 添加默认的分割线
        mRecyclerView.addItemDecoration(new SupportDividerItemDecoration(mContext,
                LinearLayoutManager.VERTICAL, true));
        // The fragment itself is the item click listener, so taps reach onItemClick with the row
        // position.
        mAdapter = new FindAdapter(mContext,mList,this);
        mRecyclerView.setAdapter(mAdapter);

        toPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayActivity.startActivity(getActivity(),"充值");
            }
        });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The component is built from the application's AppComponent rather than the parameter,
        // and injection fills mPresenter.
        DaggerMainComponent.builder().appComponent(ReaderApplication.getsInstance().getAppComponent()).build().inject(this);
    }

    @Override
    public void attachView() {
       // Attaching the view lets the presenter deliver showPersonInfo, showError and complete to
       // this fragment.
       mPresenter.attachView(this);
    }

    @Override
    public void onItemClick(View view, int position, FindBean data) {
        String user_id = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        // Positions match the order of rows added in initDatas.
        switch (position) {
            case 0: // 用户信息
                PersonInfoActivity.startActivity(mContext,user_id);
                break;
            case 1: // 阅读历史
                // Reading history and favourites share one screen, told apart by the constant
                // passed and titled with the row's own text.
                ReadRecordActivity.startActivity(mContext, mList.get(position).getTitle(), Constant.READ_RECORD,user_id);
                break;
            case 2: // 我的收藏
                ReadRecordActivity.startActivity(mContext, mList.get(position).getTitle(), Constant.COLLECTION_RECORD,user_id);
                break;
            case 3: // 本地书籍
                ScanLocalBookActivity.startActivity(mContext);
                break;
            case 4: // 消息公告
                // The red dot is cleared before the login check, so it disappears even when the
                // login dialog is shown instead.
                mList.get(position).setRedDotShow(false);
                mAdapter.notifyDataSetChanged();
                if (QQLoginUtils.isLogined()) {
                    FeedbackActivity.startActivity(mContext);
                } else {
                    showLogin();
                }
                break;
            case 5: // 应用设置
                SettingActivity.startActivity(mContext);
                break;
            default:
                break;
        }
    }


    @Override
    public void showPersonInfo(NewPersonInfo info) {
        // Each body entry is parsed. Unknown types are ignored. Avatar,
        // nickname and coin balance are also cached in preferences, while the signature is only
        // displayed.
        for (int i = 0; i < info.getBody().size(); i++) {
            EditPersonBean bean = EditPersonBean.getEditPerson(info.getBody().get(i));
            // The avatar loads with Glide's animation turned off, and the same app icon serves as
            // placeholder and error image.
            if (bean.getType().equals("user_head")){
                Glide.with(this).load(bean.getValue()).dontAnimate()
                        .placeholder(R.mipmap.icon_shuxiangge)
                        .error(R.mipmap.icon_shuxiangge)
                        .into(userPhoto);
                SharedPreferencesUtil.getInstance().putString(Constant.QQ_IMAGE,bean.getValue());
            }else if (bean.getType().equals("nick_name")){
                nickName.setText(bean.getValue());
                SharedPreferencesUtil.getInstance().putString(Constant.QQ_NICK_NAME,bean.getValue());
            }else if (bean.getType().equals("gold_coin")){
                bookdollar.setText(bean.getValue());
                // The coin balance is cached under a literal key, unlike the avatar and nickname,
                // which use Constant keys.
                SharedPreferencesUtil.getInstance().putString("persongoldcoin",bean.getValue());
            }else if (bean.getType().equals("signature")){
                signature.setText(bean.getValue());
            }
        }
    }

    @Override
    public void showError() {
        ToastUtils.showLongToast("网络错误");
    }

    /**
     * Nothing to finish here; the method only satisfies the contract.
     */
    @Override
    public void complete() {

    }

    @OnClick(R.id.toperson)
    public void onClick(View view){
        // Bound to the toperson view by the view binder; opens the same edit screen the login
        // dialog's confirm button opens.
        EditPersonActivity.startActivity(mContext,"个人主页");
    }


    @Override
    public void onResume() {
        super.onResume();
        // The profile is fetched again on every resume, so changes made on other screens appear
        // when the user returns.
        String user_id = SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid);
        mPresenter.getPersonInfo(user_id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initDatas so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 显示登录提示对话框
     */
    private void showLogin() {
        // 弹出登录对话框
        dialog = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE);
        // Confirm opens the edit screen and then dismisses the dialog; no cancel button is set
        // here.
        dialog.setTitleText("请先进行登录")
                .setContentText("需要进行QQ登录")
                .setConfirmText("登录")
                .setConfirmClickListener(
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                EditPersonActivity.startActivity(activity,"个人主页");
                                dialog.dismissWithAnimation();
                            }
                        });
        dialog.show();
    }

    /**
     * Runs on the main thread, so the adapter can be notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRecv(HXMessageEvent event) {
        // Only messages from these two user ids light the red dot on the message row at index 4;
        // all others are ignored.
        if (event.getUser_id().equals("10071") ||event.getUser_id().equals("10070")) {
            mList.get(4).setRedDotShow(true);
            mAdapter.notifyDataSetChanged();
        }
    }
}
