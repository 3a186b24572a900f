// Stands in for the chat SDK's EMChatManager: a process-wide in-memory store of each user's
// conversations. Sending (or a push from the server side) files the message with both users;
// listeners hear of it when the receiver is the current user.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final Map<String, Map<String, EMConversation>> STORE = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    private static synchronized Map<String, EMConversation> conversations(String owner) {
        Map<String, EMConversation> map = STORE.get(owner);
        if (map == null) STORE.put(owner, map = new LinkedHashMap<>());
        return map;
    }

    private static synchronized EMConversation conversation(String owner, String peer) {
        Map<String, EMConversation> map = conversations(owner);
        EMConversation c = map.get(peer);
        if (c == null) map.put(peer, c = new EMConversation(peer));
        return c;
    }

    private static String me() {
        return EMClient.getInstance().getCurrentUser();
    }

    // Everything is held in memory already.
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        String me = me();
        if (me == null) return new LinkedHashMap<>();
        synchronized (EMChatManager.class) {
            return new LinkedHashMap<>(conversations(me));
        }
    }

    public EMConversation getConversation(String id) {
        String me = me();
        return me == null ? null : conversation(me, id);
    }

    public boolean deleteConversation(String id) {
        String me = me();
        if (me == null) return false;
        synchronized (EMChatManager.class) {
            return conversations(me).remove(id) != null;
        }
    }

    public void importMessages(List<EMMessage> messages) {
        String me = me();
        if (me == null) return;
        for (EMMessage m : messages) {
            boolean incoming = !me.equals(m.getFrom());
            conversation(me, incoming ? m.getFrom() : m.getTo()).add(m, incoming);
        }
    }

    public void sendMessage(EMMessage message) {
        if (message.getFrom() == null) throw new IllegalStateException("not logged in");
        deliver(message);
    }

    /** The chat server's side: a message sent to a user by any account, e.g. by the app server's system accounts. */
    public static void push(String from, String to, String body) {
        EMClient.getInstance().chatManager().deliver(new EMMessage(from, to, body));
    }

    private void deliver(EMMessage message) {
        String from = message.getFrom(), to = message.getTo();
        conversation(from, to).add(message, false);
        if (!to.equals(from)) conversation(to, from).add(message, true);
        if (to.equals(me())) {
            List<EMMessage> list = Collections.singletonList(message);
            for (EMMessageListener l : listeners) l.onMessageReceived(list);
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }
}
