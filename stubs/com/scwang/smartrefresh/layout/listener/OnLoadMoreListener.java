// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this tree's
// callers: told when the user pulls past the end of the content, or scrolls to it.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
