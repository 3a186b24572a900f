/*
 * Thin static wrappers over the chat client's chat manager: they look up one user's conversation
 * and its messages, list every conversation, add a message listener and delete a conversation,
 * asking EMClient.getInstance() afresh on each call and caching nothing.
 */
package com.alvodex.readera.HXUtils;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class HXMessageUtils {

    /** The messages already held with this user, or null when there is no conversation. */
    public static List<EMMessage> getInitMessageRecord(String user) {
        // The conversation map is keyed by the user name passed in, and an unknown user gives null
        // from the map.
        EMConversation conversation = EMClient.getInstance().chatManager().getAllConversations().get(user);
        return conversation == null ? null : conversation.getAllMessages();
    }

    public static List<EMConversation> getconversations() {
        // Copies the values into a new list, so the caller can sort or trim it without touching
        // the map.
        return new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values());
    }

    public static void setRecvMessageListener(EMMessageListener listener) {
        EMClient.getInstance().chatManager().addMessageListener(listener);
    }

    public static void deleteConversation(String user) {
        EMClient.getInstance().chatManager().deleteConversation(user);
    }
}
