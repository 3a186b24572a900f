/*
 * Shows a filtered list of chat conversations, lets the user open a chat, or, in edit mode, select
 * conversations and delete them. Conversations come from HXMessageUtils and are filtered by the
 * type argument into the list shown by EaseConversationList. refresh rebuilds that list in place
 * and asks the presenter for each partner's profile. showFriends caches a profile it is given, and
 * setFriends installs a provider that reads that cache. isEditing, allChecked and perpareDelete
 * hold the selection state, which the click handlers keep consistent.
 */
package com.alvodex.readera.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.alvodex.readera.HXUtils.HXMessageUtils;
import com.alvodex.readera.HXUtils.HXUtils;
import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.base.BaseFragment;
import com.alvodex.readera.base.Constant;
import com.alvodex.readera.bean.GetFriendInfoBean;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.component.DaggerMainComponent;
import com.alvodex.readera.manager.CacheManager;
import com.alvodex.readera.ui.activity.ChatActivity;
import com.alvodex.readera.ui.contract.DriftBottleListContract;
import com.alvodex.readera.ui.presenter.DriftBottleListPresenter;
import com.alvodex.readera.utils.LogUtils;
import com.alvodex.readera.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DriftBottleListFragment extends BaseFragment implements DriftBottleListContract.View {

    /**
     * This instance is passed to conversationList.init, and refresh clears and refills it rather
     * than replacing it.
     */
    private List<EMConversation> conversations = new ArrayList<>();

    @Inject
    DriftBottleListPresenter mPresenter;

    @Bind(R.id.chatlist)
    EaseConversationList conversationList;
    @Bind(R.id.chatlistedit)
    TextView chatListEditView;
    @Bind(R.id.chatlistdelete)
    TextView deleteChatView;
    @Bind(R.id.chatlistall)
    TextView allCheckView;
    @Bind(R.id.driftlist_title_layout)
    RelativeLayout title_Layout;

    private boolean isEditing =false;
    private boolean allChecked = false;
    private Activity activity;
    /**
     * Conversation ids chosen for deletion. Item taps or select-all fill it, and onDeletClick
     * consumes and clears it.
     */
    private List<String> perpareDelete = new ArrayList<>();
    private static final String TYPE = "type";
    /**
     * Set from the fragment arguments in initDatas. It is compared with
     * Constant.FEED_BACK_CHAT_LIST_TYPE to choose both the filter and whether the title bar shows.
     */
    private String type = "";

    /**
     * The type goes into the arguments Bundle rather than a field, so initDatas reads it back
     * through getArguments, and it survives fragment recreation.
     */
    public static DriftBottleListFragment newsInstance(String type) {
        DriftBottleListFragment driftBottleListFragment = new DriftBottleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        driftBottleListFragment.setArguments(bundle);
        return driftBottleListFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_drift_bottle_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(ReaderApplication.getsInstance().getAppComponent())
                .build().inject(this);
    }

    @Override
    public void attachView() {
        mPresenter.attachView(this);
    }

    @Override
    public void initDatas() {
        type = getArguments().getString(TYPE);
    }

    @Override
    public void configViews() {
        // Fills conversations before init so the list starts with the filtered data.
        filterConversation(HXMessageUtils.getconversations());
        conversationList.init(conversations);
        conversationList.refresh();
        conversationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem gives the tapped conversation, and its id serves as the other party's
                // username for both branches below.
                EMConversation conversation = conversationList.getItem(position);
                String username = conversation.conversationId();
                // 判断是否处于编辑状态
                if(isEditing){
                    EaseConversationAdapter.ViewHolder holder =
                            (EaseConversationAdapter.ViewHolder) view.getTag();
                    // Flips the row's checkbox and mirrors the result in perpareDelete. Checking
                    // adds the id, and unchecking removes one occurrence of it.
                    holder.check.setChecked(!holder.check.isChecked() ? true :false);
                    if(holder.check.isChecked())
                        perpareDelete.add(username);
                    else
                        perpareDelete.remove(username);
                }else{
                    // 自己不能 给自己发消息
                    if(username.equals(EMClient.getInstance().getCurrentUser())){
                        Toast.makeText(activity,R.string.Cant_chat_with_yourself,Toast.LENGTH_SHORT).show();
                    }else{
                        // 跳入聊天界面
                        ChatActivity.startActivity(activity,username);
                    }
                }
            }
        });
        // Asks the presenter for the profile of each listed partner, one call per conversation id.
        for (int i = 0; i < conversations.size(); i++) {
            mPresenter.getFriendInfo(conversations.get(i).conversationId());
        }
    }

    /**
     * Appends without clearing, so a second call on a filled list would duplicate entries; refresh
     * clears first. For the feedback type only ids "10070" and "10071" are kept, and for any other
     * type every conversation except "10071" is kept. Example: ids [10070, 10071, 42] give [10070,
     * 10071] for feedback and [10070, 42] otherwise.
     */
    public void filterConversation(List<EMConversation> list){
        if(type.equals(Constant.FEED_BACK_CHAT_LIST_TYPE)){
            for (int i = 0; i < list.size(); i++) {
                EMConversation emConversation = list.get(i);
                if(emConversation.conversationId().equals("10070") || emConversation.conversationId().equals("10071"))
                    conversations.add(emConversation);
            }
        }else{
            for (int i = 0; i < list.size(); i++) {
                EMConversation emConversation = list.get(i);
                if(emConversation.conversationId().equals("10071"))
                    continue;
                conversations.add(emConversation);
            }
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list on every resume, so conversations changed while the fragment was away
        // show up. The title bar is hidden only for the feedback type.
        refresh();
        if(type.equals(Constant.FEED_BACK_CHAT_LIST_TYPE)){
            title_Layout.setVisibility(View.GONE);
        }else{
            title_Layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the toasts, chat launches, UI-thread posts, finish and profile-cache calls.
        this.activity = activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Installs a new listener each time the view is created. Received messages are imported
        // before refresh so that the rebuilt list reads them.
        HXMessageUtils.setRecvMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> list) {
                HXUtils.reLoginCount = 3;
                LogUtils.i("onMessageReceived" + list.toString());
                EMClient.getInstance().chatManager().importMessages(list);
                // The callback can run off the UI thread and after the views are unbound, so
                // refresh is posted to the UI thread and skipped, there too, once conversationList
                // is null.
                if(conversationList != null){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(conversationList != null)
                                refresh();
                        }
                    });
                }
            }
            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {
                // The remaining callbacks only log what they receive.
                LogUtils.i("onCmdMessageReceived" + list.toString());
            }
            @Override
            public void onMessageRead(List<EMMessage> list) {
                LogUtils.i("onMessageRead" + list.toString());
            }
            @Override
            public void onMessageDelivered(List<EMMessage> list) {
                LogUtils.i("onMessageDelivered" + list.toString());
            }
            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {
                LogUtils.i("onMessageChanged" + emMessage.toString());
            }
        });
    }

    /**
     * Clears and refills conversations, redraws the list, then requests every partner's profile
     * again. conversationList is dereferenced without a check, so it must still be bound.
     */
    public void refresh(){
        conversations.clear();
        filterConversation(HXMessageUtils.getconversations());
        conversationList.refresh();
        for (int i = 0; i < conversations.size(); i++) {
            mPresenter.getFriendInfo(conversations.get(i).conversationId());
        }
    }

    @OnClick(R.id.driftlistback)
    public void onBackClick(){
        activity.finish();
    }

    @OnClick(R.id.chatlistedit)
    public void onEditClick(){
        // Each tap flips edit mode. Entering it shows the checkboxes, the delete and select-all
        // controls, and switches the label. Leaving hides them again.
        isEditing = !isEditing;
        if (isEditing){
            chatListEditView.setText("取消");
            conversationList.setCheckItemVisablity(View.VISIBLE);
            deleteChatView.setVisibility(View.VISIBLE);
            allCheckView.setVisibility(View.VISIBLE);
        }else{
            conversationList.setCheckItemVisablity(View.GONE);
            chatListEditView.setText("编辑");
            deleteChatView.setVisibility(View.GONE);
            allCheckView.setVisibility(View.GONE);
        }
        conversationList.setCheckItemChecked(false);
        // all checkboxes are reset, so the pending selection and the select-all state go too
        allChecked = false;
        perpareDelete.clear();
        conversationList.refresh();
    }

    @OnClick(R.id.chatlistdelete)
    public void onDeletClick(){
        // Deletes each selected conversation, then resets the selection and select-all state and
        // rebuilds the list from what remains. With nothing selected, only the refresh happens.
        // Edit mode itself stays on.
        for (int i = 0; i < perpareDelete.size(); i++) {
            HXMessageUtils.deleteConversation(perpareDelete.get(i));
        }
        perpareDelete.clear();
        allChecked = false;
        conversationList.setCheckItemChecked(false);
        refresh();
    }

    @OnClick(R.id.chatlistall)
    public void onAllCheckClick(){
        // When select-all turns on, perpareDelete is replaced by every id currently listed, so
        // earlier single picks are not duplicated. When it turns off, the list is emptied.
        // Example: with three conversations, the first tap gives three ids and a second tap gives
        // none.
        allChecked = !allChecked;
        conversationList.setCheckItemChecked(allChecked);
        conversationList.refresh();
        if(allChecked){
            perpareDelete.clear();
            for (int i = 0; i < conversations.size(); i++) {
                perpareDelete.add(conversations.get(i).conversationId());
            }
        }else{
            perpareDelete.clear();
        }
    }

    @Override
    public void showFriends(GetFriendInfoBean data) {
        // Caches the profile under its id, which the provider in setFriends later looks up by
        // username.
        CacheManager.getInstance().saveUser(activity,data.getId(),data);
    }

    @Override
    public void setFriends() {
        // The provider gives the current user the avatar and nickname saved in shared preferences.
        // Other users get theirs from the cached profile, and a username with no cached profile
        // yields null. The list is then redrawn, and the null check covers a call after the views
        // are unbound.
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                EaseUser easeUser = new EaseUser(username);
                // 如果是和自己聊天
                if(username.equals(EMClient.getInstance().getCurrentUser())){
                    easeUser.setAvatar(SharedPreferencesUtil.getInstance().getString(Constant.QQ_IMAGE));
                    easeUser.setNickname(SharedPreferencesUtil.getInstance().getString(Constant.QQ_NICK_NAME));
                }else{   // 不是和自己聊天
                    GetFriendInfoBean data = CacheManager.getInstance().getUser(activity,username);
                    if(data == null){
                        easeUser = null;
                    }else{
                        easeUser.setAvatar(data.getUser_head());
                        easeUser.setNickname(data.getNick_name());
                    }
                }
                return easeUser;
            }
        });
        if(conversationList != null)
            conversationList.refresh();
    }
}
