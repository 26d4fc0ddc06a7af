// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this tree's
// callers: one listener for both refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
