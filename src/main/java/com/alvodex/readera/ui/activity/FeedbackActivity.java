/*
 * A feedback screen that shows a chat-style message list and sends new feedback through an
 * injected FeedBackPresenter. initDatas checks the locally stored records of two conversation ids.
 * It asks the presenter for system push messages unless both conversations already hold messages.
 * configViews wires the send button, attaches the presenter and adds a DriftBottleListFragment to
 * show the conversation. The presenter answers through showFeedBackResult with a code and message,
 * or through showError.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.hyphenate.chat.EMMessage;
import com.alvodex.readera.HXUtils.HXMessageUtils;
import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.base.NewBase;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.ui.contract.FeedBackContract;
import com.alvodex.readera.ui.fragment.DriftBottleListFragment;
import com.alvodex.readera.ui.presenter.FeedBackPresenter;
import com.alvodex.readera.utils.SharedPreferencesUtil;
import com.alvodex.readera.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity implements FeedBackContract.View {

    @Bind(R.id.sendfeedback)
    Button sendFeedBack;

    @Bind(R.id.feedbackinfo)
    EditText feedBackInfo;

    @Inject
    FeedBackPresenter mPresenter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void initToolBar() {
        // Sets the title and the back icon on the toolbar that BaseActivity provides.
        mCommonToolbar.setTitle("反馈建议");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
        /**
         * 先读取已有的聊天记录,两者有一个为空时再拉取系统推送消息
         */
        List<EMMessage> systemMessage = HXMessageUtils.getInitMessageRecord("10070");
        List<EMMessage> kefuMessage = HXMessageUtils.getInitMessageRecord("10071");
        // Fetching is skipped only when both lists are non-null and non-empty; for example, 3
        // system messages and 0 other messages still trigger the fetch.
        if(systemMessage!=null&&systemMessage.size()>0
                &&kefuMessage!=null&&kefuMessage.size()!=0
                ){
            return;
        }else{
            // The fetch is keyed by the login id stored in shared preferences.
            mPresenter.getSystemPushMessage(SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid));
        }
    }

    @Override
    public void configViews() {
        sendFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = feedBackInfo.getText().toString();
                if(TextUtils.isEmpty(message)){
                    ToastUtils.showToast("留言信息不能为空");
                }else{
                    // A missing login id is sent as an empty string because of the default value.
                    mPresenter.sendFeedBackInfo(SharedPreferencesUtil.getInstance().getString(Constant.loginMessageid,""), "QQ", message);
                }
            }
        });
        // attachView must run before the presenter can call showFeedBackResult or showError on
        // this screen.
        mPresenter.attachView(this);
        FragmentManager fm = getSupportFragmentManager();
        // Adds a fresh chat list fragment into feedback_chat_list, unless one was restored there.
        if (fm.findFragmentById(R.id.feedback_chat_list) == null)
            fm.beginTransaction().add(
                    R.id.feedback_chat_list,
                    DriftBottleListFragment.newsInstance(Constant.FEED_BACK_CHAT_LIST_TYPE)
                    ).commit();
    }

    @Override
    public void showError() {
        // A network error only shows a toast, and the typed text stays in the field.
        ToastUtils.showToast("网络错误");
    }

    @Override
    public void showFeedBackResult(NewBase result) {
        ToastUtils.showToast(result.getMsg());
        // The message is always shown, but the input is cleared only when the code is 0, so a
        // failed send keeps the text for another try.
        if (result.getCode() == 0) feedBackInfo.setText("");
    }

    @Override
    public void complete() {

    }
}
