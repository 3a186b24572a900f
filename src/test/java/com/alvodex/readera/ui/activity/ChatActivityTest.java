/*
 * Tests the chat screen and chat logout through the HXUtils and EMClient chat client.
 * EMChatManager.push delivers a message from one user id to another. The main looper is idled
 * after a send and after a push so that the list adapter sees them.
 */
package com.alvodex.readera.ui.activity;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alvodex.readera.ChatLogin;
import com.alvodex.readera.HXUtils.HXUtils;
import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatActivityTest extends ReaderTestBase {

    /**
     * Renders each adapter item with String.valueOf. The expected strings therefore follow the
     * items' toString form, sender name then "：" then text.
     */
    private static List<String> lines(ListView list) {
        List<String> l = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) l.add(String.valueOf(a.getItem(i)));
        return l;
    }

    @Test
    public void theChatShowsItsMessagesAndSendsAText() throws Exception {
        DriftBottleActivity drift = ChatLogin.openDrift(backend, "20002");
        ListView chats = (ListView) drift.findViewById(R.id.chatlist);
        waitFor("the chat's name", () -> texts(chats).contains("墨染"));
        // Tapping the first conversation starts ChatActivity, which is built from the intent the
        // drift screen started.
        chats.performItemClick(chats.getChildAt(0), 0, 0);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted(drift)).setup().get();
        ListView messages = (ListView) chat.findViewById(R.id.chat_list);
        String me = EMClient.getInstance().getCurrentUser();
        assertEquals("[墨染：你好，我是墨染]", lines(messages).toString());

        ((EditText) chat.findViewById(R.id.chat_input)).setText("你好呀");
        chat.findViewById(R.id.chat_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pushes a reply from "20002" to the current user after the user's own message, so the
        // list order is greeting, own text, reply.
        EMChatManager.push("20002", me, "在看什么书？");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[墨染：你好，我是墨染, 我：你好呀, 墨染：在看什么书？]", lines(messages).toString());
        // The input box is cleared once the text is sent.
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_input)).getText().toString());
        // Signs in as the other side, "20002". Its conversation with the first user then lists the
        // greeting first, and the sent text at index 1 with the first user as sender.
        ChatLogin.login("20002", "pw");
        List<EMMessage> his = EMClient.getInstance().chatManager().getConversation(me).getAllMessages();
        assertEquals(me, his.get(1).getFrom());
        assertEquals("你好呀", his.get(1).getBody());
    }

    /** Logging out of the chat answers the caller's callback. */
    @Test
    public void loggingOutOfTheChatAnswersTheCaller() throws Exception {
        ChatLogin.signIn(backend);
        boolean[] done = {false};
        HXUtils.getInstance().logout(new EMCallBack() {
            @Override public void onSuccess() { done[0] = true; }
            @Override public void onError(int code, String message) { }
            @Override public void onProgress(int progress, String status) { }
        });

        // done[0] is checked right after logout returns, without waiting, so the success callback
        // must run before logout returns.
        assertTrue(done[0]);
        assertNull(EMClient.getInstance().getCurrentUser());
    }
}
