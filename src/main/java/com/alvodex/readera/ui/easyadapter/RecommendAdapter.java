/*
 * Builds one holder per created view on the item_recommend_book layout; its setData writes the
 * book title and loads the cover with Glide into the cover image.
 */
package com.alvodex.readera.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvodex.readera.R;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.view.recyclerview.adapter.BaseViewHolder;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.bumptech.glide.Glide;

/**
 * A book as a cover with its title, for the book grids.
 */
public class RecommendAdapter extends RecyclerArrayAdapter<Recommend.RecommendBooks> {

    public RecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Typed by RecommendBooks so setData receives the item without a cast.
        return new BaseViewHolder<Recommend.RecommendBooks>(parent, R.layout.item_recommend_book) {
            @Override
            public void setData(Recommend.RecommendBooks item) {
                holder.setText(R.id.item_book_title, item.title);
                // cover_default stands in while the image loads and when the load fails.
                Glide.with(mContext).load(item.cover).placeholder(R.drawable.cover_default)
                        .error(R.drawable.cover_default).into((ImageView) holder.getView(R.id.item_book_cover));
            }
        };
    }
}
