/*
 * Binds each VIP product to an item_vip_play row. It shows the product name and, when the bonus is
 * non-zero, a bonus label. Row taps go to the listener supplied to the constructor.
 */
package com.alvodex.readera.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alvodex.readera.R;
import com.alvodex.readera.bean.VIPGoods;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class PlayVIPAdapter  extends EasyRVAdapter<VIPGoods.GoodsBean> {
    private OnRvItemClickListener itemClickListener;
    public PlayVIPAdapter(Context context, List<VIPGoods.GoodsBean> lists, OnRvItemClickListener listener) {
        super(context, lists, R.layout.item_vip_play);
        itemClickListener=listener;
    }

    @Override
    protected void onBindData(final EasyRVHolder viewHolder, final int position, final VIPGoods.GoodsBean item) {
        //设置文字
        viewHolder.setText(R.id.play_dollars, item.getGood_name());
       //设置赠送
        if(!TextUtils.isEmpty(item.getGood_present_num())&&!item.getGood_present_num().equals("0")){
            // Visibility is set in both branches, so a recycled row that had hidden the label
            // shows it again. TextUtils.isEmpty is true for both null and "", so those cases, like
            // "0", take the hiding branch.
            viewHolder.getView(R.id.deliver_book).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.deliver_book,"+"+item.getGood_present_num()+"金币");
        }else{
            viewHolder.getView(R.id.deliver_book).setVisibility(View.INVISIBLE);
        }

        viewHolder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click passes the row view, with the position and item captured at bind time.
                itemClickListener.onItemClick(viewHolder.getItemView(), position, item);
            }
        });

    }
}
