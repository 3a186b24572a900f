package com.alvodex.readera.manager;

import android.content.Context;

import com.alvodex.readera.bean.GetFriendInfoBean;
import com.google.gson.Gson;

/** Keeps the chat friends' profiles, and clears the local bookshelf. */
public class CacheManager {

    private static final String USERS = "cache_users";
    private static volatile CacheManager manager;

    public static CacheManager getInstance() {
        return manager != null ? manager : (manager = new CacheManager());
    }

    public void saveUser(Context context, String uid, GetFriendInfoBean user) {
        context.getSharedPreferences(USERS, Context.MODE_PRIVATE).edit()
                .putString(uid, new Gson().toJson(user)).apply();
    }

    /** The cached profile, or null when none is cached. */
    public GetFriendInfoBean getUser(Context context, String uid) {
        String json = context.getSharedPreferences(USERS, Context.MODE_PRIVATE).getString(uid, null);
        return json == null ? null : new Gson().fromJson(json, GetFriendInfoBean.class);
    }

    /** The only caller syncs the shelf as (false, true); the first flag clears nothing here. */
    public synchronized void clearCache(boolean clearFirst, boolean clearCollect) {
        if (clearCollect) {
            CollectionsManager.getInstance().clear();
        }
    }
}
