/*
 * Opens the drift bottle screen with conversations from the given users through
 * ChatLogin.openDrift and checks the chat list: names and avatars, edit mode with picking some or
 * all rows, deletion, and the reset of the picks. Conversations are read from the chat client's
 * conversation keys, so each check compares the user ids left after deletes. One test stores a
 * message from another thread and removes the list fragment before the looper runs.
 */
package com.alvodex.readera.ui.fragment;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvodex.readera.ChatLogin;
import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.manager.CacheManager;
import com.alvodex.readera.ui.activity.ChatActivity;
import com.alvodex.readera.ui.activity.DriftBottleActivity;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DriftBottleListFragmentTest extends ReaderTestBase {
    private DriftBottleActivity drift;
    private ListView list;

    /**
     * Waits until every writer's nickname shows in the list; with no writers, the wait passes at
     * once.
     */
    private void open(String... writers) throws Exception {
        drift = ChatLogin.openDrift(backend, writers);
        list = (ListView) drift.findViewById(R.id.chatlist);
        waitFor("the names", () -> {
            for (String writer : writers) {
                if (!texts(list).contains(backend.state.user(writer).nickName)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** A click, then the main looper runs (ButterKnife takes one click until then). */
    private void tap(int id) {
        drift.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapRow(int position) {
        // The row index also serves as the item id passed to the click.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private String conversations() {
        // The key set is printed with toString, as in "[20002, 20004]".
        return EMClient.getInstance().chatManager().getAllConversations().keySet().toString();
    }

    @Test
    public void theChatsShowTheOtherUsersNamesAndAvatars() throws Exception {
        open("20002", "20003");

        String shown = texts(list);
        assertTrue(shown, shown.contains("墨染\n你好，我是墨染") && shown.contains("青衫\n你好，我是青衫"));
        // CacheManager holds the avatar for "20003" as a URL on the test backend.
        assertEquals(backend.url() + "/images/head_20003.png", CacheManager.getInstance().getUser(drift, "20003").getUser_head());
    }

    @Test
    public void chatsArePickedSomeOrAllAndDeleted() throws Exception {
        open("20002", "20003", "20004");
        tap(R.id.chatlistedit);
        // In edit mode the edit button reads "取消" and the select-all button is shown.
        assertEquals("取消", ((TextView) drift.findViewById(R.id.chatlistedit)).getText().toString());
        assertEquals(View.VISIBLE, drift.findViewById(R.id.chatlistall).getVisibility());

        // Picking row 1, "20003" ("青衫"), and then deleting leaves 20002 and 20004.
        tapRow(1);
        tap(R.id.chatlistdelete);
        assertEquals("[20002, 20004]", conversations());
        assertTrue(!texts(list).contains("青衫"));

        tap(R.id.chatlistall);
        tap(R.id.chatlistdelete);
        // Select-all followed by delete removes every conversation and empties the adapter.
        assertEquals("[]", conversations());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void theSelectionIsResetByLeavingEditModeAndByDeleting() throws Exception {
        open("20002", "20003");
        tap(R.id.chatlistedit);
        tap(R.id.chatlistall);
        // Leaving and re-entering edit mode after select-all; the following select-all and delete
        // still remove every conversation.
        tap(R.id.chatlistedit);
        tap(R.id.chatlistedit);
        tap(R.id.chatlistall);
        tap(R.id.chatlistdelete);
        assertEquals("[]", conversations());

        EMChatManager.push("20002", EMClient.getInstance().getCurrentUser(), "又是我");
        // A delete with no new picks keeps the new conversation from 20002, so the picks from
        // before the earlier delete did not carry over.
        tap(R.id.chatlistdelete);
        assertEquals("[20002]", conversations());
    }

    /** A message that arrives off the main thread as the list's views go is stored, not drawn. */
    @Test
    public void aMessageArrivingAsTheListClosesIsKeptWithoutRedrawingIt() throws Exception {
        open("20002");
        Thread push = new Thread(() -> EMChatManager.push("20003", EMClient.getInstance().getCurrentUser(), "在吗"));
        push.start();
        // join makes sure the message is stored before the fragment goes, so any redraw it posted
        // runs against views that are then removed.
        push.join();
        FragmentManager fm = drift.getSupportFragmentManager();
        for (Fragment f : fm.getFragments())
            if (f instanceof DriftBottleListFragment) fm.beginTransaction().remove(f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Both the open conversation and the new one from 20003 remain.
        assertEquals("[20002, 20003]", conversations());
    }

    @Test
    public void tappingAChatOpensIt() throws Exception {
        open("20003");
        tapRow(0);

        // Tapping row 0 starts ChatActivity with that chat's user id.
        assertEquals("20003", shadowOf(drift).getNextStartedActivity().getStringExtra(ChatActivity.USER_ID));
    }
}
