/*
 * Binds comments for a fragment list using the same item_book_comments layout as
 * BookCommentAdapter, but with 20dp side padding and no click listener. It adds a radio button
 * whose checked state comes from each comment's checked flag. setShowCheck decides whether that
 * button is shown on rows bound afterwards.
 */
package com.alvodex.readera.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.alvodex.readera.R;
import com.alvodex.readera.bean.BookCommentBean;
import com.alvodex.readera.common.OnLikeClick;
import com.alvodex.readera.utils.ScreenUtils;
import com.alvodex.readera.view.recyclerview.adapter.BaseViewHolder;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class BookCommentFragmentAdapter extends RecyclerArrayAdapter<BookCommentBean.BodyBean> {

    /**
     * Read only at bind time, so rows already on screen keep their old check visibility until they
     * are bound again.
     */
    private boolean showCheck = false;
    private OnLikeClick likeClick;

    public BookCommentFragmentAdapter(Context context) {
        super(context);
    }

    public BookCommentFragmentAdapter(Context context, List<BookCommentBean.BodyBean> objects) {
        super(context, objects);
    }

    public void setShowCheck(boolean check){
        showCheck = check;
    }

    public void setLikeClick(OnLikeClick likeClick){
        this.likeClick = likeClick;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<BookCommentBean.BodyBean>(parent, R.layout.item_book_comments) {
            @Override
            public void setData(BookCommentBean.BodyBean item) {
                super.setData(item);
                // Side padding of 20dp in pixels, twice what the detail adapter uses, set on each
                // bind.
                holder.getItemView().setPadding(ScreenUtils.dpToPxInt(20), 0, ScreenUtils.dpToPxInt(20), 0);
                holder.setText(R.id.comment_content, item.getContent())
                        .setText(R.id.item_comment_nick_name, item.getNick_name())
                        .setText(R.id.item_comment_time, item.getTime())
                        .setText(R.id.item_comment_like, item.getLike_count());
                Glide.with(mContext).load(item.getUser_head()).dontAnimate().placeholder(R.mipmap.icon_shuxiangge).error(R.mipmap.icon_shuxiangge).into((ImageView) holder.getView(R.id.item_comment_user_head));
                // Both branches set an icon, so a recycled row never shows the like state of an
                // earlier comment.
                if(!item.isLike())
                    holder.setImageDrawableRes(R.id.item_comment_like_pic, R.drawable.comment_like_noemal);
                else
                    holder.setImageDrawableRes(R.id.item_comment_like_pic, R.drawable.comment_like_pressed);
                RadioButton checkBox = (RadioButton) holder.getView(R.id.check_item);
                // The checked state is restored from the item on every bind, so the selection
                // lives in the data rather than in the recycled button.
                checkBox.setChecked(item.isChecked());
                // One flag governs every row, so all check buttons are shown or hidden together.
                if(showCheck)
                    holder.getView(R.id.check_item).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.check_item).setVisibility(View.GONE);
            }
        };
    }
}
