/*
 * Binds each top-up product to an item_play row: the price with a currency sign, the pay amount, a
 * tier picture picked by price band, and a bonus label unless the bonus is "0". Row taps go to the
 * listener given to the constructor.
 */
package com.alvodex.readera.ui.adapter;

import android.content.Context;
import android.view.View;

import com.alvodex.readera.R;
import com.alvodex.readera.bean.Goods;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class PlayAdapter extends EasyRVAdapter<Goods.GoodsBean> {
    private OnRvItemClickListener itemClickListener;
    /**
     * Tier pictures for onBindData, indexed 0, 1, 2 by price band: below 10, 10 to 99, and 100 or
     * more.
     */
    private static Integer[] dollarPic= {R.drawable.play_dollars_pic1,R.drawable.play_dollars_pic2,R.drawable.play_dollars_pic3};
    public PlayAdapter(Context context, List<Goods.GoodsBean> lists, OnRvItemClickListener listener) {
        super(context, lists, R.layout.item_play);
        itemClickListener=listener;
    }
    @Override
    protected void onBindData(final EasyRVHolder viewHolder, final int position, final Goods.GoodsBean item) {
        //设置金额
        viewHolder.setText(R.id.play_dollars, "¥"+item.getPrice());
        //设置书币
       viewHolder.setText(R.id.play_bookdollars,item.getGood_pay_num());
       //根据购买的金额设置图片
        if (Integer.parseInt(item.getPrice()) < 10) {
            // getPrice must hold a whole decimal number, or Integer.parseInt throws; a price such
            // as "6" falls in the first band.
            viewHolder.setImageDrawableRes(R.id.play_dollars_pic,dollarPic[0]);
        } else if (Integer.parseInt(item.getPrice()) >= 10 && (Integer.parseInt(item.getPrice()) < 100)) {
            // Example: "30" is at least 10 and below 100, so it gets the second picture.
            viewHolder.setImageDrawableRes(R.id.play_dollars_pic, dollarPic[1]);
        } else{
            // Any price of 100 or more, such as "128", gets the third picture.
            viewHolder.setImageDrawableRes(R.id.play_dollars_pic, dollarPic[2]);
        }

        //设置赠送书币
        if(item.getGood_present_num().equals("0")){
            // Only the exact string "0" hides the bonus label. INVISIBLE still keeps the label's
            // space in the row layout.
            viewHolder.getView(R.id.deliver_book).setVisibility(View.INVISIBLE);
        }else{
            // The bonus text is a plus sign, the amount and the coin word, for example "+500金币".
            viewHolder.setText(R.id.deliver_book,"+"+item.getGood_present_num()+"金币");
        }
        viewHolder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and item are captured when the row is bound, so a click reports that
                // binding's data.
                itemClickListener.onItemClick(viewHolder.getItemView(), position, item);
            }
        });

    }
}
