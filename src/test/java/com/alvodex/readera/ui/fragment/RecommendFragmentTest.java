/*
 * Robolectric tests of the recommend list, the first fragment of MainActivity, read through its
 * EasyRecyclerView's adapter. start builds the main screen and waits until the list is not empty.
 * shown gives the adapter's titles in order, and sexOf looks a title up among the backend's books.
 * The tests check the list's order and its sex filter, reloading on a sex-choice event and on a
 * pull, and opening a book's detail.
 */
package com.alvodex.readera.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.bean.support.UserSexChooseFinishedEvent;
import com.alvodex.readera.manager.CollectionsManager;
import com.alvodex.readera.manager.SettingManager;
import com.alvodex.readera.ui.activity.BookDetailActivity;
import com.alvodex.readera.ui.activity.MainActivity;
import com.alvodex.readera.view.recyclerview.EasyRecyclerView;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import readerbackend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RecommendFragmentTest extends ReaderTestBase {

    private MainActivity main;

    @SuppressWarnings("unchecked")
    private RecyclerArrayAdapter<Recommend.RecommendBooks> adapter() {
        // Assumes that the first fragment the manager holds is the recommend one. The generic cast
        // is unchecked, so only the raw adapter type is checked at runtime.
        View root = main.getSupportFragmentManager().getFragments().get(0).getView();
        return (RecyclerArrayAdapter<Recommend.RecommendBooks>)
                ((EasyRecyclerView) root.findViewById(R.id.recyclerview)).getRecyclerView().getAdapter();
    }

    private List<String> shown() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter().getCount(); i++) {
            titles.add(adapter().getItem(i).title);
        }
        return titles;
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the free tab", () -> !shown().isEmpty());
    }

    private String sexOf(String title) {
        for (State.Book book : backend.state.books.values()) {
            if (book.title.equals(title)) {
                return book.sex;
            }
        }
        // A title missing from the backend gives "", which matches no sex.
        return "";
    }

    @Test
    public void showsTheShelfThenTheBooksForTheChosenSexAndATapOpensTheDetail() {
        deviceLogin();
        SettingManager.getInstance().saveUserChooseSex("female");
        Recommend.RecommendBooks shelf = new Recommend.RecommendBooks();
        shelf._id = "b1001";
        shelf.title = "剑起青云";
        // A book put on the local collection before start is expected first, ahead of the
        // recommended books. Every later row must be a female book, and the failing title is given
        // as the message.
        CollectionsManager.getInstance().add(shelf);

        start();
        assertEquals("剑起青云", shown().get(0));
        for (String title : shown().subList(1, shown().size())) {
            assertEquals(title, "female", sexOf(title));
        }

        View row = ((EasyRecyclerView) main.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recyclerview)).getRecyclerView().getChildAt(0);
        // Tapping the first laid-out row opens BookDetailActivity.
        row.performClick();
        assertEquals(BookDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void reloadsWhenTheSexIsChosenAndWhenPulled() {
        deviceLogin();
        SettingManager.getInstance().saveUserChooseSex("female");
        start();
        assertEquals("female", sexOf(shown().get(0)));

        SettingManager.getInstance().saveUserChooseSex("male");
        // Saving male and posting the event reloads the list; the wait expects one title to be
        // present and another to be gone.
        EventBus.getDefault().post(new UserSexChooseFinishedEvent());
        waitFor("the male books", () -> shown().contains("剑起青云") && !shown().contains("长安月下"));

        // Book b1005 gets a million followers, and after the pull the waited-for title is expected
        // at the top.
        backend.state.books.get("b1005").followers = 1000000;
        // mSwipe and mListener are private, so reflection reaches the listener and calls onRefresh
        // directly in place of a pull gesture. setRefreshing alone would not call the listener.
        SwipeRefreshLayout swipe = ReflectionHelpers.getField(
                main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview), "mSwipe");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitFor("the pulled list", () -> shown().get(0).equals("大明风云录"));
        assertTrue(shown().size() > 1);
    }
}
