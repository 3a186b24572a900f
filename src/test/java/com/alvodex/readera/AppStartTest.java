package com.alvodex.readera;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.alvodex.readera.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends ReaderTestBase {

    @Test
    public void launcherLogsInByDeviceAndOpensTheMainScreenWithItsFourTabs() throws Exception {
        Activity main = LaunchApp.startFromLauncher();

        assertTrue(main instanceof MainActivity);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_tablayout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"免费", "vip", "发现", "个人"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }
}
