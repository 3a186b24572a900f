/*
 * Opens the settings screen through PersonFragmentTest.openEntry with index 5 and checks that its
 * login row starts EditPersonActivity with the category name "个人主页".
 */
package com.alvodex.readera.ui.activity;

import android.content.Intent;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.ui.fragment.PersonFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SettingActivityTest extends ReaderTestBase {

    /**
     * Running clicksEnabled both before and after each test leaves clicks enabled for this test
     * and for whatever test runs next.
     */
    @Before
    @After
    public void enableClicks() throws Exception {
        PersonFragmentTest.clicksEnabled();
    }

    @Test
    public void settingsLeadToTheLogin() {
        deviceLogin();
        SettingActivity settings = PersonFragmentTest.openEntry(SettingActivity.class, 5);
        settings.findViewById(R.id.setting_login).performClick();
        Intent next = nextStarted(settings);
        assertEquals(EditPersonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("个人主页", next.getStringExtra(EditPersonActivity.INTENT_CATE_NAME));
    }
}
