package com.pelrolio.app.listener;

import android.view.View;

/**
 * recyclerview,点击监听
 */
public interface OnItemClickListener<V extends View,E> {
    /**
     * 点击时候触发
     *
     * @param view     被点击view
     * @param entity   view绑定的实体entity
     * @param position view在列表中绑定的位置position
     */
    void onItemClickListener(V view, E entity, int position);
}
