/*
 * Shows categories as selectable chips, with at most one of them checked. Each chip's style
 * follows its item's isChecked flag. A tap clears the flag on every item, then toggles the tapped
 * one and reports it to the listener.
 */
package com.alvodex.readera.original.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.bean.CategoryList;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class WirteOriginalBookCategoryAdapter extends EasyRVAdapter<CategoryList.MaleBean> {


    private OnRvItemClickListener itemClickListener;

    public WirteOriginalBookCategoryAdapter(Context context, List<CategoryList.MaleBean> list, OnRvItemClickListener listener) {
        super(context, list, R.layout.item_write_original_category);
        this.itemClickListener = listener;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final CategoryList.MaleBean item) {
        // Color and background are set in both branches, so a recycled row drops an earlier
        // highlight.
        if (item.isChecked) {
            ((TextView) holder.getView(R.id.name)).setTextColor(mContext.getResources().getColor(R.color.common_bg));
            ((TextView) holder.getView(R.id.name)).setBackgroundResource(R.drawable.shape_write_original_pressed);
        } else {
            ((TextView) holder.getView(R.id.name)).setTextColor(mContext.getResources().getColor(R.color.color_tabtext));
            ((TextView) holder.getView(R.id.name)).setBackgroundResource(R.drawable.shape_write_original_normal);
        }
        holder.setText(R.id.name, item.name);
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loop also resets the tapped item, so the toggle below always sets it to
                // true; tapping an already checked chip keeps it checked.
                for (int i = 0; i < getItemCount(); i++) {
                    getData(i).isChecked = false;
                }
                item.isChecked = !item.isChecked;
                // No redraw is requested here; the new flags appear only when the rows are bound
                // again.
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
    }
}
