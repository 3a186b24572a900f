/*
 * Shows the text conversation with one chat user from the Hyphenate chat client and sends new text
 * messages to them. initToolBar reads the user id and picks a title. initDatas marks this screen
 * as the open one and registers the shared listener once, and configViews binds the list and loads
 * the history. refresh rebuilds the whole list from the stored conversation, both after a send and
 * when the listener sees a message from this user.
 */
package com.alvodex.readera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.alvodex.readera.R;
import com.alvodex.readera.base.BaseActivity;
import com.alvodex.readera.bean.GetFriendInfoBean;
import com.alvodex.readera.component.AppComponent;
import com.alvodex.readera.manager.CacheManager;
import com.alvodex.readera.utils.ToastUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * The text conversation with one chat user: the messages, an input and a send button.
 */
public class ChatActivity extends BaseActivity {

    public static final String USER_ID = "user_id";

    /**
     * One listener for the app's life (the chat manager keeps what it is given); it refreshes the
     * chat screen that is open, if any.
     */
    private static ChatActivity current;
    /**
     * Guards addMessageListener so the single static listener is registered at most once per
     * process.
     */
    private static boolean listening;
    private static final EMMessageListener LISTENER = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Read once into a local so that the later checks all refer to the same screen.
            final ChatActivity activity = current;
            if (activity == null) return;
            for (EMMessage message : messages) {
                if (activity.userId.equals(message.getFrom())) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The refresh is posted to the UI thread because it updates views. It
                            // is skipped if the screen closed, or another chat screen opened,
                            // before the runnable ran.
                            if (current == activity) activity.refresh();
                        }
                    });
                    // One refresh reloads the whole conversation, so the rest of the batch need
                    // not be checked.
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Bind(R.id.chat_list)
    ListView listView;
    @Bind(R.id.chat_input)
    EditText input;

    /**
     * Set in initToolBar. refresh and the listener both read it, so initToolBar must run before
     * either of them.
     */
    private String userId;
    private String title;
    private List<String> items = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static void startActivity(Context context, String userId) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra(USER_ID, userId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        userId = getIntent().getStringExtra(USER_ID);
        GetFriendInfoBean user = CacheManager.getInstance().getUser(this, userId);
        // Falls back to the id when there is no cached user or the nick is empty: user "u42" with
        // no nick is titled "u42".
        title = user != null && !TextUtils.isEmpty(user.getNick_name()) ? user.getNick_name() : userId;
        mCommonToolbar.setTitle(title);
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
    }

    @Override
    public void initDatas() {
        current = this;
        if (!listening) {
            EMClient.getInstance().chatManager().addMessageListener(LISTENER);
            listening = true;
        }
    }

    @Override
    public void configViews() {
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(mAdapter);
        refresh();
    }

    void refresh() {
        items.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                // Each line is the sender's label, a full-width colon and the body's string form,
                // for example 我：hello for the user's own message.
                items.add((userId.equals(message.getFrom()) ? title : "我") + "：" + message.getBody());
            }
            // Showing the list marks the whole conversation as read.
            conversation.markAllMessagesAsRead();
        }
        mAdapter.notifyDataSetChanged();
        // Scrolls to the newest line; skipped when the list is empty, since the index would then
        // be -1.
        if (!items.isEmpty()) listView.setSelection(items.size() - 1);
    }

    @OnClick(R.id.chat_send)
    public void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) return;
        // With no signed-in user, the text stays in the input.
        if (EMClient.getInstance().getCurrentUser() == null) {
            ToastUtils.showToast("发送失败");
            return;
        }
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, userId));
        input.setText("");
        // Reloads so that the sent message shows at once.
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Only clears the shared reference if a newer chat screen has not taken it.
        if (current == this) current = null;
        super.onDestroy();
    }
}
