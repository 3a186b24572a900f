/*
 * Checks the preference-backed stores directly, with no screens involved. A fixed book is added,
 * refused a second time and removed on the shelf. A user is cached and survives a shelf clear. The
 * preference helper answers for a missing key. Each test reaches the stores only through their
 * singletons and asserts what they report back.
 */
package com.alvodex.readera.manager;

import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.bean.GetFriendInfoBean;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The preference-backed stores the screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class ManagersTest {

    /**
     * Builds a shelf entry with only an id and a title. The title is "书" followed by the id, so
     * "b2" becomes "书b2", the value checked after the removal.
     */
    private static Recommend.RecommendBooks book(String id) {
        Recommend.RecommendBooks book = new Recommend.RecommendBooks();
        book._id = id;
        book.title = "书" + id;
        return book;
    }

    @Test
    public void theShelfKeepsEachBookOnceInOrderAndForgetsARemovedOne() {
        CollectionsManager shelf = CollectionsManager.getInstance();
        assertTrue(shelf.add(book("b1")));
        assertTrue(shelf.add(book("b2")));
        // A second add of the same id returns false and leaves one entry, so "b1" can be removed
        // whole below.
        assertFalse(shelf.add(book("b1")));
        shelf.remove("b1");

        // Of b1 and b2, only b2 remains after removing b1, so the list has size 1 and its first
        // title is "书b2".
        assertEquals(1, shelf.getCollectionList().size());
        assertEquals("书b2", shelf.getCollectionList().get(0).title);
    }

    @Test
    public void cachedUsersAreNullUntilSavedAndClearingTheShelfKeepsThem() {
        ReaderApplication app = ReaderApplication.getsInstance();
        assertNull(CacheManager.getInstance().getUser(app, "20002"));
        GetFriendInfoBean user = new GetFriendInfoBean();
        user.setNick_name("墨染");
        CacheManager.getInstance().saveUser(app, "20002", user);
        CollectionsManager.getInstance().add(book("b1"));

        // With these two flags the call empties the shelf but leaves the user saved above still
        // readable.
        CacheManager.getInstance().clearCache(false, true);

        assertEquals("墨染", CacheManager.getInstance().getUser(app, "20002").getNick_name());
        assertTrue(CollectionsManager.getInstance().getCollectionList().isEmpty());
    }

    @Test
    public void anAbsentStringIsEmptyUnlessADefaultIsGiven() {
        // The one-argument form answers an absent key with "", while the two-argument form returns
        // the given default, here null.
        assertEquals("", SharedPreferencesUtil.getInstance().getString("absent"));
        assertNull(SharedPreferencesUtil.getInstance().getString("absent", null));
    }
}
