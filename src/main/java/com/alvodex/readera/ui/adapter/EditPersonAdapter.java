/*
 * Shows profile fields as title and value rows. Rows whose editable flag is the string "true" show
 * an edit icon and report taps to the listener. Every other row hides the icon and clears its tap
 * listener, so a recycled holder cannot keep an earlier row's handler.
 */
package com.alvodex.readera.ui.adapter;

import android.content.Context;
import android.view.View;

import com.alvodex.readera.R;
import com.alvodex.readera.bean.EditPersonBean;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class EditPersonAdapter extends EasyRVAdapter<EditPersonBean> {

    /**
     * Expected to be non-null, since taps on editable rows call it without a check.
     */
    private OnRvItemClickListener itemClickListener;


    public EditPersonAdapter(Context context, List<EditPersonBean> btDataList,OnRvItemClickListener itemClick) {
        super(context, btDataList, R.layout.item_edit_person);
        this.itemClickListener = itemClick;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final EditPersonBean item) {
        holder.setText(R.id.go_edit_title, item.getTitle());
        holder.setText(R.id.go_edit_value, item.getValue());
        // The flag is compared as text, so only the exact lower-case "true" counts, and
        // getEditable must not return null.
        if(item.getEditable().equals("true")) {
            holder.getView(R.id.go_edit_image).setVisibility(View.VISIBLE);
            holder.setOnItemViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position and item captured at this bind, and a rebind replaces
                    // the listener.
                    itemClickListener.onItemClick(holder.getItemView(), position, item);
                }
            });
        }
        else {
            // INVISIBLE keeps the icon's space, so the row layout does not shift between editable
            // and fixed rows.
            holder.getView(R.id.go_edit_image).setVisibility(View.INVISIBLE);
            // A recycled holder may still carry an editable row's listener.
            holder.setOnItemViewClickListener(null);
        }
    }
}
