// Stand-in for recyclerview-swipe (com.yanzhenjie.recyclerview.swipe), written from this tree's
// callers: told which row was tapped (outside a menu).
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
