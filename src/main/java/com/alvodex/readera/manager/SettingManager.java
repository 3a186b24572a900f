/*
 * Reads and writes the reader's chosen sex as a string in the shared preferences, through a lazily
 * made instance.
 */
package com.alvodex.readera.manager;

import com.alvodex.readera.utils.SharedPreferencesUtil;

public class SettingManager {

    private static final String USER_CHOOSE_SEX = "userChooseSex";
    private static volatile SettingManager manager;

    public static SettingManager getInstance() {
        return manager != null ? manager : (manager = new SettingManager());
    }

    /** "male" or "female", as chosen in the profile. */
    public void saveUserChooseSex(String sex) {
        SharedPreferencesUtil.getInstance().putString(USER_CHOOSE_SEX, sex);
    }

    public String getUserChooseSex() {
        // Passes "male" as the default for a key that was never set.
        return SharedPreferencesUtil.getInstance().getString(USER_CHOOSE_SEX, "male");
    }
}
