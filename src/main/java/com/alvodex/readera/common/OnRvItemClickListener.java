/*
 * Generic callback receiving the view, its position and the typed item.
 */
package com.alvodex.readera.common;

import android.view.View;

public interface OnRvItemClickListener<T> {
    void onItemClick(View view, int position, T data);
}
