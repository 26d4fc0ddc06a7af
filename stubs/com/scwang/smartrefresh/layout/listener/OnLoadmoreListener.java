// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), written from this tree's
// one 1.0.x caller (TkSearchActivity): the older spelling of the load-more listener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
