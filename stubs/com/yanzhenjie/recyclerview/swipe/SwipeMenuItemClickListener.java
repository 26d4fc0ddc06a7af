// Stand-in for recyclerview-swipe (com.yanzhenjie.recyclerview.swipe), written from this tree's
// callers: told which menu button of which row was tapped.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
