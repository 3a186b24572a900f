/*
 * Drives the feedback screen end to end against the test backend. open() signs in through
 * ChatLogin, builds MainActivity, selects the fourth tab and clicks the fifth row of the
 * PersonFragment list. It then builds FeedbackActivity from the intent that click started, so the
 * screen gets the same extras it would in the app. send() fills the input and presses send. The
 * tests cover the chats the server pushes, a stored feedback, and the refusal of an empty one.
 */
package com.alvodex.readera.ui.activity;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alvodex.readera.ChatLogin;
import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.ui.fragment.PersonFragment;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import readerbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackActivityTest extends ReaderTestBase {
    /**
     * Set by open() and read by the assertions for the welcome text's nickname and the feedback's
     * user id.
     */
    private State.User me;
    private FeedbackActivity feedback;

    /** Signs in and opens "消息公告" in the person tab. */
    private void open() throws Exception {
        me = ChatLogin.signIn(backend);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(3).select();
        View person = null;
        // Keeps the view of the last PersonFragment in the manager's list; if there is none,
        // person stays null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof PersonFragment) person = f.getView();
        RecyclerView entries = (RecyclerView) person.findViewById(R.id.recyclerview);
        // Scrolling and then letting 100 ms of main-looper time pass lays out row 4;
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        entries.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        entries.findViewHolderForAdapterPosition(4).itemView.performClick();
        feedback = Robolectric.buildActivity(FeedbackActivity.class, nextStarted(main)).setup().get();
    }

    private void send(String text) {
        EditText info = (EditText) feedback.findViewById(R.id.feedbackinfo);
        info.setText(text);
        feedback.findViewById(R.id.sendfeedback).performClick();
    }

    @Test
    public void withNoMessagesStoredTheServerPushesTheSystemAndServiceChats() throws Exception {
        open();
        View chats = feedback.findViewById(R.id.chatlist);
        // Both names must be present, since the two chats can arrive at different times.
        waitFor("both chats", () -> texts(chats).contains("系统消息") && texts(chats).contains("客服小悦"));

        assertTrue(texts(chats).contains("欢迎来到书城，" + me.nickName + "！"));
        assertEquals(View.GONE, feedback.findViewById(R.id.driftlist_title_layout).getVisibility());
        // Each of the two conversation ids holds exactly one message, so the pushed message is
        // stored once and not repeated.
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("10070").getAllMessages().size());
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("10071").getAllMessages().size());
    }

    @Test
    public void feedbackGoesToTheServerAndItsAnswerIsShown() throws Exception {
        open();
        send("希望多一些武侠小说");

        // Polls on the toast because the answer is asynchronous; feedbacks.get(0) below is only
        // read after the toast, when the backend has stored the entry.
        waitFor("the answer", () -> "反馈成功，我们会尽快回复".equals(ShadowToast.getTextOfLatestToast()));
        State.Feedback f = backend.state.feedbacks.get(0);
        assertEquals(me.id, f.userId);
        assertEquals("希望多一些武侠小说", f.info);
        // The input is expected to be cleared once the server accepts the feedback.
        assertEquals("", ((EditText) feedback.findViewById(R.id.feedbackinfo)).getText().toString());
    }

    @Test
    public void anEmptyFeedbackIsRefused() throws Exception {
        open();
        send("");
        // A single idle is enough here: the test expects the refusal toast from the tasks already
        // posted, without waiting on the backend.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("留言信息不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.state.feedbacks.isEmpty());
    }
}
