/*
 * Generic callback receiving the view, the position, the typed item and a boolean isLike.
 */
package com.alvodex.readera.common;

import android.view.View;

public interface OnLikeClick<T>{
    void onLikeClick(View view, int position, T data, boolean isLike);
}
