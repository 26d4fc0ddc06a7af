// Stand-in for recyclerview-swipe (com.yanzhenjie.recyclerview.swipe), written from this tree's
// callers: fills the left and right menus of a row of the given view type, when it is swiped.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
