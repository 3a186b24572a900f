// Stands in for the chat UI kit's EaseConversationList: a ListView of conversations whose rows carry
// a check box for picking several at once.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;

import java.util.List;

public class EaseConversationList extends ListView {
    private EaseConversationAdapter adapter;

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EMConversation> conversations) {
        adapter = new EaseConversationAdapter(getContext(), conversations);
        setAdapter(adapter);
    }

    public void refresh() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return adapter.getItem(position);
    }

    public void setCheckItemVisablity(int visibility) {
        adapter.setCheckVisibility(visibility);
    }

    public void setCheckItemChecked(boolean checked) {
        adapter.setChecked(checked);
    }
}
