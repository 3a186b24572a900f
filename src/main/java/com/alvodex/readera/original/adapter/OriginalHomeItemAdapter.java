/*
 * Shows home-page sections as an outer list. Each row has a section title and a nested grid of
 * that section's books. One RecommendAdapter per outer position is kept in mAdapters and refilled
 * with the section's books on every bind. A tap on a book goes to itemClickListener together with
 * the whole section. A tap on the section header goes to onToMore with the section position.
 */
package com.alvodex.readera.original.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvodex.readera.R;
import com.alvodex.readera.bean.original.OriginalHomeList;
import com.alvodex.readera.common.OnRvItemClickListener;
import com.alvodex.readera.ui.easyadapter.RecommendAdapter;
import com.alvodex.readera.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.ArrayList;
import java.util.List;

public class OriginalHomeItemAdapter extends EasyRVAdapter<OriginalHomeList.BodyBean> {
    private Context context;
    /**
     * Indexed by outer position: mAdapters.get(i) holds the books of section i. The list grows on
     * demand in onBindData and is emptied by secondAdaptersClear.
     */
    private List<RecommendAdapter> mAdapters;
    private OnRvItemClickListener itemClickListener;
    private OnToMore onToMore;
    /**
     * Span count for each section's book grid; the constructor always overwrites the default.
     */
    private int colums = 3;

    public OriginalHomeItemAdapter(Context context, List<OriginalHomeList.BodyBean> list, OnRvItemClickListener listener, int colums) {
        super(context, list, R.layout.item_original_home);
        this.itemClickListener = listener;
        //一个RecyclerView对应一个数据源，初始化数据源数组
        this.mAdapters = new ArrayList<>();
        // Creates one inner adapter per section present at construction; sections added later get
        // theirs when first bound.
        for (int i = 0; i < list.size(); i++) {
            mAdapters.add(new RecommendAdapter(context));
        }
        this.context = context;
        this.colums = colums;
    }

    public void setOnToMore(OnToMore onToMore) {
        this.onToMore = onToMore;
    }

    @Override
    protected void onBindData(final EasyRVHolder holder, final int position, final OriginalHomeList.BodyBean item) {
        //适配自己的数据源
        while (mAdapters.size() <= position) mAdapters.add(new RecommendAdapter(context));

        RecyclerView mRecyclerView;
        //取到二级列表，设置适配器
        mRecyclerView = holder.getView(R.id.item_original_home_list);
        // Every bind gives the row a new GridLayoutManager and this position's adapter, so a
        // recycled row view shows the right section. Afterwards the adapter's contents are
        // replaced with item.getBook().
        initBooks(mRecyclerView, holder, position, item);
        mAdapters.get(position).clear();
        mAdapters.get(position).addAll(item.getBook());
        holder.setText(R.id.item_original_home_title, item.getType());

        holder.getView(R.id.item_original_home_title_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onToMore!=null){
                    // Passes the outer position; if no OnToMore is set, header taps do nothing.
                    onToMore.loadMore(position);
                }

            }
        });

    }

    public void initBooks(RecyclerView mRecyclerView, final EasyRVHolder holder, final int position, final OriginalHomeList.BodyBean item) {
        if (null != mRecyclerView) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, colums));
            mRecyclerView.setAdapter(mAdapters.get(position));
        }

        if (null != mAdapters) {
            //二级列表设置item点击事件
            mAdapters.get(position).setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int secPosition) {
                    // secPosition is the book's index inside the section, and item is the whole
                    // section rather than the book, so the listener must look up the book itself.
                    itemClickListener.onItemClick(holder.getItemView(), secPosition, item);
                }
            });
            //设置加载失败重新运行事件
            mAdapters.get(position).setError(R.layout.common_error_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retries loading more for this section's adapter only.
                    mAdapters.get(position).resumeMore();
                }
            });
        }

    }

    /**
     * Empties every inner adapter and then drops them all; onBindData recreates an adapter for any
     * section bound afterwards.
     */
    public void secondAdaptersClear() {
        for (int i = 0; i < mAdapters.size(); i++) {
            mAdapters.get(i).clear();

        }
        mAdapters.clear();
    }

    public interface OnToMore {
        void loadMore(int position);
    }
}
