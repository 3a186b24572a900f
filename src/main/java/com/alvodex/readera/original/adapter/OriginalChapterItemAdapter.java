/*
 * Lists a book's chapters. Each row shows the chapter title and a review-state badge whose text,
 * text color and background are chosen from the chapter's state code.
 */
package com.alvodex.readera.original.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvodex.readera.R;
import com.alvodex.readera.bean.original.OriginalChapterList;
import com.alvodex.readera.view.recyclerview.adapter.BaseViewHolder;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;

public class OriginalChapterItemAdapter extends RecyclerArrayAdapter<OriginalChapterList.BodyBean.ChaptersBean> {


    public OriginalChapterItemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        // Each holder inflates item_original_book_chapter and fills its views in setData every
        // time a row is bound.
        return new BaseViewHolder<OriginalChapterList.BodyBean.ChaptersBean>(parent, R.layout.item_original_book_chapter) {

            @Override
            public void setData(final OriginalChapterList.BodyBean.ChaptersBean item) {
                super.setData(item);
                // "1" maps to approved and "0" to under review. Any other value, including an
                // empty string, maps to review failed. getState must not be null because equals is
                // called on it. All three branches set text, color and background, so a recycled
                // row never keeps an earlier chapter's badge.
                if (item.getState().equals("1")) {
                    this.holder.setText(R.id.chapter_status,"审核通过");
                    ((TextView)this.holder.getView(R.id.chapter_status)).setTextColor(mContext.getResources().getColor(R.color.common_bg));
                    ((TextView)this.holder.getView(R.id.chapter_status)).setBackgroundResource(R.drawable.shape_write_original_pressed);

                }else  if (item.getState().equals("0")) {
                    this.holder.setText(R.id.chapter_status,"审 核 中");
                    ((TextView)this.holder.getView(R.id.chapter_status)).setTextColor(mContext.getResources().getColor(R.color.color_tabtext));
                    ((TextView)this.holder.getView(R.id.chapter_status)).setBackgroundResource(R.drawable.shape_write_original_normal);

                }else {
                    this.holder.setText(R.id.chapter_status,"审核失败");
                    ((TextView)this.holder.getView(R.id.chapter_status)).setTextColor(mContext.getResources().getColor(R.color.common_bg));
                    ((TextView)this.holder.getView(R.id.chapter_status)).setBackgroundResource(R.drawable.shape_write_original_error);

                }
                // Concatenating with an empty string shows a null title as the text "null" instead
                // of throwing.
                this.holder.setText(R.id.chapter_name,""+item.getTitle());


            }

        };

    }
}
