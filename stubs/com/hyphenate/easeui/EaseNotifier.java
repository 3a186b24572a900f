// Stands in for the chat UI kit's notifier: a status bar notification for a new message.
package com.hyphenate.easeui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {
    private static final String CHANNEL = "chat";
    private final Context context;

    EaseNotifier(Context context) {
        this.context = context;
    }

    /**
     * A null context posts nothing. Otherwise every message raises a notification right away,
     * titled with the sender's profile name. Tapping it opens the app's launch activity.
     */
    public void onNewMsg(EMMessage message) {
        if (context == null) return;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Chat", NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(context, CHANNEL);
        } else {
            b = new Notification.Builder(context);
        }
        b.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(EaseUI.getInstance().nameOf(message.getFrom()))
                .setContentText(message.getBody()).setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) b.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        // The notification id is the sender's hash, so a new message from the same sender replaces
        // that sender's earlier notification instead of adding another.
        nm.notify(message.getFrom().hashCode(), b.build());
    }
}
