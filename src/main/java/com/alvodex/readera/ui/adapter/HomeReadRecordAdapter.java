/*
 * Binds each RecommendBooks entry to an item_recommend_book row, loading its cover with Glide, and
 * passes row taps with the row view, position and item to the listener given at construction.
 */
package com.alvodex.readera.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alvodex.readera.R;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.bumptech.glide.Glide;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

/**
 * The books a user read lately, as covers with titles.
 */
public class HomeReadRecordAdapter extends EasyRVAdapter<Recommend.RecommendBooks> {
    private OnRvItemClickListener<Recommend.RecommendBooks> itemClickListener;

    public HomeReadRecordAdapter(Context context, List<Recommend.RecommendBooks> list,
                                 OnRvItemClickListener<Recommend.RecommendBooks> listener) {
        super(context, list, R.layout.item_recommend_book);
        itemClickListener = listener;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final Recommend.RecommendBooks item) {
        holder.setText(R.id.item_book_title, item.title);
        // cover_default is shown while the image loads and also when loading fails, so the slot
        // shows the default cover rather than staying blank.
        Glide.with(mContext).load(item.cover).placeholder(R.drawable.cover_default)
                .error(R.drawable.cover_default).into((ImageView) holder.getView(R.id.item_book_cover));
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and item are captured at bind time; the listener has no null check, so
                // it must be non-null.
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
    }
}
