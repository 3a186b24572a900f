// Stands in for the chat UI kit's conversation list adapter: one row per conversation (check box,
// avatar, name from the profile provider, last message, unread count), built in code.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;

import java.util.List;

/**
 * Builds each row's views in code rather than inflating a layout. Check box visibility and checked
 * state are single adapter-wide settings, so every row is checked or unchecked together.
 */
public class EaseConversationAdapter extends BaseAdapter {
    private final Context context;
    private final List<EMConversation> conversations;
    private int checkVisibility = View.GONE;
    private boolean checked;

    public static class ViewHolder {
        public CheckBox check;
        ImageView avatar;
        TextView name;
        TextView message;
        TextView unread;
    }

    public EaseConversationAdapter(Context context, List<EMConversation> conversations) {
        this.context = context;
        this.conversations = conversations;
    }

    public void setCheckVisibility(int visibility) {
        checkVisibility = visibility;
        notifyDataSetChanged();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it is not stable for a conversation if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        if (convertView == null) {
            float dp = context.getResources().getDisplayMetrics().density;
            int pad = (int) (10 * dp);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            h = new ViewHolder();
            h.check = new CheckBox(context);
            // The check box neither takes focus nor handles clicks, so a tap on the row reaches
            // the list's item click listener.
            h.check.setFocusable(false);
            h.check.setClickable(false);
            h.avatar = new ImageView(context);
            h.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, pad, 0);
            h.name = new TextView(context);
            h.name.setTextColor(Color.BLACK);
            h.name.setTextSize(16);
            h.message = new TextView(context);
            h.message.setTextColor(Color.DKGRAY);
            h.message.setSingleLine(true);
            texts.addView(h.name);
            texts.addView(h.message);
            h.unread = new TextView(context);
            h.unread.setTextColor(Color.WHITE);
            h.unread.setBackgroundColor(Color.RED);
            h.unread.setPadding(pad / 2, 0, pad / 2, 0);
            row.addView(h.check);
            row.addView(h.avatar, new LinearLayout.LayoutParams((int) (44 * dp), (int) (44 * dp)));
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(h.unread);
            row.setTag(h);
            convertView = row;
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        EMConversation c = getItem(position);
        EMMessage last = c.getLastMessage();
        h.check.setVisibility(checkVisibility);
        // One flag applies to all rows, so no single conversation can be checked alone.
        h.check.setChecked(checked);
        h.name.setText(EaseUI.getInstance().nameOf(c.conversationId()));
        h.message.setText(last == null ? "" : last.getBody());
        int unread = c.getUnreadMsgCount();
        h.unread.setText(String.valueOf(unread));
        h.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // The grey background shows until Glide has loaded the avatar, or stays if there is no
        // avatar to load.
        h.avatar.setBackgroundColor(Color.LTGRAY);
        Glide.with(context).load(EaseUI.getInstance().avatarOf(c.conversationId())).into(h.avatar);
        return convertView;
    }
}
