/*
 * Binds BooksBean rows on the item_sub_category layout and acts as its own horizontal-swipe
 * listener through onItemXScroll. Each bind resets the delete button to hidden; a swipe sets its
 * visibility and its click handler, which reports the swiped position to the DelBookListener when
 * one is set.
 */
package com.alvodex.readera.ui.easyadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvodex.readera.R;
import com.alvodex.readera.bean.BooksByCats;
import com.alvodex.readera.view.recyclerview.adapter.BaseViewHolder;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.bumptech.glide.Glide;

/**
 * A book row: cover, title, author and intro. A left swipe shows the row's delete button, a right
 * swipe hides it.
 */
public class SubCategoryAdapter extends RecyclerArrayAdapter<BooksByCats.BooksBean>
        implements RecyclerArrayAdapter.OnItemXScrollLister {

    /**
     * May stay null; it is read when the delete button is tapped, so it can be set after rows are
     * shown.
     */
    private DelBookListener delBookListener;

    public SubCategoryAdapter(Context context) {
        super(context);
    }

    public void setDelBookListener(DelBookListener listener) {
        delBookListener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<BooksByCats.BooksBean>(parent, R.layout.item_sub_category) {
            @Override
            public void setData(BooksByCats.BooksBean item) {
                holder.setText(R.id.item_book_title, item.title)
                        .setText(R.id.item_book_author, item.author)
                        .setText(R.id.item_book_intro, item.shortIntro);
                // Hidden on every bind so a recycled row does not keep a button shown by an
                // earlier swipe.
                holder.getView(R.id.item_book_delete).setVisibility(View.GONE);
                Glide.with(mContext).load(item.cover).placeholder(R.drawable.cover_default)
                        .error(R.drawable.cover_default).into((ImageView) holder.getView(R.id.item_book_cover));
            }
        };
    }

    @Override
    public void onItemXScroll(View itemView, final int position, boolean toLeft) {
        View delete = itemView.findViewById(R.id.item_book_delete);
        delete.setVisibility(toLeft ? View.VISIBLE : View.GONE);
        // The handler is replaced on each swipe and keeps the position from that swipe, not from
        // the tap.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delBookListener != null) {
                    delBookListener.deleteBook(position);
                }
            }
        });
    }

    public interface DelBookListener {
        void deleteBook(int position);
    }
}
