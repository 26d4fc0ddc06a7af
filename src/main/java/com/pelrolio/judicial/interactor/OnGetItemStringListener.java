/*
 * Generic callback that supplies each item's display text and handles clicks, both by position.
 */
package com.pelrolio.judicial.interactor;

public interface OnGetItemStringListener<T> {
    String getItemString(T t, int position);

    void itemClick(T t, int position);
}
