/*
 * Renders comments from item_book_comments_detail. Each row gets 10dp of side padding, the comment
 * text, author and time, and an avatar loaded with Glide. Unlike BookCommentAdapter, it shows no
 * like count or like icon and sets no click handling.
 */
package com.alvodex.readera.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvodex.readera.R;
import com.alvodex.readera.bean.BookCommentBean;
import com.alvodex.readera.utils.ScreenUtils;
import com.alvodex.readera.view.recyclerview.adapter.BaseViewHolder;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class BookCommentDetailAdapter extends RecyclerArrayAdapter<BookCommentBean.BodyBean> {

    public BookCommentDetailAdapter(Context context) {
        super(context);
    }

    public BookCommentDetailAdapter(Context context, List<BookCommentBean.BodyBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<BookCommentBean.BodyBean>(parent, R.layout.item_book_comments_detail) {

            @Override
            public void setData(BookCommentBean.BodyBean item) {
                super.setData(item);
                // Padding is converted from 10dp to pixels on each bind, so it follows screen
                // density. Top and bottom stay 0.
                holder.getItemView().setPadding(ScreenUtils.dpToPxInt(10), 0, ScreenUtils.dpToPxInt(10), 0);
                holder.setText(R.id.detailcomment_content, item.getContent())
                        .setText(R.id.detailitem_comment_nick_name, item.getNick_name())
                        .setText(R.id.detailitem_comment_time, item.getTime());
            // The default icon stands in while the avatar loads and if loading fails.
            Glide.with(mContext).load(item.getUser_head()).dontAnimate().placeholder(R.mipmap.icon_shuxiangge).error(R.mipmap.icon_shuxiangge).into((ImageView) holder.getView(R.id.detailitem_comment_user_head));
            }
        };
    }
}
