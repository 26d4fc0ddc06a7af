// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this tree's
// callers: told when the user pulls the content down far enough, or autoRefresh runs.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
