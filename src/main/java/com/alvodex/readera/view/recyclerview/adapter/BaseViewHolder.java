/*
 * A row holder for RecyclerArrayAdapter that wraps its item view in a ViewHelper. The helper
 * caches each findViewById result by id. The adapter calls setData for data rows only. Header,
 * footer and load-more rows are plain BaseViewHolders, which keep the empty default setData.
 */
package com.alvodex.readera.view.recyclerview.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of a RecyclerArrayAdapter. Subclasses fill the row in setData through {@link #holder}.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    /**
     * Created in the constructor, so subclasses can use it as soon as super() returns.
     */
    protected ViewHelper holder;

    public BaseViewHolder(View itemView) {
        super(itemView);
        holder = new ViewHelper(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        // Inflates with the parent so the root gets RecyclerView layout params, but does not
        // attach it; RecyclerView attaches the row itself.
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /**
     * The default does nothing, which suits the header and footer rows the adapter builds.
     */
    public void setData(M data) {
    }

    /**
     * Finds the row's views once and keeps them.
     */
    public static class ViewHelper {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHelper(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }

        /**
         * The first call for an id searches the row and stores the result. An id missing from the
         * row stores null, so that id is searched again on every call.
         */
        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        /**
         * Returns the helper so calls chain. The id must name a TextView, or the cast throws
         * ClassCastException.
         */
        public ViewHelper setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
            return this;
        }

        /**
         * The id must name an ImageView, or the cast throws ClassCastException.
         */
        public ViewHelper setImageDrawableRes(int id, int res) {
            ((ImageView) getView(id)).setImageResource(res);
            return this;
        }
    }
}
