// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which the registry does not
// serve. Written from this tree's callers: a layout holding one content view (usually a list) that
// the user pulls down to refresh and up, past its end, to load more. While pulled, the content
// moves with the finger and the uncovered strip shows a line of text. Listeners fire on release
// beyond the trigger distance; the caller ends the state with finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    /**
     * The trigger distance is fixed at 60 dp in this stub, while the library takes it from the
     * heights of its header and footer.
     */
    private final int triggerDistance;
    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = IDLE;
    private float offset;
    private float downX, downY;
    private boolean dragging;
    private boolean enableRefresh = true;
    /** null until a caller decides: load-more is then on exactly when a load-more listener is set. */
    private Boolean enableLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnLoadmoreListener loadmoreListener;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        triggerDistance = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    // Scrolling to the end of the list loads more without a pull.
                    if (dy > 0 && enableAutoLoadMore && !view.canScrollVertically(1)) startLoadMore();
                }
            });
        }
    }

    // ---- settings and listeners

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** The 1.0.x name of {@link #setEnableLoadMore}. */
    public RefreshLayout setEnableLoadmore(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** The 1.0.x form of {@link #setOnLoadMoreListener}. */
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    private boolean loadMoreEnabled() {
        boolean hasListener = loadMoreListener != null || loadmoreListener != null;
        return enableLoadMore == null ? hasListener : enableLoadMore;
    }

    // ---- states

    @Override
    public boolean autoRefresh() {
        if (state != IDLE || !enableRefresh) return false;
        startRefresh();
        return true;
    }

    private void startRefresh() {
        state = REFRESHING;
        animateTo(triggerDistance);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (state != IDLE || !loadMoreEnabled() || noMoreData) return;
        state = LOADING;
        animateTo(-triggerDistance);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) state = IDLE;
        if (state == IDLE) animateTo(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) state = IDLE;
        if (state == IDLE) animateTo(0);
        return this;
    }

    /** The 1.0.x name of {@link #finishLoadMore}. */
    public RefreshLayout finishLoadmore() {
        return finishLoadMore();
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    // ---- dragging

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state != IDLE || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(ev.getX() - downX)) break;
                if (dy > 0 && enableRefresh && !canScroll(this, -1, ev.getX(), ev.getY())) dragging = true;
                if (dy < 0 && loadMoreEnabled() && !canScroll(this, 1, ev.getX(), ev.getY())) dragging = true;
                if (dragging) downY = ev.getY();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state != IDLE) return true;
                dragging = true;
                float pull = (ev.getY() - downY) / 2;
                float max = triggerDistance * 2f;
                if (pull > 0) setOffset(enableRefresh ? Math.min(pull, max) : 0);
                else setOffset(loadMoreEnabled() ? Math.max(pull, -max) : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && state == IDLE) {
                    if (offset >= triggerDistance) startRefresh();
                    else if (offset <= -triggerDistance && !noMoreData) startLoadMore();
                    else animateTo(0);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /** Whether the view under (x, y), or one inside it, can still scroll in that direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (!(view instanceof ViewGroup)) return view.canScrollVertically(direction);
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) continue;
            float cx = x - child.getLeft() - child.getTranslationX();
            float cy = y - child.getTop() - child.getTranslationY();
            if (cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) continue;
            if (child.canScrollVertically(direction) || canScroll(child, direction, cx, cy)) return true;
        }
        return false;
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(value);
        invalidate();
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target).setDuration(250);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.start();
    }

    /**
     * This stub paints only a line of text in the uncovered strip, while the library shows a
     * header or footer view there.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset == 0) return;
        String text;
        float y;
        if (offset > 0) {
            text = state == REFRESHING ? "正在刷新..." : offset >= triggerDistance ? "释放立即刷新" : "下拉可以刷新";
            y = offset / 2;
        } else {
            text = noMoreData ? "没有更多数据了" : state == LOADING ? "正在加载..."
                    : -offset >= triggerDistance ? "释放立即加载" : "上拉加载更多";
            y = getHeight() + offset / 2;
        }
        canvas.drawText(text, getWidth() / 2f, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
