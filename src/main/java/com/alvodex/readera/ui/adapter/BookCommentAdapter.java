/*
 * Binds each book comment to a row showing its text, author, time, like count and avatar. It picks
 * the like icon from the comment's liked flag and reports row taps, with the row view, position
 * and item, to the listener given at construction.
 */
package com.alvodex.readera.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvodex.readera.R;
import com.alvodex.readera.bean.BookCommentBean;
import com.alvodex.readera.common.OnLikeClick;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class BookCommentAdapter extends EasyRVAdapter<BookCommentBean.BodyBean> {

    /**
     * Expected to be non-null, since every row tap calls it without a check.
     */
    private OnRvItemClickListener itemClickListener;
    private OnLikeClick likeClick;


    public BookCommentAdapter(Context context, List<BookCommentBean.BodyBean> btDataList,OnRvItemClickListener itemClick) {
        super(context, btDataList, R.layout.item_book_comments);
        this.itemClickListener = itemClick;
    }

    public BookCommentAdapter(Context context, List<BookCommentBean.BodyBean> btDataList,OnRvItemClickListener itemClick, OnLikeClick likeClick) {
        super(context, btDataList, R.layout.item_book_comments);
        this.itemClickListener = itemClick;
        this.likeClick = likeClick;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final BookCommentBean.BodyBean item) {
        holder.setText(R.id.comment_content, item.getContent())
                .setText(R.id.item_comment_nick_name, item.getNick_name())
                .setText(R.id.item_comment_time, item.getTime())
                .setText(R.id.item_comment_like, item.getLike_count());
        // The default icon shows while the avatar loads and again if the load fails. dontAnimate
        // skips Glide's transition when the image arrives.
        Glide.with(mContext).load(item.getUser_head()).dontAnimate().placeholder(R.mipmap.icon_shuxiangge).error(R.mipmap.icon_shuxiangge).into((ImageView) holder.getView(R.id.item_comment_user_head));

        // Both branches set an icon, so a recycled row never keeps the previous comment's like
        // state.
        if(!item.isLike())
            holder.setImageDrawableRes(R.id.item_comment_like_pic, R.drawable.comment_like_noemal);
        else
            holder.setImageDrawableRes(R.id.item_comment_like_pic, R.drawable.comment_like_pressed);
        // The listener captures the position and item of this bind, and the next bind of the same
        // holder sets a new one.
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
    }
}
