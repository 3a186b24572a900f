// Stands in for the easy-adapter library's EasyRVAdapter: a RecyclerView adapter over the caller's
// own list (kept, not copied), one layout per row, binding through onBindData.
package com.yuyh.easyadapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class EasyRVAdapter<T> extends RecyclerView.Adapter<EasyRVHolder> {
    protected Context mContext;
    private final List<T> mList;
    private final int layoutId;

    /**
     * Takes a single layout id, so onCreateViewHolder ignores viewType; the library's constructor
     * takes several layout ids and picks one per view type.
     */
    public EasyRVAdapter(Context context, List<T> list, int layoutId) {
        mContext = context;
        mList = list;
        this.layoutId = layoutId;
    }

    @Override
    public EasyRVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EasyRVHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(EasyRVHolder holder, int position) {
        onBindData(holder, position, mList.get(position));
    }

    protected abstract void onBindData(EasyRVHolder holder, int position, T item);

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getData(int position) {
        return mList.get(position);
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
