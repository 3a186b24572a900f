/*
 * A pushed chat message from "20002" lights the red dot on the drift screen's chat tab at once and
 * adds the conversation to the chat list, while one from "10071" leaves the dot hidden.
 */
package com.alvodex.readera.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvodex.readera.ChatLogin;
import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DriftBottleActivityTest extends ReaderTestBase {

    @Test
    public void aNewBottleChatMessageLightsTheChatTabsRedDot() throws Exception {
        DriftBottleActivity drift = ChatLogin.openDrift(backend);
        // Reaches the dot by position: the second child of the indicator is a FrameLayout whose
        // second child is the dot, so this breaks if that layout order changes.
        View dot = ((FrameLayout) ((ViewGroup) drift.findViewById(R.id.driftindicator)).getChildAt(1)).getChildAt(1);
        String me = EMClient.getInstance().getCurrentUser();
        assertEquals(View.GONE, dot.getVisibility());

        EMChatManager.push("10071", me, "客服的回复");
        assertEquals(View.GONE, dot.getVisibility());

        EMChatManager.push("20002", me, "捞到你的瓶子啦");
        assertEquals(View.VISIBLE, dot.getVisibility());
        // The dot changes synchronously with the push, but the chat list updates later, so only
        // the list is waited for.
        waitFor("the new chat in the list", () -> texts(drift.findViewById(R.id.chatlist)).contains("墨染\n捞到你的瓶子啦"));
    }
}
