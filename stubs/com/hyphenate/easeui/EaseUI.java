// Stands in for the chat UI kit's EaseUI: keeps the app context, the user profile provider and
// whether any activity of the app is in the foreground.
package com.hyphenate.easeui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private Context context;
    private EaseUserProfileProvider userProfileProvider;
    private int resumed;

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /**
     * The options are ignored in this stub, whereas the kit's init uses them to set up the chat
     * client.
     */
    public synchronized void init(Context context, EMOptions options) {
        if (this.context != null) return;
        this.context = context.getApplicationContext();
        if (this.context instanceof Application) {
            ((Application) this.context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityResumed(Activity a) { resumed++; }
                @Override public void onActivityPaused(Activity a) { resumed--; }
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) { }
            });
        }
    }

    public boolean hasForegroundActivies() {
        return resumed > 0;
    }

    /**
     * Makes a new notifier on each call, whose context is null until init has run, whereas the kit
     * hands back the one notifier it made during init.
     */
    public EaseNotifier getNotifier() {
        return new EaseNotifier(context);
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProfileProvider = provider;
    }

    // The nickname the profile provider gives for a user, else the user id.
    public String nameOf(String username) {
        EaseUser user = userProfileProvider == null ? null : userProfileProvider.getUser(username);
        String nick = user == null ? null : user.getNickname();
        return nick == null || nick.isEmpty() ? username : nick;
    }

    public String avatarOf(String username) {
        EaseUser user = userProfileProvider == null ? null : userProfileProvider.getUser(username);
        return user == null ? null : user.getAvatar();
    }
}
