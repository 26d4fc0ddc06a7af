// Stand-in for recyclerview-swipe (com.yanzhenjie.recyclerview.swipe), written from this tree's
// callers: the buttons on one side of a row, filled by a SwipeMenuCreator.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    int width() {
        int width = 0;
        for (SwipeMenuItem item : items) width += item.width;
        return width;
    }
}
