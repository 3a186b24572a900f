/*
 * Robolectric tests of the person tab, plus static helpers that other tests reuse to reach the
 * screens behind it. openPersonTab builds MainActivity, selects the fourth tab and waits for the
 * nickname to be filled. clickRow lays the entry list out and clicks one row. openEntry chains
 * both and builds the next screen from the intent the main activity started. clicksEnabled resets
 * ButterKnife's static debouncer before and after each test.
 */
package com.alvodex.readera.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.ui.activity.EditPersonActivity;
import com.alvodex.readera.ui.activity.MainActivity;
import com.alvodex.readera.ui.activity.PersonInfoActivity;
import com.alvodex.readera.ui.activity.PlayActivity;
import com.alvodex.readera.ui.activity.ReadRecordActivity;
import com.alvodex.readera.ui.activity.ScanLocalBookActivity;
import com.alvodex.readera.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import readerbackend.State;

import static org.junit.Assert.assertEquals;

public class PersonFragmentTest extends ReaderTestBase {

    /** ButterKnife's static debouncer may still hold a click of an earlier test. */
    public static void clicksEnabled() throws Exception {
        // The field is private and static, so reflection reaches it and set takes a null receiver;
        // if no field has this name, getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    /** The main screen on the person tab, its profile loaded. */
    public static PersonFragment openPersonTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(3).select();
        PersonFragment person = null;
        // The last PersonFragment found wins; if there is none, p stays null and the wait's
        // condition throws a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) person = (PersonFragment) f;
        }
        // person is reassigned in the loop, so the lambda needs a final copy.
        final PersonFragment p = person;
        waitFor("the profile", () -> ((TextView) p.getView().findViewById(R.id.nick_name)).length() > 0);
        return p;
    }

    public static void clickRow(RecyclerView list, int position) {
        // Measuring with 0 (an unspecified spec) and laying out in a 1000 by 4000 box binds the
        // rows. findViewHolderForAdapterPosition gives null for a row with no holder, and the
        // click then throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The screen the person tab's entry opens. */
    public static <T extends Activity> T openEntry(Class<T> screen, int entry) {
        PersonFragment person = openPersonTab();
        clickRow((RecyclerView) person.getView().findViewById(R.id.recyclerview), entry);
        // screen must be the class that the clicked row starts, because the screen is built from
        // that intent.
        return Robolectric.buildActivity(screen, nextStarted(person.getActivity())).setup().get();
    }

    @Before
    @After
    public void enableClicks() throws Exception {
        clicksEnabled();
    }

    private static String opened(Activity from) {
        Intent next = nextStarted(from);
        // Gives null when nextStarted yields no intent, or else the full class name of the started
        // screen.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void personTabShowsTheProfileAndOpensItsEntries() {
        State.User u = deviceLogin();
        // These are set on the user that deviceLogin returns before the tab opens, and the profile
        // is expected to show them; 30 coins read as "30".
        u.signature = "爱读书";
        u.goldCoin = 30;
        PersonFragment person = openPersonTab();
        Activity main = person.getActivity();
        assertEquals(u.nickName, ((TextView) main.findViewById(R.id.nick_name)).getText().toString());
        assertEquals("爱读书", ((TextView) main.findViewById(R.id.person_signiture)).getText().toString());
        assertEquals("30", ((TextView) main.findViewById(R.id.bookdollar)).getText().toString());
        RecyclerView list = (RecyclerView) person.getView().findViewById(R.id.recyclerview);
        // The expected screen for each row. Row 4 starts none, so the loop skips its check and it
        // is tested on its own below.
        Class<?>[] opens = {PersonInfoActivity.class, ReadRecordActivity.class, ReadRecordActivity.class,
                ScanLocalBookActivity.class, null, SettingActivity.class};
        for (int i = 0; i < opens.length; i++) {
            clickRow(list, i);
            if (opens[i] != null) assertEquals(opens[i].getName(), opened(main));
        }
        // messages need a QQ sign-in: the login prompt leads to the profile
        clickRow(list, 4);
        assertEquals(null, opened(main));
        SweetAlertDialog login = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请先进行登录", login.getTitleText());
        login.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(EditPersonActivity.class.getName(), opened(main));

        // The header's two buttons open PlayActivity and EditPersonActivity.
        main.findViewById(R.id.topaly).performClick();
        assertEquals(PlayActivity.class.getName(), opened(main));
        main.findViewById(R.id.toperson).performClick();
        assertEquals(EditPersonActivity.class.getName(), opened(main));
    }
}
