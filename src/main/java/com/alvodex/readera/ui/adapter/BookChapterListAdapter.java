/*
 * Builds one row per chapter from the item_original_book_chapter layout, filling in the chapter
 * title and hiding the chapter status view so that only names appear.
 */
package com.alvodex.readera.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvodex.readera.R;
import com.alvodex.readera.bean.BookMixAToc;
import com.alvodex.readera.view.recyclerview.adapter.BaseViewHolder;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;

public class BookChapterListAdapter extends RecyclerArrayAdapter<BookMixAToc.mixToc.Chapters> {

    public BookChapterListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<BookMixAToc.mixToc.Chapters>(parent, R.layout.item_original_book_chapter) {
            @Override
            public void setData(BookMixAToc.mixToc.Chapters item) {
                super.setData(item);
                holder.setText(R.id.chapter_name, item.title);
                // GONE rather than INVISIBLE, so the status view takes no space in the row.
                holder.getView(R.id.chapter_status).setVisibility(View.GONE);
            }
        };
    }
}
