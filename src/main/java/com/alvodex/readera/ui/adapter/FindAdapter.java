/*
 * Binds each FindBean to an item_find row and passes row taps, with the row view, position and
 * item, to the listener given to the constructor.
 */
package com.alvodex.readera.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alvodex.readera.R;
import com.alvodex.readera.bean.support.FindBean;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

/**
 * Menu rows: icon, title and a red dot when the row has news.
 */
public class FindAdapter extends EasyRVAdapter<FindBean> {
    /**
     * Called on every tap without a null check, so it must be non-null.
     */
    private OnRvItemClickListener<FindBean> itemClickListener;

    public FindAdapter(Context context, List<FindBean> list, OnRvItemClickListener<FindBean> listener) {
        super(context, list, R.layout.item_find);
        itemClickListener = listener;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final FindBean item) {
        holder.setText(R.id.item_find_title, item.getTitle());
        ((ImageView) holder.getView(R.id.item_find_icon)).setImageResource(item.getIconRes());
        // GONE rather than INVISIBLE, so a row without news leaves no space for the dot.
        holder.getView(R.id.item_find_red_dot).setVisibility(item.isRedDotShow() ? View.VISIBLE : View.GONE);
        // The listener is set again on each bind, so a recycled row reports the position and item
        // of its latest bind.
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
    }
}
