/*
 * Renders a ranked list of users. Each row shows a nick name, a duration value and a Glide-loaded
 * avatar, and rows alternate background colours by position. Positions 0 to 2 show a trophy
 * picture in place of a rank number, and every later row shows its 1-based rank as text. Taps go
 * to the listener given at construction.
 */
package com.alvodex.readera.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvodex.readera.R;
import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.bean.StarPersonBean;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class StarPersonAdapter  extends EasyRVAdapter<StarPersonBean.BodyBean> {
    private OnRvItemClickListener itemClickListener;
    public StarPersonAdapter(Context context, List<StarPersonBean.BodyBean> lists, OnRvItemClickListener listener) {
        super(context, lists, R.layout.item_star_person);
        itemClickListener=listener;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final StarPersonBean.BodyBean item) {
        holder  .setText(R.id.item_star_name,item.getNick_name())
                .setText(R.id.item_star_value,item.getD_duration());

        // Glide is bound to the application instance, not the row's context. The same mipmap icon
        // shows while the avatar loads and if loading fails.
        Glide.with(ReaderApplication.getsInstance())
                .load(item.getUser_head())
                .dontAnimate()
                .placeholder(R.mipmap.icon_shuxiangge)
                .error(R.mipmap.icon_shuxiangge)
                .into((ImageView)holder.getView(R.id.item_star_head));
//偶数奇数行颜色不同
       if(position%2==0){
           // Even positions (0, 2, 4) get mainbackground and odd ones get common_bg. Both branches
           // set a colour, so a recycled row never keeps its previous stripe.
           holder.getItemView().setBackgroundColor(ReaderApplication.getsInstance().getResources().getColor(R.color.mainbackground));
       }else{
           holder.getItemView().setBackgroundColor(ReaderApplication.getsInstance().getResources().getColor(R.color.common_bg));
       }

        //设置奖杯图片
        if (position == 0) {
            // Position 0 gets star_list_three. The rank text is GONE, so it takes no space. That
            // drawable is also the placeholder and the error image, so the slot shows it even if
            // loading fails.
            holder.getView(R.id.item_star_position_text).setVisibility(View.GONE);
            holder.getView(R.id.item_star_position_pic).setVisibility(View.VISIBLE);
            Glide.with(ReaderApplication.getsInstance())
                    .load(R.drawable.star_list_three)
                    .placeholder(R.drawable.star_list_three)
                    .error(R.drawable.star_list_three)
                    .into((ImageView) holder.getView(R.id.item_star_position_pic));
        } else if (position == 1) {
            // Position 1 gets star_list_two, with the same hide-text and show-picture switch.
            holder.getView(R.id.item_star_position_text).setVisibility(View.GONE);
            holder.getView(R.id.item_star_position_pic).setVisibility(View.VISIBLE);
            Glide.with(ReaderApplication.getsInstance())
                    .load(R.drawable.star_list_two)
                    .placeholder(R.drawable.star_list_two)
                    .error(R.drawable.star_list_two)
                    .into((ImageView) holder.getView(R.id.item_star_position_pic));

        }  else if(position == 2) {
            // Position 2 gets star_list_one.
            holder.getView(R.id.item_star_position_text).setVisibility(View.GONE);
            holder.getView(R.id.item_star_position_pic).setVisibility(View.VISIBLE);
            Glide.with(ReaderApplication.getsInstance())
                    .load(R.drawable.star_list_one)
                    .placeholder(R.drawable.star_list_one)
                    .error(R.drawable.star_list_one)
                    .into((ImageView) holder.getView(R.id.item_star_position_pic));

        }else{
            // From position 3 on, the text is shown and the picture is GONE. Every branch sets
            // both views, so recycled rows switch cleanly between the two forms.
            holder.getView(R.id.item_star_position_text).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_star_position_pic).setVisibility(View.GONE);
            // The rank is position + 1, so position 3 shows "4". The empty-string prefix turns the
            // int into text for setText.
            holder.setText(R.id.item_star_position_text,""+(position+1));
        }

        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position and item captured when this row was bound.
                itemClickListener.onItemClick(holder.getItemView(), position, item);
            }
        });
    }
}
