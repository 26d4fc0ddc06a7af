/*
 * Callback reporting a click with the clicked view, its position and its item.
 */
package com.pelrolio.library.interfaces;

import android.view.View;

public interface OnRecyclerClickListener<T> {

    void onClick(View view, int position, T bean);

}
